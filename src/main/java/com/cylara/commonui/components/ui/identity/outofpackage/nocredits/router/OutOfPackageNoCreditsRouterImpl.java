package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.router;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.mvvm.navigation.NavigatorImpl;

public class OutOfPackageNoCreditsRouterImpl extends NavigatorImpl implements OutOfPackageNoCreditsRouter {

    /**
     * setResult runs before finish so the code reaches the launching screen.
     */
    @Override
    public void close() {
        // Nothing happens when the activity is unset or already gone.
        if (activityRef != null && activityRef.get() != null) {
            // result code reported back to the launching screen
            activityRef.get().setResult(1499);
            activityRef.get().finish();
        }
    }

    @Override
    public void openOutOfPackage(OutOfPackageData data) {
        // Only the provider url is taken from the data.
        openExternalUrl(data.getProviderUrl());
    }
}
