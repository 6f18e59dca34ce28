/*
 * Navigation contract for the network-not-included screen: open the provider page from
 * OutOfPackageData, or close the screen.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.router;

import com.cylara.commonui.mvvm.navigation.Navigator;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;

public interface NetworkNotIncludedRouter extends Navigator {
    void openOutOfPackage(OutOfPackageData data);

    void close();
}
