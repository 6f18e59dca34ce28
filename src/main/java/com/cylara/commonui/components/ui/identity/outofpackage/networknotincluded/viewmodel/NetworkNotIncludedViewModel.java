/*
 * View model for the network-not-included screen. It keeps the OutOfPackageData it was built with
 * and passes that same object to the router when opening the provider page and to analytics for
 * every screen view and action.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel;

import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.analytics.NetworkNotIncludedAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.interactor.NetworkNotIncludedInteractor;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.router.NetworkNotIncludedRouter;

public class NetworkNotIncludedViewModel
        extends BaseViewModel<NetworkNotIncludedRouter, NetworkNotIncludedInteractor, NetworkNotIncludedAnalytics> {
    private final OutOfPackageData data;

    public NetworkNotIncludedViewModel(NetworkNotIncludedInteractor interactor,
                                       NetworkNotIncludedRouter router,
                                       NetworkNotIncludedAnalytics analytics,
                                       OutOfPackageData data) {
        super(interactor, router, analytics);
        this.data = data;
    }

    @Override
    public void onInitialize() {
    }

    @Override
    public void onRetry() {
    }

    /**
     * Closes through the router before recording the "Close" action, so tracking runs after the
     * activity has already been told to finish.
     */
    public void resetState() {
        getRouter().close();
        trackAction("Close");
    }

    public OutOfPackageData getData() {
        return data;
    }

    /**
     * Called from the activity's onStart, so a screen view is reported on every start, not once
     * per creation.
     */
    public void trackScreen() {
        getAnalytics().trackShown(data);
    }

    public void openOutOfPackage() {
        getRouter().openOutOfPackage(data);
    }

    /**
     * Action names are free strings; resetState passes "Close".
     */
    public void trackAction(String actionName) {
        getAnalytics().trackAction(data, actionName);
    }
}
