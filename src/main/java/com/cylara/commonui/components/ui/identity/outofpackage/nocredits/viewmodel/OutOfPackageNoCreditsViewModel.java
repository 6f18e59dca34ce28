package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.analytics.OutOfPackageNoCreditsAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.interactor.OutOfPackageNoCreditsInteractor;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.router.OutOfPackageNoCreditsRouter;
import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;

/**
 * The no-credits screen: the video is out of the user's package and no credit is left to watch
 * it. Every router and analytics call uses the data the screen was opened with.
 */
public class OutOfPackageNoCreditsViewModel
        extends BaseViewModel<OutOfPackageNoCreditsRouter, OutOfPackageNoCreditsInteractor, OutOfPackageNoCreditsAnalytics> {

    /**
     * This is fixed at construction. Every router and analytics call reports this same data.
     */
    private final OutOfPackageData data;

    public OutOfPackageNoCreditsViewModel(OutOfPackageNoCreditsInteractor interactor,
                                          OutOfPackageNoCreditsRouter router,
                                          OutOfPackageNoCreditsAnalytics analytics,
                                          OutOfPackageData data) {
        super(interactor, router, analytics);
        this.data = data;
    }

    /**
     * There is nothing to load, because the screen shows only the data it was given.
     */
    @Override
    public void onInitialize() {
    }

    @Override
    public void onRetry() {
    }

    public OutOfPackageData getData() {
        return data;
    }

    /**
     * Closes first, then records the "Close" action.
     */
    public void resetState() {
        getRouter().close();
        trackAction("Close");
    }

    /**
     * Leaves the app for the provider's page.
     */
    public void onGoToProviderClicked() {
        // The action is recorded before the router opens the provider page.
        trackAction("Go To Provider");
        getRouter().openOutOfPackage(data);
    }

    public void trackScreen() {
        getAnalytics().trackNoCreditsShown(data);
    }

    public void trackAction(String actionName) {
        getAnalytics().trackNoCreditsAction(data, actionName);
    }

    /**
     * This is another name for onGoToProviderClicked: it tracks and then opens the provider page.
     */
    public void goToTvProvider() {
        onGoToProviderClicked();
    }
}
