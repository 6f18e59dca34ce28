/*
 * Runs the Facebook login and reports each step to a FacebookLoginListener. init sets up the
 * single shared instance, and startTracking then registers facebookCallback with the LoginManager.
 * signIn stores the mode, listener and sign-in callback in fields and opens the login screen. The
 * hosting activity passes its results to onActivityResult, so the CallbackManager can deliver the
 * outcome to facebookCallback. On success the token is reported, a Graph me request fetches the
 * email, and the mode decides whether to finish the NBC sign-in, ask for sign-up or just report
 * success. Because these fields are shared, a new signIn replaces the listener and mode of any
 * earlier one.
 */
package com.cylara.authentication.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * NBC Authentication facebook
 */
public class FacebookAuthManager {

    /*
     * enum for login modes
     */
    public enum FacebookLoginMode {

        /**
         * SIGN_IN finishes the NBC sign-in with the Facebook token, SIGN_UP hands the email and
         * token to the listener, and ANY only reports success.
         */
        SIGN_IN, SIGN_UP, ANY
    }

    /**
     * Created eagerly, so getInstance never returns null. init must still run before any other
     * method uses the login manager or the trackers.
     */
    private static final FacebookAuthManager sInstance = new FacebookAuthManager();
    private AccessTokenTracker accessTokenTracker;
    private ProfileTracker profileTracker;
    private CallbackManager callbackManager;
    private LoginManager loginManager;
    private FacebookLoginListener listener;
    private boolean autoInit;
    private String appId;
    /**
     * Holds the last email Facebook returned and is never reset, so onError may report an email
     * from an earlier login attempt, or null.
     */
    private String email;
    /**
     * Read when the Graph response or an error arrives, so it always reflects the most recent
     * signIn call.
     */
    private FacebookLoginMode loginMode;
    private NBCAuthManager.SignInCallback signInCallback;

    /**
     * static access to the auth manager
     */
    public static synchronized FacebookAuthManager getInstance() {
        return sInstance;
    }

