/*
 * Sends the policy events through MParticleAnalytics, using the Application passed to
 * ApplicationComponent as the context; it opens no page itself.
 */
package com.cylara.nbctvapp.settings.cache;

import android.app.Application;

import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.base.ApplicationComponent;

public class PolicyNavigatorImpl extends ApplicationComponent implements PolicyNavigator {

    public PolicyNavigatorImpl(Application application) {
        super(application);
    }

    @Override
    public void openPolicy(String pageTitle, String channel) {
        // Only the title and channel are filled; the other fields of the click event are passed as
        // null.
        MParticleAnalytics.trackClickAction(application, pageTitle, null, null, channel, null);
    }

    @Override
    public void openPolicyInApp(String link, String section) {
        MParticleAnalytics.trackPageLoad(application, link, section);
    }
}
