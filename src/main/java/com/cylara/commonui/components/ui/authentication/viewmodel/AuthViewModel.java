/*
 * Runs the authentication screen by routing user and handler actions to email, Facebook, Google or
 * Apple sign-in and sign-up, and by tracking which scene is shown. onInitialize subscribes
 * setScene to scene streams from four handlers and handleAction to action streams from the three
 * social handlers, so handler output flows through the same switch as user input. setScene records
 * currentScene and pushes it to the validator, the email handler, the Facebook handler and
 * sceneEvents, and dispatchAction reads currentScene to gate email-flow actions. onInitialize
 * attaches a forever LiveData observer that only dispose removes, so dispose must follow it.
 */
package com.cylara.commonui.components.ui.authentication.viewmodel;

import androidx.lifecycle.Observer;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.components.ui.authentication.analytics.AuthAnalytics;
import com.cylara.commonui.components.ui.authentication.helper.AppleNbcAuthHandler;
import com.cylara.commonui.components.ui.authentication.helper.AuthAction;
import com.cylara.commonui.components.ui.authentication.helper.AuthComingFrom;
import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.helper.AuthHandler;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.commonui.components.ui.authentication.helper.AuthToolbarState;
import com.cylara.commonui.components.ui.authentication.helper.AuthValidator;
import com.cylara.commonui.components.ui.authentication.helper.FacebookNbcAuthHandler;
import com.cylara.commonui.components.ui.authentication.helper.GoogleNbcAuthHandler;
import com.cylara.commonui.components.ui.authentication.helper.SmartLockData;
import com.cylara.commonui.components.ui.authentication.interactor.AuthInteractor;
import com.cylara.commonui.components.ui.authentication.router.AuthRouter;
import com.cylara.commonui.mvvm.subject.SubjectHolder;
import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.preferences.AppPreferences;

import timber.log.Timber;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Lombok generates a getter for every field, including authErrorObserver, which the alias getters
 * and toString below call; equals and hashCode cover all fields, including the mutable
 * currentScene.
 */
@Getter
@EqualsAndHashCode
public class AuthViewModel extends BaseViewModel<AuthRouter, AuthInteractor, AuthAnalytics> {

    /**
     * Every non-null scene accepted by setScene is emitted here, after the validator and handlers
     * have been updated.
     */
    private SubjectHolder<AuthScene> sceneEvents;
    /**
     * Every non-null action reaching handleAction is emitted here before it is acted on, including
     * actions that come from the social handlers' streams.
     */
    private SubjectHolder<AuthAction> actionEvents;
    /**
     * Null until the first setScene call; isEmailFlow, ERROR_RETRY and the TV-linked dismiss check
     * all read it.
     */
    private AuthScene currentScene;
    private AuthData authData;
    private AuthValidator authValidator;
    private AuthHandler authHandler;
    private FacebookNbcAuthHandler facebookHandler;
    private GoogleNbcAuthHandler googleHandler;
    private AppleNbcAuthHandler appleHandler;
    private SmartLockData smartLockData;
    private AuthToolbarState toolbarState;

    /**
     * Package-private; the same instance must be added in onInitialize and removed in dispose.
     */
    Observer<String> authErrorObserver;

    /**
     * Assigns no fields, yet onInitialize dereferences the validator, all four handlers and
     * authErrorObserver, so these must be set before it runs.
     */
    protected AuthViewModel() {
        super(null, null, null);
    }

    @Override
    public void onInitialize() {
        authValidator.observeChanges();

        // Scene events
        getDisposables().add(authHandler.getAuthSceneEvents().getSubject().subscribe(this::setScene));
        // Each handler's scene stream drives setScene, so a scene chosen inside one handler also
        // updates currentScene and reaches the validator, the email and Facebook handlers and
        // sceneEvents.
        getDisposables().add(facebookHandler.getAuthSceneEvents().getSubject().subscribe(this::setScene));
        getDisposables().add(googleHandler.getSceneSource().getSubject().subscribe(this::setScene));
        getDisposables().add(appleHandler.getAuthSceneEvents().getSubject().subscribe(this::setScene));

        // Action events
        getDisposables().add(googleHandler.getAuthActionSource().getSubject().subscribe(this::handleAction));
        // Handler actions call handleAction directly, so they skip the email-flow gate in
        // dispatchAction; the email handler has no action stream here.
        getDisposables().add(facebookHandler.getAuthActionEvents().getSubject().subscribe(this::handleAction));
        getDisposables().add(appleHandler.getAuthActionEvents().getSubject().subscribe(this::handleAction));
        // observeForever has no lifecycle owner, so this observer stays registered until dispose
        // removes it.
        authHandler.getTokenLiveData().observeForever(authErrorObserver);
    }

