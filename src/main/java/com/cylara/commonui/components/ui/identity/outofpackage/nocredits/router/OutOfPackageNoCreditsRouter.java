package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.router;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.mvvm.navigation.Navigator;

/**
 * Navigation for the no-credits screen: leaving for the provider's page, or closing with a result.
 */
public interface OutOfPackageNoCreditsRouter extends Navigator {
    /**
     * Sends the user to the provider page named in the given data.
     */
    void openOutOfPackage(OutOfPackageData data);

    void close();
}
