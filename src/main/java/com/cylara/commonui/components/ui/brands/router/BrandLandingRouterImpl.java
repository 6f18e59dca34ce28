/*
 * Opens a tapped brand landing item through the carousel click handling, tagged with the brand
 * landing page type, and ignores taps while the activity is not resumed.
 */
package com.cylara.commonui.components.ui.brands.router;

import com.cylara.commonui.analytics2.PageType;
import com.cylara.commonui.mvvm.navigation.NavigatorImpl;
import com.cylara.commonui.settings.CarouselPresenter;
import com.cylara.commonui.util.ActivityStateUtil;
import com.cylara.data.model.api.bff.Item;

public class BrandLandingRouterImpl extends NavigatorImpl implements BrandLandingRouter {

		@Override
		public void navigateToItem(Item item, int position) {
				// Drops the tap unless the activity reference reports resumed, so
				// activityRef.get() below is only read in that state.
				if (!ActivityStateUtil.isActivityResumed(activityRef)) {
						return;
				}
				// A new presenter is built for each tap so that the position travels with that
				// single click.
				new CarouselPresenter(position).handleClick(activityRef.get(), item, PageType.BRAND_LANDING);
		}
}
