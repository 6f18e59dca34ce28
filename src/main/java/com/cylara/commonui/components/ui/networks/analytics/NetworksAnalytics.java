package com.cylara.commonui.components.ui.networks.analytics;

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics;

/**
 * Analytics of the networks page.
 */
public interface NetworksAnalytics extends BffAnalytics {
    void trackBrandsPage();

    /** The page load of the networks page. */
    default void trackPageLoad() {
        // Page loads of the networks page are reported as the brands page.
        trackBrandsPage();
    }
}
