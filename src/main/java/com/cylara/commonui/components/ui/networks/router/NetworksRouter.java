/*
 * Navigator contract for the brands screen with one call that opens a brand by scheme.
 */
package com.cylara.commonui.components.ui.networks.router;

import com.cylara.commonui.mvvm.navigation.Navigator;

public interface NetworksRouter extends Navigator {
    void openBrand(String brandScheme);
}
