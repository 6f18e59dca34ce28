/*
 * Sends the network-not-included screen's events to mParticle: a page load under the auth funnel,
 * and click actions by name. Each event carries the video's show title, season and brand.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.analytics;

import android.app.Application;

import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.base.ApplicationComponent;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;

public class NetworkNotIncludedAnalyticsImpl extends ApplicationComponent implements NetworkNotIncludedAnalytics {

    public NetworkNotIncludedAnalyticsImpl(Application application) {
        super(application);
    }

    @Override
    public void trackShown(OutOfPackageData data) {
        MParticleAnalytics.trackPageLoad(application, "Network Not Included", "Auth Funnel", data.getVideo().getShowTitle(), data.getVideo().getIntSeasonNumber(), data.getVideo().getBrand());
    }

    @Override
    public void trackAction(OutOfPackageData data, String actionName) {
        // Unlike the page load, which uses getIntSeasonNumber, this call passes getSeasonNumber,
        // and null as its last argument.
        MParticleAnalytics.trackClickAction(application, actionName, data.getVideo().getShowTitle(), data.getVideo().getSeasonNumber(), data.getVideo().getBrand(), null);
    }
}
