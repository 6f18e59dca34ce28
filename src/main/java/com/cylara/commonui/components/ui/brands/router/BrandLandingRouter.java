/*
 * Navigation contract for the brand landing page: opens a tapped item given its list position.
 */
package com.cylara.commonui.components.ui.brands.router;

import com.cylara.commonui.mvvm.navigation.Navigator;
import com.cylara.data.model.api.bff.Item;

public interface BrandLandingRouter extends Navigator {
		void navigateToItem(Item item, int position);
}