    /**
     * Empty: retries reach this class as the ERROR_RETRY action instead.
     */
    @Override
    public void onRetry() {

    }

    @Override
    public void dispose() {
        super.dispose();
        // Releases the validator's subscriptions and removes the forever observer; without the
        // removal the handler's LiveData keeps a reference to authErrorObserver.
        authValidator.clearSubscriptions();
        authHandler.getTokenLiveData().removeObserver(authErrorObserver);
    }

    /**
     * True for seven scenes where email and password inputs drive the action; a null currentScene
     * gives false, so before any scene is set dispatchAction lets every action through.
     */
    private boolean isEmailFlow() {
        return currentScene == AuthScene.SIGN_UP_WITH_EMAIL
                || currentScene == AuthScene.SIGN_IN_WITH_EMAIL
                || currentScene == AuthScene.AUTH_WITH_FACEBOOK_EMAIL_CONFIRMATION
                || currentScene == AuthScene.AUTH_WITH_GOOGLE_EMAIL_CONFIRMATION
                || currentScene == AuthScene.AUTH_WITH_APPLE_EMAIL_CONFIRMATION
                || currentScene == AuthScene.AUTH_WITH_GOOGLE_EMAIL_SIGN_IN_CONFIRMATION
                || currentScene == AuthScene.AUTH_WITH_FACEBOOK_EMAIL_SIGN_IN_CONFIRMATION;
    }

    /**
     * Shared switch for user input coming through dispatchAction and for handler streams. A null
     * action is ignored; any other is emitted on actionEvents first, then routed to navigation, a
     * sign-in call or a scene change. Enum values with no case here are emitted but otherwise do
     * nothing.
     */
    public void handleAction(AuthAction action) {
        if (action == null) {
            return;
        }

        actionEvents.emit(action);

        switch (action) {
            case LINK_TV_PROVIDER:
                getNavigator().openTvProviderLinking();
                break;
            case SIGN_IN_EMAIL:
                signInWithEmail();
                break;
            case AUTH_FACEBOOK_CONFIRM_EMAIL:
                confirmFacebookEmail();
                break;
            case AUTH_FACEBOOK_SIGN_IN_CONFIRM_EMAIL:
                // Sets processing before signInWithFacebook, which passes isProcessing() to the
                // interactor in the same request.
                facebookHandler.setProcessing(true);
                signInWithFacebook(false);
                break;
            case AUTH_GOOGLE_CONFIRM_EMAIL:
                confirmGoogleEmail();
                break;
            case AUTH_GOOGLE_SIGN_IN_CONFIRM_EMAIL:
                // Loading is set before the call; the false argument reaches only the handler's
                // response callback.
                getGoogleHandler().setLoading(true);
                signInWithGoogle(false);
                break;
            case AUTH_APPLE_SIGN_IN_CONFIRM_EMAIL:
                getAppleHandler().setLoading(true);
                signInWithApple(false);
                break;
            case NBC_AUTH_WITH_FB_AFTER_REGISTRATION:
                // The true argument marks the response as following a registration when the
                // handler processes it.
                getFacebookHandler().setProcessing(true);
                signInWithFacebook(true);
                break;
            // Unlike the other Google cases, this one does not set loading before signing in.
            case NBC_AUTH_WITH_GOOGLE:
                signInWithGoogle(false);
                break;
            case AUTH_APPLE_CONFIRM_EMAIL:
                confirmAppleEmail();
                break;
            case NBC_AUTH_WITH_GOOGLE_AFTER_REGISTRATION:
                getGoogleHandler().setLoading(true);
                signInWithGoogle(true);
                break;
            case NBC_AUTH_WITH_APPLE_AFTER_REGISTRATION:
                getAppleHandler().setLoading(true);
                signInWithApple(true);
                break;
            case SIGN_UP_EMAIL:
                signUpWithEmail();
                break;
            // Cancelling any error returns to SIGN_UP, whatever scene failed.
            case ERROR_CANCEL:
                setScene(AuthScene.SIGN_UP);
                break;
            case CLOSE:
                getNavigator().close();
                break;
            case RESET_PASSWORD:
                // Analytics runs before navigation and sends empty strings for the show fields
                // when authData or its video is null.
                trackShowView();
                getNavigator().openPasswordReset();
                break;
            // START_WATCHING falls through, so both actions navigate to the same tab index.
            case START_WATCHING:
            case SKIP_AUTH:
                getNavigator().navigateToTab(20);
                break;
            // Google or Facebook internal errors restart at SIGN_UP; any other scene is re-applied
            // through setScene, so the validator, the handlers and sceneEvents receive it again.
            // With a null currentScene, setScene ignores the call.
            case ERROR_RETRY:
                if(currentScene == AuthScene.AUTH_WITH_GOOGLE_ERROR_INTERNAL_ERROR || currentScene == AuthScene.AUTH_WITH_FACEBOOK_ERROR_INTERNAL_ERROR){
                    setScene(AuthScene.SIGN_UP);
                }else {
                    setScene(currentScene);
                }
                break;
        }
    }

