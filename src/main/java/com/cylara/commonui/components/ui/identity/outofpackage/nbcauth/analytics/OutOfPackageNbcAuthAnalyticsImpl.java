/*
 * Reports the login screen's events through MParticleAnalytics. Each event uses the application
 * held by ApplicationComponent and the show title, season and brand of the video in the given
 * data.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.analytics;

import android.app.Application;

import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.base.ApplicationComponent;

public class OutOfPackageNbcAuthAnalyticsImpl extends ApplicationComponent implements OutOfPackageNbcAuthAnalytics {

    public OutOfPackageNbcAuthAnalyticsImpl(Application application) {
        super(application);
    }

    @Override
    public void trackLoginFunnel(OutOfPackageData outOfPackageData) {
        // Uses the integer season accessor. getVideo() is dereferenced directly, so the data must
        // hold a video.
        MParticleAnalytics.trackPageLoad(application, "Out of Package NBC Login", "Auth Funnel", outOfPackageData.getVideo().getShowTitle(),
                outOfPackageData.getVideo().getIntSeasonNumber(), outOfPackageData.getVideo().getBrand());
    }

    @Override
    public void trackAction(OutOfPackageData outOfPackageData, String action) {
        // Passes getSeasonNumber() rather than the integer form, and null as the final argument.
        MParticleAnalytics.trackClickAction(application, action, outOfPackageData.getVideo().getShowTitle(), outOfPackageData.getVideo().getSeasonNumber(),
                outOfPackageData.getVideo().getBrand(), null);
    }
}
