/*
 * Sends no-credits screen events to mParticle, taking the show title, season and brand from the
 * video inside OutOfPackageData.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.analytics;

import android.app.Application;

import com.cylara.commonui.base.ApplicationComponent;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;

public class OutOfPackageNoCreditsAnalyticsImpl
        extends ApplicationComponent
        implements OutOfPackageNoCreditsAnalytics {

    public OutOfPackageNoCreditsAnalyticsImpl(Application application) {
        super(application);
    }

    @Override
    public void trackNoCreditsShown(OutOfPackageData data) {
        // The page load uses a fixed page name, the "Auth Funnel" label and the integer season
        // number; a null video throws here.
        MParticleAnalytics.trackPageLoad(application, "Out of Package No Credits", "Auth Funnel", data.getVideo().getShowTitle(), data.getVideo().getIntSeasonNumber(), data.getVideo().getBrand());
    }

    @Override
    public void trackNoCreditsAction(OutOfPackageData data, String actionName) {
        // The click action passes getSeasonNumber instead of the integer form, and null as the
        // final argument.
        MParticleAnalytics.trackClickAction(application, actionName, data.getVideo().getShowTitle(), data.getVideo().getSeasonNumber(), data.getVideo().getBrand(), null);
    }
}
