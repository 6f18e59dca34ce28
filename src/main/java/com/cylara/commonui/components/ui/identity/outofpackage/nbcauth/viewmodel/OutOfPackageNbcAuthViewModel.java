package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.analytics.OutOfPackageNbcAuthAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.interactor.OutOfPackageNbcAuthInteractor;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.router.OutOfPackageNbcAuthRouter;
import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;

/**
 * The out-of-package screen for a user not signed in to an account: sign in (and so use a
 * credit) or close. Every router and analytics call uses the data the screen was opened with.
 */
public class OutOfPackageNbcAuthViewModel
        extends BaseViewModel<OutOfPackageNbcAuthRouter, OutOfPackageNbcAuthInteractor, OutOfPackageNbcAuthAnalytics> {

    /**
     * Must not be null: every action below reads it.
     */
    private final OutOfPackageData data;

    public OutOfPackageNbcAuthViewModel(OutOfPackageNbcAuthInteractor interactor,
                                        OutOfPackageNbcAuthRouter router,
                                        OutOfPackageNbcAuthAnalytics analytics,
                                        OutOfPackageData data) {
        super(interactor, router, analytics);
        this.data = data;
    }

    /**
     * Nothing to load: everything comes from the data the screen was opened with.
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
     * Closes (cancelled) and records the "Close" action.
     */
    public void resetState() {
        // Here the route comes before the tracking; in the click handlers the action is tracked
        // first.
        getRouter().cancel();
        trackAction("Close");
    }

    /**
     * Starts the account sign-in for the video.
     */
    public void onSignUpClicked() {
        trackAction("Sign In");
        // The video is passed on so sign-in can return to it.
        getRouter().startAuthentication(data.getVideo());
    }

    /**
     * Leaves the app for the provider's page.
     */
    public void onGoToProviderClicked() {
        trackAction("Go To Provider");
        getRouter().openOutOfPackage(data);
    }

    public void trackScreen() {
        getAnalytics().trackLoginFunnel(data);
    }

    /**
     * Public so the screen can record actions that have no handler here.
     */
    public void trackAction(String actionName) {
        getAnalytics().trackAction(data, actionName);
    }
}