    /**
     * Labels differ from field names, for example authSceneEvents for sceneEvents and
     * currentAuthScene for currentScene, so map them back when reading logs.
     */
    @Override
    public String toString() {
        return "AuthViewModel(authSceneEvents=" + this.getSceneEvents() + ", authActionEvents=" + this.getActionEvents() + ", currentAuthScene=" + this.getCurrentScene() + ", authData=" + this.getAuthData() + ", authValidator=" + this.getAuthValidator() + ", authHandler=" + this.getAuthHandler() + ", facebookAuthHandler=" + this.getFacebookHandler() + ", googleAuthHandler=" + this.getGoogleHandler() + ", appleAuthHandler=" + this.getAppleHandler() + ", smartLockData=" + this.getSmartLockData() + ", authToolbarState=" + this.getToolbarState() + ", authHandlerErrorObserver=" + this.getAuthErrorObserver() + ")";
    }

    /**
     * Ignores null. handleTvLinkedSignUp must run before currentScene is overwritten because it
     * compares the old scene with the new one: TV_PROVIDER_LINKED followed by SIGN_UP tracks one
     * dismiss, then currentScene becomes SIGN_UP. Google and Apple handlers are not told directly
     * and learn the scene only through sceneEvents subscribers, if any.
     */
    public void setScene(AuthScene scene) {
        if (scene == null) {
            return;
        }

        handleTvLinkedSignUp(scene);

        currentScene = scene;
        authValidator.setCurrentAuthScene(scene);
        authHandler.showScene(scene);
        facebookHandler.showScene(scene);
        sceneEvents.emit(scene);
    }

    /**
     * Tracks a dismiss only on the move from TV_PROVIDER_LINKED to SIGN_UP. currentScene may be
     * null on the first setScene call, which tracks nothing.
     */
    private void handleTvLinkedSignUp(AuthScene scene){
        if(currentScene == AuthScene.TV_PROVIDER_LINKED && scene == AuthScene.SIGN_UP){
            getAnalytics().trackDismiss();
        }
    }

    /**
     * Entry point for user input: in an email-flow scene the action is dropped unless the
     * validator's isActionEnabled is true, and outside those scenes every action passes. Example:
     * in SIGN_IN_WITH_EMAIL with the flag false, SIGN_IN_EMAIL is dropped and never emitted on
     * actionEvents.
     */
    public void dispatchAction(AuthAction action) {
        if (isEmailFlow() && !authValidator.isActionEnabled.get()) {
            return;
        }
        handleAction(action);
    }

