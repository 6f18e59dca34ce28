/*
 * Router that either closes the hosting activity with a fixed result code or opens the provider
 * URL from OutOfPackageData externally.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.router;

import com.cylara.commonui.mvvm.navigation.NavigatorImpl;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;

public class NetworkNotIncludedRouterImpl
        extends NavigatorImpl
        implements NetworkNotIncludedRouter {

    @Override
    public void close() {
        // The activity is held by reference and may already be gone, in which case close does
        // nothing and no result is set.
        if (activityRef != null && activityRef.get() != null) {
            // result code reported back to the launching screen
            activityRef.get().setResult(1499);
            activityRef.get().finish();
        }
    }

    @Override
    public void openOutOfPackage(OutOfPackageData data) {
        openExternalUrl(data.getProviderUrl());
    }
}
