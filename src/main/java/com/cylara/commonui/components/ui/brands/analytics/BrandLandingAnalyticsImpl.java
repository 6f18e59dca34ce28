/*
 * Reports a brand landing page load to the analytics layer, tagging the event with the brand name
 * given at construction and using the application handle from the inherited BFF analytics base.
 */
package com.cylara.commonui.components.ui.brands.analytics;

import android.app.Application;

import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalyticsImpl;

public class BrandLandingAnalyticsImpl extends BffAnalyticsImpl implements BrandLandingAnalytics {

		/**
		 * Set once in the constructor and passed unchanged with each brand landing event; null
		 * goes through if the caller passes null.
		 */
		private final String brandName;

		public BrandLandingAnalyticsImpl(Application app, String brandName) {
				super(app);
				this.brandName = brandName;
		}

		@Override
		public void trackBrandLanding() {
				MParticleAnalytics.trackPageLoad(application, "Brand Landing Page", "Brand Landing Page", "None", 0, brandName);
		}
}
