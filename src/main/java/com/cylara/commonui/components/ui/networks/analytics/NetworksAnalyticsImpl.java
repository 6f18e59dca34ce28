/*
 * Analytics for the all-brands screen, reusing the shared page analytics and adding one page-load
 * event.
 */
package com.cylara.commonui.components.ui.networks.analytics;

import android.app.Application;

import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalyticsImpl;

public class NetworksAnalyticsImpl extends BffAnalyticsImpl implements NetworksAnalytics {

    public NetworksAnalyticsImpl(Application application) {
        super(application);
    }

    @Override
    public void trackBrandsPage() {
        // Sends a page load named "All Brands Page" in the "Brands" section using the shared
        // application reference.
        MParticleAnalytics.trackPageLoad(application, "All Brands Page", "Brands");
    }
}
