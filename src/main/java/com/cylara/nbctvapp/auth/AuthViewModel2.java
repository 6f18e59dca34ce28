/*
 * Backs the profile screen's sign-in state with data binding. It reads login status from
 * NBCAuthManager and the CloudPath auth manager, stores it in bindable fields, and each setter
 * raises notifyPropertyChanged so bound views refresh. refreshUserState is the one place that
 * derives these fields, and it runs again when Otto delivers an AuthResult or an authentication
 * ApiErrorInfo. The two login clicks fill the shared NBCAuthData, then either route to a sign-in
 * screen or, if already signed in, call authRouter to sign out or unlink the provider. menuState
 * drives the side menu, and onSignOutResult shows a delayed toast after a successful sign-out.
 */
package com.cylara.nbctvapp.auth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import com.squareup.otto.Subscribe;

import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPath;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.auth.AuthResult;
import com.cylara.commonui.analytics.AuthUtils;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.managers.timer.DelayedTask;
import com.cylara.logic.managers.timer.DelayedTaskManager;
import com.cylara.logic.util.DeviceType;
import com.cylara.logic.util.DimensionUtils;
import com.cylara.logic.util.ResourceProvider;
import com.cylara.nbctvapp.menu.MenuCommand;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.profile.actions.ProfileActions;
import com.cylara.nbctvapp.profile.model.ProfileActionViewModel;
import com.cylara.nbctvapp.profile.tracking.ActionTracker;
import com.cylara.nbctvapp.profile.view.ProfileView;
import com.nbcu.tve.oxygentv.androidtv.R;

import app.network.error.ApiErrorInfo;

public class AuthViewModel2 extends BaseViewModel<ActionTracker, ProfileView, ProfileActions> {

    public final MenuStateController menuState;
    /**
     * These flags start false and are written only through their setters, so each change is
     * announced to bindings; refreshUserState is what sets them from the auth managers.
     */
    boolean trialAvailable = false;
    boolean nbcAuthenticated = false;
    boolean mvpdAuthenticated = false;
    /**
     * Kept as ObservableBoolean so views can observe the value directly; its setter both sets the
     * value and raises a property change.
     */
    @Bindable
    private ObservableBoolean nbcLoginEnabled = new ObservableBoolean();
    @Bindable
    private ObservableBoolean mvpdLoginEnabled = new ObservableBoolean();
    String trialCredits;
    String brandLogoUrl;
    String userName;
    private final ProfileActionViewModel authRouter;
    /**
     * Application context taken from AppConfig in the constructor; the analytics and tracking
     * calls below use it.
     */
    private Context context;
    /**
     * Replaced with a new DelayedTaskManager on every successful sign-out result.
     */
    private DelayedTaskManager signOutTimer;
    private ResourceProvider resources;

    public AuthViewModel2(ProfileView view, ActionTracker actionTracker, ProfileActions actions,
                          MenuStateController navigator, ProfileActionViewModel authRouter, ResourceProvider resources) {
        super(view, actionTracker, actions);
        this.menuState = navigator;
        this.authRouter = authRouter;
        this.resources = resources;
        this.context = AppConfig.getInstance().getContext();
    }

    @Override
    protected void onRetry() {

    }

    public void resetState() {
        menuState.clearSecondaryTitle();
    }

