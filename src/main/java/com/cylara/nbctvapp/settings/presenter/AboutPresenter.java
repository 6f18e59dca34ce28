/*
 * Runs the About screen's behaviour. Link clicks open a policy dialog through getNavigator(), the
 * PolicyDialogView, and log analytics through getAnalytics(), the PolicyNavigator. Focus and
 * lifecycle calls from AboutFragment drive the side menu through MenuStateController. Do-not-sell
 * sends both a click event and a page-load event; the other links send only a page load.
 */
package com.cylara.nbctvapp.settings.presenter;

import android.os.Handler;

import com.cylara.commonui.mvvm.interactor.Interactor;
import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;
import com.cylara.logic.config.AppConfig;
import com.cylara.nbctvapp.menu.MenuCommand;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.settings.cache.PolicyNavigator;
import com.cylara.nbctvapp.settings.dialog.PolicyDialogView;

public class AboutPresenter extends BaseViewModel<PolicyDialogView, Interactor, PolicyNavigator> {

    /**
     * Menu controller; every menu change made on this screen goes through it.
     */
    public final MenuStateController tracker;

    public AboutPresenter(Interactor model, PolicyDialogView view, PolicyNavigator navigator, MenuStateController menuStateController) {
        super(model, view, navigator);
        this.tracker = menuStateController;
    }

    @Override
    public void onInitialize() {
    }

    public void resetState() {
        tracker.clearSecondaryTitle();
    }

    public void resumeTracking() {
        tracker.collapseMenuShowMvpdLogo();
    }

    public void handleFocusLost() {
        tracker.expandMenu();
        // Expands the menu at once and focuses it 400 ms later; the task is posted on the Looper
        // of the calling thread, which for a focus callback is the main thread.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        tracker.focusMenu();
                    }
                },
                400);
    }

    public void openDoNotSell() {
        getNavigator().showDoNotSell();
        // The click event uses the app name from AppConfig as its channel.
        getAnalytics().openPolicy("Do Not Sell My Personal Information", AppConfig.getInstance().getBffAppName());
        getAnalytics().openPolicyInApp("Do Not Sell My Personal Information", "Settings");
    }

    @Override
    protected void onRetry() {

    }

    public void setMenuState(MenuCommand menuCommand) {
        tracker.setState(menuCommand);
    }

    public void openPrivacyPolicy() {
        getNavigator().showPrivacyPolicy();
        getAnalytics().openPolicyInApp("Privacy Policy", "Settings");
    }

    public void openTermsOfUse() {
        getNavigator().showTermsOfUse();
        getAnalytics().openPolicyInApp("Terms of Use", "Settings");
    }

    public void openViewingPolicy() {
        getNavigator().showViewingPolicy();
        getAnalytics().openPolicyInApp("Video Viewing Policy", "Settings");
    }

    public void trackAboutLink() {
        // Called from AboutFragment.onStart, so it fires on every start, not only the first.
        getAnalytics().openPolicyInApp("About", "Settings");
    }

    // Click handlers of the about layout, top to bottom: privacy, terms, viewing policy, and
    // do-not-sell (shown only when logged in).
    public void onSecondaryButtonClick() {
        openPrivacyPolicy();
    }

    /**
     * Button names come from the shared retry layout, not from what they do: retryButton opens
     * terms of use and container opens the viewing policy.
     */
    public void onRetryButtonClick() {
        openTermsOfUse();
    }

    public void onContainerClick() {
        openViewingPolicy();
    }

    public void onPrimaryButtonClick() {
        openDoNotSell();
    }
}
