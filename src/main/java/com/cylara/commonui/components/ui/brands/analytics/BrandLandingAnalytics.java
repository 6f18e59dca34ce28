/*
 * Analytics contract for the brand landing page: the shared BFF events plus one page-load call.
 */
package com.cylara.commonui.components.ui.brands.analytics;

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics;

public interface BrandLandingAnalytics extends BffAnalytics {
		void trackBrandLanding();
}