    public void pauseNavigation() {
        menuState.collapseMenuShowMvpdLogo();
    }
    public void openHomeScreen(){
        menuState.expandMenu();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread; focus is requested 400 ms after the expand call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                menuState.focusMenu();
            }
        },400L);
    }

    @Override
    public void onInitialize() {

    }

    @Bindable
    public String getBrandLogoUrl() {

        return brandLogoUrl;

    }

    @Bindable
    public String getUserName() {

        return userName;

    }

    /**
     * Routing happens by passing the route string to the router's trackEvent; the callers below
     * pass "nbcFirst", "mvpdFirst" or "mainAuthentication".
     */
    private void navigateTo(String destroyRoute) {

        getRouter().trackEvent(destroyRoute);

    }

    public ProfileActionViewModel getAuthRouter() {

        return authRouter;

    }

    public void setUserName(String userName) {

        this.userName = userName;

        // Raises a change for this field's binding property id so views bound to getUserName
        // re-read it; the other setters follow the same pattern with their own ids.
        notifyPropertyChanged(353);

    }

    @Bindable
    public ObservableBoolean getNbcLoginEnabled() {

        return nbcLoginEnabled;

    }

    public void setTrialCredits(String trialCredits) {

        this.trialCredits = trialCredits;

        notifyPropertyChanged(387);

    }

    @Bindable
    public ObservableBoolean getMvpdLoginEnabled() {

        return mvpdLoginEnabled;
    }

    @Bindable
    public String getTrialCredits() {

        return trialCredits;

    }

    /**
     * The plan's account details line is the trial credits text (same property id).
     */
    @Bindable
    public String getAccountDetails() {

        return trialCredits;

    }

    public void setNbcAuthenticated(boolean isAuthenticated) {

        nbcAuthenticated = isAuthenticated;

        notifyPropertyChanged(391);

    }

    @Bindable
    public boolean isTrialAvailable() {

        return trialAvailable;

    }

    @Bindable
    public boolean isNbcAuthenticated() {

        return nbcAuthenticated;

    }

    @Bindable
    public boolean isMvpdAuthenticated() {

        return mvpdAuthenticated;

    }


    /**
     * Runs for an AUTHENTICATION message: it records the sign-in, rederives all state, then stops
     * NBCAuthManager polling, so polling ends only after the fields reflect the new session.
     */
    private void handleAuthentication() {

        AuthUtils.trackSignInEvent(context.getApplicationContext());

        refreshUserState();

        NBCAuthManager.getInstance().stopPolling();

    }

    /**
     * Marks the user as converted in shared preferences; apply writes asynchronously, so the flag
     * may not yet be on disk when the conversion event is tracked on the next line.
     */
    private void handleConversion() {
        SharedPreferences preferences = AppPreferences.getPreferences();

        preferences.edit().putBoolean("User Converted", true).apply();

        MParticleAnalytics.trackConversion(context, NBCAuthManager.getInstance().getAuthData());
    }

    /**
     * Used when an NBC session already exists, so a tap on the NBC login signs the user out
     * through authRouter.
     */
    private void continueNbcSignIn() {

        authRouter.signOut();

    }

    /**
     * Used when a provider is already linked; unlinks it through authRouter.
     */
    private void continueMvpdSignIn() {

        authRouter.unlinkMvpd();

    }

    /**
     * Live query of NBCAuthManager, unlike isMvpdAuthenticated, which returns the value cached by
     * the last refreshUserState.
     */
    private boolean hasActiveSession() {

        return NBCAuthManager.getInstance().isLoggedIn();

    }

    /**
     * Otto calls this for each posted AuthResult while this object is registered on the bus. State
     * is refreshed before the success tracking, and the CloudPath auth manager is refreshed
     * afterwards whether or not authentication succeeded.
     */
    @Subscribe
    public void handleAuthenticationStatusMessage(AuthResult authResult) {

        refreshUserState();

        if (authResult.isAuthenticated())
            AuthUtils.onAuthSuccess(context.getApplicationContext(), authResult.getMvpd());

        CloudPathManager.getInstance().getAuthManager().refresh();

    }

    /**
     * A null message and any type other than CONVERSION or AUTHENTICATION are ignored.
     */
    @Subscribe
    public void handleNBCAuthenticationStatusMessage(ApiErrorInfo errorInfo) {

        if (errorInfo != null && errorInfo.getType() == ApiErrorInfo.ErrorType.CONVERSION)

            handleConversion();

        else if (errorInfo != null && errorInfo.getType() == ApiErrorInfo.ErrorType.AUTHENTICATION)

            handleAuthentication();

    }

    public void navigateBack() {

        getAnalytics().trackSettingsOpened();

    }

    /**
     * Rederives the bindable state from both auth managers. An active NBC session sets
     * nbcAuthenticated to true, but an inactive one leaves the previous value in place.
     */
    public void refreshUserState() {

        if (hasActiveSession())

            setNbcAuthenticated(true);

        CloudPath authManager = CloudPathManager.getInstance().getAuthManager();

        if (authManager.isAuthenticated()) {

            setMvpdAuthenticated(true);

            // A single space is prefixed, so a user name "abc" is shown as " abc".
            setUserName(" " + authManager.getUserName());

            // The logo URL is the provider image base, a slash, then the provider's logo path; for
            // example, base "B" and logo "L" give "B/L".
            setBrandLogoUrl(AppConfig.getInstance().getProviderImageBaseUrl() + "/" + authManager.getMvpd().getLogoUrl());

        } else {

            setMvpdAuthenticated(false);

            // Name and logo are cleared to null when the provider is not authenticated.
            setUserName(null);

            setBrandLogoUrl(null);

        }

        UserInfo trialInfo = NBCAuthManager.getInstance().getAuthData().getUserTrialInfo();

        // Credits arrive as a string and are parsed, so a non-numeric value throws
        // NumberFormatException. With "3" and a logged-in session the trial is available with
        // credits "3"; with "0" the trial is marked unavailable and trialCredits keeps its earlier
        // value.
        if (trialInfo != null && Integer.parseInt(trialInfo.getCreditsAvailable()) > 0 && NBCAuthManager.getInstance().isLoggedIn()) {

            setTrialAvailable(true);

            setTrialCredits(trialInfo.getCreditsAvailable());

        } else {

            setTrialAvailable(false);

        }

    }

    /**
     * Tags the shared NBCAuthData as an MVPD login from a device and clears show-video data before
     * routing. If not yet linked, Fire TV goes to "mainAuthentication" and other devices go to
     * "mvpdFirst"; if already linked, the provider is unlinked.
     */
    public void onMvpdLoginClick() {

        NBCAuthData authData = NBCAuthManager.getInstance().getAuthData();

        authData.setAuthType("MVPD Login");

        authData.setSignInType("OTT Device");

        authData.clearShowVideoData();

        MParticleAnalytics.setRegistrationReferrer("MVPD Login");

        if (!isMvpdAuthenticated()) {

            if (DeviceType.getInstance().isFireTv()) {

                navigateTo("mainAuthentication");

            } else {

                navigateTo("mvpdFirst");

            }

        } else {

            continueMvpdSignIn();

        }

    }

    /**
     * Uses the same tagging as the MVPD click, with "NBC Login"; without an active session it
     * routes to "nbcFirst", otherwise it signs out.
     */
    public void onNbcLoginClick() {

        NBCAuthData authData = NBCAuthManager.getInstance().getAuthData();

        authData.setAuthType("NBC Login");

        authData.setSignInType("OTT Device");

        authData.clearShowVideoData();

        MParticleAnalytics.setRegistrationReferrer("NBC Login");

        if (!hasActiveSession()) {

            navigateTo("nbcFirst");

        } else {

            continueNbcSignIn();

        }

    }

    public void navigateToNextScreen() {

        getAnalytics().trackProfileView();

    }


    /**
     * Acts only on RESULT_OK: it resets the CloudPath auth manager at once, then shows the success
     * toast one second later.
     */
    public void onSignOutResult(Activity activity, int result) {

        if (result == Activity.RESULT_OK) {

            CloudPathManager.getInstance().getAuthManager().reset();

            signOutTimer = new DelayedTaskManager();

            signOutTimer.schedule("signout_timer", 1000, new DelayedTaskManager.Callback() {

                @Override

                public void onExpired(DelayedTask task) {

                    // Horizontal padding is half the closed drawer width, and the int cast drops
                    // any fraction; for example, 121.0 px gives 60.
                    int leftRightPadding = (int) (resources.getResources().getDimension(R.dimen.navigation_drawer_width_closed) / 2);

                    DimensionUtils.showToast(activity, R.id.custom_toast_container, R.layout.custom_toast, resources.getResources().getString(R.string.sign_out_success_message), leftRightPadding);

                }

            });

        }

    }

    public void setTrialAvailable(boolean trialAvailable) {

        this.trialAvailable = trialAvailable;

        notifyPropertyChanged(366);

    }

    public void setMvpdAuthenticated(boolean isAuthenticated) {

        mvpdAuthenticated = isAuthenticated;

        notifyPropertyChanged(350);

    }

    public void setNbcLoginEnabled(boolean accountSignInEnabled) {

        this.nbcLoginEnabled.set(accountSignInEnabled);

        notifyPropertyChanged(99);

    }

    public void setMvpdLoginEnabled(boolean mvpdLoginEnabled) {

        this.mvpdLoginEnabled.set(mvpdLoginEnabled);

        notifyPropertyChanged(149);

    }

    public void setBrandLogoUrl(String brandLogoUrl) {

        this.brandLogoUrl = brandLogoUrl;

        notifyPropertyChanged(359);

    }

    public void setMenuState(MenuCommand command) {
       menuState.setState(command);
    }

}