    // Methods called from Actions
    private void confirmFacebookEmail() {
        // The sign-in type is written to the shared auth manager before the request starts.
        facebookHandler.setLoading(true);
        NBCAuthManager.getInstance().getAuthData().setSignInType("Facebook");
        // Uses the two-argument facebookAuth without the processing flag. Errors go only to
        // Timber's debug log, and nothing in this method clears the loading flag set above.
        getDisposables().add(getInteractor().facebookAuth(facebookHandler.getToken())
                .subscribe(idmResponse -> facebookHandler.handleIdmResponse(idmResponse), Timber::d));

    }

    /**
     * Unlike the Facebook confirmation, this records no sign-in type on the auth manager.
     */
    private void confirmAppleEmail() {
        appleHandler.setShowPopup(true);
        getDisposables().add(getInteractor().appleAuth(appleHandler.getToken())
                .subscribe(idmResponse -> appleHandler.handleIdmResponse(idmResponse), Timber::d));
    }

    /**
     * afterRegistrationFlag is not sent to the interactor; the callback captures it and hands it
     * to the handler with the response.
     */
    public void signInWithFacebook(boolean afterRegistrationFlag) {
        facebookHandler.setLoading(true);
        NBCAuthManager.getInstance().getAuthData().setSignInType("Facebook");
        getDisposables().add(getInteractor().facebookAuth(facebookHandler.getToken(), facebookHandler.isProcessing())
                .subscribe(idmResponse -> facebookHandler.handleIdmResponse(idmResponse, afterRegistrationFlag), Timber::d));
    }

    /**
     * Sets the Google handler's action-enabled flag rather than a loading flag, then sends token,
     * password and processing state together.
     */
    public void signInWithGoogle(boolean afterRegistrationFlag) {
        googleHandler.setActionEnabled(true);
        NBCAuthManager.getInstance().getAuthData().setSignInType("Google");
        getDisposables().add(getInteractor().googleAuth(googleHandler.getToken(), googleHandler.getPassword(), googleHandler.isProcessing())
                .subscribe(idmResponse -> googleHandler.handleIdmResponse(idmResponse, afterRegistrationFlag), Timber::d));
    }

    /**
     * Same request as signInWithGoogle minus the processing flag, and it records no sign-in type.
     */
    private void confirmGoogleEmail() {
        googleHandler.setActionEnabled(true);
        getDisposables().add(getInteractor().googleAuth(googleHandler.getToken(), googleHandler.getPassword())
                .subscribe(idmResponse -> googleHandler.handleIdmResponse(idmResponse), Timber::d));
    }

    /**
     * location only reaches handleIdmResponseWithFlag; handleAction passes true for the Apple
     * after-registration case and false for AUTH_APPLE_SIGN_IN_CONFIRM_EMAIL.
     */
    public void signInWithApple(boolean location) {
        appleHandler.setShowPopup(true);
        NBCAuthManager.getInstance().getAuthData().setSignInType("Apple");
        getDisposables().add(getInteractor().appleAuth(appleHandler.getToken(), appleHandler.isLoggedIn())
                .subscribe(idmResponse -> appleHandler.handleIdmResponseWithFlag(idmResponse, location), Timber::d));
    }
    /**
     * Returns early if either input value is null; otherwise it records Email as the sign-in type,
     * sets loading and starts signUp with authHandler as callback. Credentials go to smartLockData
     * right after the call starts, not after a reply arrives.
     */
    private void signUpWithEmail() {
        authHandler.showErrorMessage(NBCAuthManager.getInstance().getUserIdString());
        if (authValidator.getEmailInput().getValue() == null || authValidator.getPasswordInput().getValue() == null) {
            return;
        }
        final NBCAuthManager authManager = NBCAuthManager.getInstance();
        authManager.getAuthData().setSignInType("Email");
        authHandler.setLoading(true);
        authManager.signUp(authValidator.getEmailInput().getValue(), authValidator.getPasswordInput().getValue(), authHandler);
        smartLockData.saveCredentials(authValidator.getEmailInput().getValue(), authValidator.getPasswordInput().getValue());
    }