    private void createProfileTracker() {
        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
                Log.d ("FacebookAuthManager", "" + newProfile);
            }
        };
    }

    private void createAccessTokenTracker() {
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken,
                                                       AccessToken newAccessToken) {
                Log.d ("FacebookAuthManager", "" + newAccessToken);
            }
        };
    }


    private void initSdk(Context context) {
        FacebookSdk.setApplicationId(appId);
        FacebookSdk.sdkInitialize(context);
    }

    public void startTracking() {
        // Registration happens here, not in init, so login results reach facebookCallback only
        // after startTracking. init must have run first or loginManager is null.
        loginManager.registerCallback(callbackManager, facebookCallback);
        accessTokenTracker.startTracking();
        profileTracker.startTracking();
    }

    public void stopTracking() {
        accessTokenTracker.stopTracking();
        profileTracker.stopTracking();
    }

    /**
     * NBCAuthManager passes its useExpiry flag as autoInit. The SDK check runs first, before the
     * CallbackManager and LoginManager are obtained and the trackers are built.
     */
    void init(Context appContext, boolean autoInit, String appId) {
        this.autoInit = autoInit;
        this.appId = appId;
        ensureSdkInitialized(appContext);
        callbackManager = CallbackManager.Factory.create();
        loginManager = LoginManager.getInstance();
        createAccessTokenTracker();
        createProfileTracker();
    }

    public void logOut() {
        // Only detaches facebookCallback from the login manager. Ending the Facebook session is
        // done by logOutIfSdkActive instead.
        loginManager.unregisterCallback(callbackManager);
    }

    private void ensureSdkInitialized(Context appContext) {
        // With autoInit true nothing happens here. Otherwise the SDK is started when it is not yet
        // initialized, or started again when it runs with an app id that differs, ignoring case,
        // from the configured one.
        if (!autoInit) {
            if (!FacebookSdk.isInitialized()) {
                // we init
                initSdk(appContext);
            }
            // the sdk runs with another app id, init again
            else if (!FacebookSdk.getApplicationId().equalsIgnoreCase(appId)) {
                initSdk(appContext);
            }
        }
    }

    void logOutIfSdkActive() {
        // Tests initialization first, so signOut can call this even when the SDK was never set up.
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The hosting activity must forward its results here, otherwise facebookCallback is never
        // reached.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void signIn(Context context, FacebookLoginListener fbLoginListener,
            NBCAuthManager.SignInCallback signInCallback, FacebookLoginMode mode) {
        loginMode = mode;
        startLogin(context,fbLoginListener,signInCallback);
    }

    private void startLogin(Context context, FacebookLoginListener fbLoginListener,
                            NBCAuthManager.SignInCallback signInCallback) {
        listener = fbLoginListener;
        this.signInCallback = signInCallback;
        // The cast requires an Activity as context; any other Context throws ClassCastException.
        loginManager.logInWithReadPermissions((Activity) context, Arrays.asList("email", "public_profile","user_friends"));
    }

    private FacebookCallback<LoginResult> facebookCallback =
            new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    AccessToken accessToken = loginResult.getAccessToken();
                    // The token is reported before the Graph request, so the listener receives it
                    // even when the email lookup fails.
                    listener.onTokenReceived(accessToken.getToken());

                    GraphRequest request = GraphRequest
                            .newMeRequest(accessToken,
                                    new GraphRequest.GraphJSONObjectCallback() {
                                        @Override
                                        public void onCompleted(JSONObject object,
                                                                GraphResponse response) {
                                            if (response.getError() != null) {
                                                Log.i ("FacebookAuthManager","Error in Response " + response);
                                                listener
                                                        .onLoginError(null,null);
                                            } else {
                                                // new email
                                                String emailId = object.optString("email");
                                                Log.i ("FacebookAuthManager","Json Object Data " + object + " Email id " + emailId);
                                                // optString yields an empty string when the email
                                                // field is absent, so an absent email and an empty
                                                // one both lead to onEmailMissing.
                                                if (!TextUtils
                                                        .isEmpty(emailId)) {
                                                    email = emailId;
                                                    listener.onEmailFound(emailId);

                                                    switch (loginMode) {
                                                        // Passes the token first and the email second;
                                                        // completeSignIn forwards them as the sign-in
                                                        // identifier and the fallback email.
                                                        case SIGN_IN:
                                                            // from sign in
                                                            completeSignIn(accessToken.getToken(), email,signInCallback);
                                                            break;

                                                        case SIGN_UP:
                                                            // from sign up
                                                            listener.onSignUpRequested(emailId, accessToken.getToken());
                                                            break;
                                                        // ANY, and any mode other than the two above, only
                                                        // reports success and does not sign in to NBC.
                                                        default:
                                                            // any? this is on the login screen
                                                            listener.onLoginSucceeded();
                                                            break;
                                                    }

                                                } else {
                                                    // no email
                                                    listener.onEmailMissing();
                                                }
                                            }
                                        }
                                    });
                    // Limits the me request to id, email and name. The request runs asynchronously
                    // and calls onCompleted later.
                    Bundle parameters = new Bundle();
                    parameters.putString("fields",
                            "id,email,name");
                    request.setParameters(parameters);
                    request.executeAsync();
                }

                @Override
                public void onCancel() {
                    Log.i ("FacebookAuthManager","FB Auth canceled");
                    listener.onCancel();
                }

                @Override
                public void onError(FacebookException exception) {
                    // Ends the Facebook session before reporting. Only SIGN_UP passes the
                    // exception message; other modes pass null. The email passed is the last one
                    // found, possibly from an earlier attempt.
                    LoginManager.getInstance().logOut();
                    if (loginMode == FacebookLoginMode.SIGN_UP) {
                        listener.onLoginError(exception.getMessage(), email);
                    }
                    else {
                        listener.onLoginError(null, email);
                    }
                }

            };

    /**
     * Forwards the first argument as the sign-in identifier and the second as the fallback email,
     * with no password and isFacebookSignUp false. SignInTokenCallback then stores the fallback
     * email when one is present.
     */
    private void completeSignIn(@NonNull String email, @NonNull String method,
            NBCAuthManager.SignInCallback callback) {
        NBCAuthManager.getInstance().signInInternal(email, null, method, false, callback);
    }

    /**
     * listener for the fb login process events
     */
    public interface FacebookLoginListener {

        void onLoginSucceeded();

        //email found when using fb
        void onEmailFound(String theEmail);

        /**
         * msg carries the exception message only for SIGN_UP errors. Both arguments are null when
         * the Graph request itself fails.
         */
        void onLoginError(String msg, String email);

        void onEmailMissing();

        void onTokenReceived(String token);

        /**
         * Called in SIGN_UP mode with the Facebook email and token; no NBC sign-in is started on
         * this path.
         */
        void onSignUpRequested(String email, String token);

        void onCancel();
    }
}
