/*
 * Implements the profile analytics by sending each event to MParticleAnalytics, using the
 * Application held by ApplicationComponent.
 */
package com.cylara.nbctvapp.profile.actions;

import android.app.Application;

import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.base.ApplicationComponent;

public class ProfileActionsImpl extends ApplicationComponent implements ProfileActions {
    public ProfileActionsImpl(Application application) {
        super(application);
    }

    @Override
    public void trackSettingsOpened() {
        // Logged as a page click on the "My Profile" page with the target "Settings".
        MParticleAnalytics.trackPageClick(application, "My Profile", "Settings");
    }

    @Override
    public void trackProfileView() {
        MParticleAnalytics.trackProfilePageView(application);
    }
}