    /**
     * Reads each input once into locals, so the null check, signIn and the saved credentials all
     * use the same values.
     */
    private void signInWithEmail() {
        final String name = authValidator.getEmailInput().getValue();
        final String pass = authValidator.getPasswordInput().getValue();
        if (name == null || pass == null) {
            return;
        }
        authHandler.setLoading(true);
        final NBCAuthManager authManager = NBCAuthManager.getInstance();
        authManager.getAuthData().setSignInType("Email");
        authManager.signIn(name, pass, authHandler);
        smartLockData.saveCredentials(name, pass);
    }

    /**
     * The getters below are aliases, and several names return the same object: getHandler and
     * getSignInHandler, and three Apple names.
     */
    public AuthValidator getValidator() {
        return getAuthValidator();
    }

    public AuthHandler getHandler() {
        return getAuthHandler();
    }

    public AuthHandler getSignInHandler() {
        return getAuthHandler();
    }

    public FacebookNbcAuthHandler getFacebookAuthHandler() {
        return getFacebookHandler();
    }

    public GoogleNbcAuthHandler getGoogleAuthHandler() {
        return getGoogleHandler();
    }

    public AppleNbcAuthHandler getAppleAuthHandler() {
        return getAppleHandler();
    }

    public AppleNbcAuthHandler getAppleNbcAuthHandler() {
        return getAppleHandler();
    }

    public AppleNbcAuthHandler resetState() {
        return getAppleHandler();
    }

    /**
     * isLargeScreen returns the static Apple sign-in flag and measures no screen.
     */
    public boolean isAppleEnabled() {
        return isLargeScreen();
    }

    /**
     * Reads the Google flag from AppConfig on every call; nothing is cached.
     */
    public boolean isGoogleEnabled() {
        return isConfigFlagEnabled();
    }

    /**
     * navigateTo and showScene forward to setScene, and perform forwards to dispatchAction, so it
     * keeps the email-flow gate.
     */
    public void navigateTo(AuthScene scene) {
        setScene(scene);
    }

    public void showScene(AuthScene scene) {
        setScene(scene);
    }

    public void perform(AuthAction action) {
        dispatchAction(action);
    }

    public boolean isConfigFlagEnabled() {
        return AppConfig.getInstance().isGoogleAuthEnabled();
    }

    /**
     * Requires authData to be set, as do the next two checks and getBrandLogo; only trackShowView
     * tolerates a null authData.
     */
    public boolean isFromOnboarding() {
        return authData.getComingFrom() == AuthComingFrom.ONBOARDING;
    }

    public boolean isFromForkScreen() {
        return authData.getComingFrom() == AuthComingFrom.FORK_SCREEN;
    }

    public boolean hasShowData() {
        return authData.getVideo() != null;
    }

    /**
     * Flag for Apple sign-in.
     */
    public boolean isLargeScreen() {
        return LaunchDarklyManager2.isAppleSignInEnabled();
    }

    /**
     * Returns the white logo only for the six listed brands, matched after lowercasing, so a brand
     * of "Syfy" becomes "syfy" and matches. Any other brand, or no video, gives null.
     */
    public String getBrandLogo() {
        if (authData.getVideo() != null) {
            switch (authData.getVideo().getBrand().toLowerCase()) {
                case "e!":
                case "nbc":
                case "syfy":
                case "usa":
                case "oxygen":
                case "bravo":
                    return authData.getVideo().getWhiteBrandLogo();
            }
        }
        return null;
    }

    /**
     * Each show field starts as an empty string and is replaced only when authData and its video
     * both exist; the preference for no-TV-provider VOD is sent with them.
     */
    private void trackShowView() {
        String showBrand = "";
        String showTitle = "";
        String seasonNo = "";
        if (authData != null && authData.getVideo() != null) {
            showBrand = authData.getVideo().getBrand();
            showTitle = authData.getVideo().getShowTitle();
            seasonNo = authData.getVideo().getSeasonNumber();
        }
        getAnalytics().trackAuthResult(showBrand, showTitle, seasonNo, AppPreferences.isNoTvProviderVod());
    }
}
