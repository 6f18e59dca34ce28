/*
 * Provides the NBC sign-in service through one shared instance. initialize must run first, because
 * it creates the AuthManager client, the preferences storage and the session, and sets up Facebook
 * login when expiry is off. Password sign-in, sign-up and Facebook sign-in all go through
 * signInWithCallbacks. Their result then moves through the SignInTokenCallback,
 * UserProfileCallback and SignInCompleteCallback chain before callers hear of success. Device
 * activation is a separate path: acquireRegCode stores a device code, and startTokenRefresh polls
 * with it on the handler until a token arrives, then posts events on an otto Bus. Token, email and
 * IdM id live in UserSessionPrefs, while trial data is held in memory in NBCAuthData.
 */
package com.cylara.authentication.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import auth.manager.AuthManager;
import auth.config.AuthConfig;
import app.network.error.ApiErrorInfo;
import app.user.prefs.UserSessionPrefs;
import com.squareup.otto.Bus;

import com.cylara.authentication.dataaccess.model.AuthError;
import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.dataaccess.model.NBCValidateSession;
import com.cylara.authentication.dataaccess.model.SignUpResponse;
import com.cylara.authentication.dataaccess.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * NBC Authentication
 */
public class NBCAuthManager {
    private static final NBCAuthManager instance = new NBCAuthManager();
    /**
     * Created together with the instance, so poll tasks run on the looper of the thread that first
     * loaded this class.
     */
    private final Handler handler = new Handler();
    private com.cylara.authentication.managers.FacebookAuthManager facebookAuth;
    private AuthManager authClient;
    private AuthConfig config;
    /**
     * Selects expiry-based token validation and logout. When false, Facebook login is set up
     * during initialize.
     */
    private boolean useExpiry;
    AuthSession session;
    /**
     * Set by acquireRegCode and sent with every poll that startTokenRefresh runs.
     */
    private String deviceCode;
    private Runnable pollTask;
    /**
     * Static, like pollIntervalMillis, so polling state is shared across the whole process.
     */
    private static boolean pollingActive = false;
    private NBCAuthData authData;
    /**
     * Holds the milliseconds of polling time left, not the interval between polls.
     */
    private static int pollIntervalMillis = 0;
    /**
     * Created by initialize and lazily by several getters. getAccessToken and signOut require it
     * to exist already.
     */
    UserSessionPrefs storage;

    /**
     * static access to the auth manager
     */
    public static synchronized NBCAuthManager getInstance() {
        return instance;
    }

    /**
     * Call this before startTokenRefresh, because it stores the device_code that polling sends. A
     * response missing either field reports onError(null) instead of a code.
     */
    public void acquireRegCode(final RegCodeCallback callback) {
        authClient.requestDeviceCode(new AuthManager.AuthCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    String regCode = response.getString("user_code");
                    deviceCode = response.getString("device_code");
                    if (callback != null) {
                        callback.onCodeReceived(regCode);
                    }
                } catch (JSONException oops) {
                    if (callback != null) {
                        callback.onError(null);
                    }
                }
            }

            @Override
            public void onError(AuthError error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        }, config.getClientId());
    }

    /**
     * stops any polling that may be happening
     */
    public void stopPolling() {
        // Clearing the flag lets a later startTokenRefresh build a new poll task instead of only
        // resetting the time budget.
        pollingActive = false;
        handler.removeCallbacks(pollTask);
    }

    /**
     * at least one episode must be available
     */
    public boolean hasTrialCredits() {
        // Returns false when there is no trial info or no credit count. For example, a count of 0
        // gives false and a count of 1 gives true.
        UserInfo userInfo = getAuthData().getUserTrialInfo();
        return userInfo != null && userInfo.getCreditsAvailable() != null && Integer
                .valueOf(userInfo.getCreditsAvailable()) > 0;
    }

    public String getUserEmail(Context context) {

        if (storage == null) {
            createStorage(context);
        }

        return storage.getUserEmail();
    }

    public String getAccessToken() {
        // Requires storage to exist, which initialize or one of the lazy getters provides.
        return storage.getUserToken();
    }

    public String getUserIdString() {
        return Long.toString(getUserId());
    }

    /**
     * Returns -1 when no session has been configured yet.
     */
    public long getUserId() {
        if (session != null) {
            return session.getUserId();
        }
        return -1L;
    }

    /**
     * checks if the manager has been configured
     */
    public boolean isConfigured() {
        return config != null;
    }

    public boolean isLoggedIn() {
        // config is tested first, and initialize creates storage right after setting it, so before
        // initialize this returns false without touching storage.
        return config != null && getAccessToken() != null;
    }

    private UserSessionPrefs getStorage(Context context){
        if(storage == null) {
            createStorage(context);
        }
        return storage;
    }

    private void initFacebookAuth(Context context) {
        // initialize calls this only when useExpiry is false, so the Facebook manager receives
        // autoInit false and checks the SDK itself.
        facebookAuth.init(context, useExpiry, config.getFacebookAppId());
    }

    private void createStorage(Context context) {
        storage = new UserSessionPrefs(context);
    }

    public String getIdmId(Context context) {
        if (storage == null) {
            createStorage(context);
        }
        return storage.getIdmId();
    }

    public com.cylara.authentication.managers.FacebookAuthManager getFacebookAuth() {
        return facebookAuth;
    }

    /**
     * returns the auth data holder
     */
    public NBCAuthData getAuthData() {
        // Lazy: after clearAuthData, the next call builds an empty holder, so callers never
        // receive null.
        if (authData == null) {
            authData = new NBCAuthData();
        }
        return authData;
    }

    public String getStoredAccessToken(Context context) {
        // Reads the same storage slot that setDeviceCode writes.
        return getStorage(context).getRegDate();
    }

    private boolean isAuthorizationPending(AuthError error) {
        // Matches the reason ignoring case; startTokenRefresh keeps polling when it matches.
        return error != null && error.getReason() != null && error
                .getReason().equalsIgnoreCase("authorization_pending");
    }

    /**
     * clears auth data
     */
    public void clearAuthData() {
        authData = null;
    }

    /**
     * checks if the shared prefs have stored token
     */
    public static boolean hasStoredToken(SharedPreferences prefs) {
        // Reads the key directly from the given prefs, so it works before initialize has run.
        return prefs.getString("NBC_USER_TOKEN_ID_V2", null) != null;
    }

    private void notifyConversion(Bus dmListener) {
        dmListener.post(new ApiErrorInfo(ApiErrorInfo.ErrorType.CONVERSION));
    }

    public void saveCredentials(Context context, String userToken, String idmId) {

        if (storage == null) {
            createStorage(context);
        }
        // The idmId argument is written to the email slot that getUserEmail reads.
        storage.setUserToken(userToken);
        storage.setUserEmail(idmId);
    }

    /**
     * checks whether an episode is unlocked
     */
    public static boolean isEpisodeUnlocked(String episodeId) {
        UserInfo info = NBCAuthManager.getInstance().getAuthData().getUserTrialInfo();
        // Uses only the trial data held in memory, so it returns false until a profile fetch has
        // stored trial info.
        return info != null && info.getEpisodeArray() != null && info.getEpisodeArray()
                .contains(episodeId);
    }

    /**
     * checks whether playing an episode needs the NBC sign-in: true when the episode is
     * unlocked by the user's NBC trial credits
     */
    public static boolean requiresNBCAuth(String episodeId) {
        return isEpisodeUnlocked(episodeId);
    }

    /**
     * refreshes the NBC profile from the current sign-in state
     */
    public void refreshAuthState() {
        getAuthData().refreshNBCProfile(isLoggedIn());
    }

    /**
     * configures the manager
     */
    public void initialize(@NonNull Context appContext, @NonNull AuthConfig config, String brand,
            SessionCheckCallback callback) {
        // Order matters: restoreSession below needs authClient and storage, so both are created
        // before it runs.
        this.config = config;
        authClient = new AuthManager(appContext, config, brand);
        createStorage(appContext);
        useExpiry = config.usesExpiry();
        session = config.getSession();
        // With useExpiry on, facebookAuth stays null and signOut skips the Facebook logout.
        if (!useExpiry) {
            facebookAuth = com.cylara.authentication.managers.FacebookAuthManager.getInstance();
            initFacebookAuth(appContext);
        }
        restoreSession(callback);
    }

    /**
     * Three outcomes are possible. A stored token with a loaded profile gives (true, profile). A
     * failed profile fetch gives (false, null) after a sign-out. No stored token gives (true,
     * null) at once.
     */
    private void restoreSession(final SessionCheckCallback callback) {
        // check the session (token, user_profile)
        if (isLoggedIn()) {
            fetchCurrentUserProfile(new AuthManager.AuthCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo result) {
                    if (callback != null) {

                        callback.onSessionChecked(true, result);
                    }
                }

                @Override
                public void onError(AuthError error) {
                    if (callback != null) {
                        callback.onSessionChecked(false, null);
                    }
                }
            });
        }
        // notify the app right away of no network session
        else {
            if (callback != null) {
                callback.onSessionChecked(true, null);
            }
        }
    }

    /**
     * get user profile
     */
    public void fetchUserProfile(String token, final AuthManager.AuthCallback<UserInfo> callback) {
        authClient.fetchUserInfo(token, new AuthManager.AuthCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                // A null profile ends here: nothing is stored and the callback is never called.
                if (result == null) {
                    return;
                }
                // The profile email, the IdM id and the in-memory trial info are all stored before
                // the caller hears of success.
                storage.setUserEmail(result.getEmail());
                storage.setIdmId(result.getIdmID());
                getAuthData().setUserTrialInfo(result);
                if (callback != null) {
                    callback.onSuccess(result);
                }

            }

            @Override
            public void onError(AuthError error) {
                // Any profile failure signs out, which clears the stored token before the caller
                // sees the error.
                signOut(null);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    public void fetchCurrentUserProfile(AuthManager.AuthCallback<UserInfo> callback) {
        fetchUserProfile(getAccessToken(), callback);
    }

    /**
     * sign up
     */
    public void signUp(@NonNull final String email, @NonNull final String password,
            @Nullable final SignUpCallback callback) {
        // After sign-up succeeds, this signs in with the same credentials. The caller gets
        // onSignUpComplete and then onSignInSuccess, or on failure a sign-in error rather than a
        // sign-up error.
        authClient.signUp(email, password, new AuthManager.AuthCallback<SignUpResponse>() {
            @Override
            public void onSuccess(SignUpResponse result) {
                signIn(email, password, new SignInCallback() {
                    @Override
                    public void onSignInSuccess(UserInfo authData) {
                        if (callback != null) {
                            callback.onSignUpComplete();
                            callback.onSignInSuccess(authData);
                        }

                    }

                    @Override
                    public void onSignInError(AuthError error) {
                        if (callback != null) {
                            callback.onSignInError(error);
                        }
                    }

                    @Override
                    public void onSignInStarted() {
                        if (callback != null) {
                            callback.onSignInStarted();
                        }
                    }
                });
            }

            @Override
            public void onError(AuthError error) {
                // Attaches the attempted email to the error before reporting it.
                error.setUserEmail(email);
                if (callback != null) {
                    callback.onSignUpError(error);
                }
            }
        });
    }

    /**
     * sign in. finalizes using auth, the sign in
     */
    public void signIn(@NonNull final String email, @NonNull final String password,
            final SignInCallback callback) {
        signInInternal(email, password, null, false, callback);
    }

    /**
     * sign in entry point shared with the facebook flow
     *
     * @param userEmail        the email, or the facebook token for a facebook sign in
     * @param password         the password, null for a facebook sign in
     * @param facebookEmail    the email returned by facebook, if any
     * @param isFacebookSignUp whether this sign in belongs to a sign up
     * @param callback         notified of the sign in result
     */
    void signInInternal(@NonNull final String userEmail, @Nullable final String password,
            @Nullable final String facebookEmail, boolean isFacebookSignUp,
            final SignInCallback callback) {
        signInWithCallbacks(userEmail, password, facebookEmail, isFacebookSignUp, callback, null);
    }

    private void signInWithCallbacks(@NonNull final String email,
            @Nullable final String password, @Nullable final String fallbackEmail,
            boolean isSignUp, final SignInCallback callback,
            final SignUpCallback signUpCallback) {
        // The returned token is handled by SignInTokenCallback. signInInternal passes null for
        // signUpCallback, so failures on that path reach the SignInCallback.
        authClient.signIn(email, password, isSignUp, new SignInTokenCallback(this, email,
                fallbackEmail, callback, isSignUp, signUpCallback));
    }

    public void requestUserId(final UserIdCallback callback, Context context) {
        // getUserEmail reads the stored email (and creates the storage); the IdM id is read from storage.
        submitProfile(getUserEmail(context), storage.getIdmId(), callback);
    }

    public void submitProfile(String email, String idmId, final UserIdCallback callback) {
        // Reports the session's user id as read after linking, not any value returned by the link
        // call itself.
        session.linkAccount(email, idmId, new AuthSession.LinkCompleteCallback() {
            @Override
            public void onLinked() {
                if (callback != null) {
                    callback.onUserId(session.getUserId());
                }
            }
        });
    }

    public void validateToken(final TokenValidationCallback callback) {
        AuthManager.AuthCallback<NBCValidateSession> callback2 =
                new AuthManager.AuthCallback<NBCValidateSession>() {
                    @Override
                    public void onSuccess(NBCValidateSession result) {
                        // With expiry on, the token counts as valid while expiresIn is above 0, so
                        // 0 is invalid. Otherwise the server's isValid flag decides. Invalid
                        // results go through onError(null), which signs out and reports false.
                        if (useExpiry) {
                            Log.i("NBCAuthManager",
                                    "on token validation " + result.getExpiresIn());
                            if (result.getExpiresIn() > 0) {
                                callback.onValidated(true);
                            } else {
                                // not valid
                                onError(null);
                            }
                        } else {
                            Log.i("NBCAuthManager",
                                    "on token validation " + result.getIsValid());
                            if (result.getIsValid()) {
                                callback.onValidated(true);
                            } else {
                                // not valid
                                onError(null);
                            }
                        }
                    }

                    @Override
                    public void onError(AuthError error) {
                        // the token is not valid
                        signOut(null);
                        callback.onValidated(false);
                    }
                };
        authClient.validateSession(getAccessToken(), callback2, useExpiry);
    }

    public void signOut(final SignOutCallback callback) {
        clearAuthData();
        if (facebookAuth != null) {
            facebookAuth.logOutIfSdkActive();
        }
        LogoutResultCallback logoutCallback = new LogoutResultCallback(this, callback);
        // In-memory and Facebook state are cleared first. The token is read before the stored copy
        // is nulled, so the logout request still carries it.
        java.lang.String token = getAccessToken();
        authClient.logout(token, logoutCallback, useExpiry);
        // remove from the prefs the info
        storage.setUserToken(null);
        // The stored email is kept; only the token, the IdM id and the smart lock flag are reset.
        // This happens right away, without waiting for the logout reply.
        storage.setIdmId(null);
        storage.setSmartLock(false);
    }

    public void updateProfile(String firstName, String lastName, String userName,
            String phoneNo, String address1,
            String address2, String city, String state, String zipCode) {
        authClient
                .sendBouncerRequest(firstName, lastName, userName, phoneNo,
                        address1, address2, city, state, zipCode);
    }

    public void startTokenRefresh(final Bus dmListener) {
        if (!pollingActive) { // not going on the task
            pollingActive = true;
            // Sets the budget in milliseconds. For example, a 300 s timeout with a 5 s interval
            // allows 60 retries after 403 replies. Retries on authorization_pending ignore the
            // budget but still reduce it.
            pollIntervalMillis = config.getPollTimeoutSeconds() * 1000;
            pollTask = new Runnable() {
                @Override
                public void run() {
                    authClient.checkAuthentication(config.getClientId(), config.getClientSecret(),
                            deviceCode, new AuthManager.AuthCallback<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject result) {
                                    // Any success reply ends polling, even one missing a token
                                    // field. The CONVERSION event and the login only follow a
                                    // complete reply.
                                    try {
                                        String token = result.getString("access_token");
                                        String refreshToken = result.getString("refresh_token");
                                        notifyConversion(dmListener); //notifies conversion
                                        storage.setUserToken(token);
                                        onLoginComplete(dmListener, token,refreshToken);
                                    } catch (JSONException oops) {
                                    }
                                    //regardless stop here
                                    stopPolling();
                                    pollingActive = false;
                                }

                                @Override
                                public void onError(AuthError error) {
                                    // Retries after one interval on authorization_pending, or on a
                                    // 403 while budget remains; each retry subtracts one interval.
                                    // Any other error stops polling by clearing the flag.
                                    if (isAuthorizationPending(error) || (isForbidden(error)
                                            && pollIntervalMillis > 0)) {
                                        // Removing any pending task first ensures only one poll is
                                        // ever queued.
                                        handler.removeCallbacks(pollTask);
                                        handler.postDelayed(pollTask,
                                                config.getPollIntervalSeconds() * 1000);
                                        pollIntervalMillis =
                                                pollIntervalMillis
                                                        - (config.getPollIntervalSeconds() * 1000);
                                    } else {
                                        pollingActive = false;
                                    }
                                }
                            });
                }
            };
            // The first poll waits one full interval before running.
            handler.postDelayed(pollTask, config.getPollIntervalSeconds() * 1000);
        } else { // just reset the polling
            // Resets the remaining time, so an active poll gets a full timeout again.
            pollIntervalMillis = config.getPollTimeoutSeconds() * 1000;
        }

    }

    private boolean isForbidden(AuthError error) {
        return error != null && error.getCode() == 403;
    }

    /**
     * Listeners receive AUTHENTICATION either after the account is linked or right after a failed
     * profile fetch. In the failure case fetchUserProfile has already signed out.
     */
    private void onLoginComplete(final Bus dmListener, final String token,String refreshToken) {
        // success and next call now to update all tracking values
        // get the user profile. when that is done, update session and notify of login success
        fetchCurrentUserProfile(new AuthManager.AuthCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                getAuthData().refreshNBCProfile(true);
                // now update user ID, but not notifying the active UI
                submitProfile(result.getEmail(), result.getIdmID(),
                        new UserIdCallback() {
                            @Override
                            public void onUserId(long userId) {
                                // notify of login success
                                dmListener.post(
                                        new ApiErrorInfo (ApiErrorInfo.ErrorType.AUTHENTICATION));

                            }
                        });
            }

            @Override
            public void onError(AuthError error) {
                // notify regardless
                dmListener.post(new ApiErrorInfo(ApiErrorInfo.ErrorType.AUTHENTICATION));
            }
        });
    }

    /**
     * stores the given value in prefs
     */
    public void setDeviceCode(String deviceCode) {
        // Before storage exists, the value is dropped. getStoredAccessToken reads it back.
        if(storage != null) {
            storage.setRegDate(deviceCode);
        }
    }

    public static interface SignUpCallback extends SignInCallback {


        void onSignUpComplete();

        void onSignUpError(AuthError error);

        @Override
        void onSignInStarted();
    }

    public static interface SignInCallback {


        void onSignInSuccess(UserInfo authData);

        void onSignInError(AuthError error);

        void onSignInStarted();
    }

    public static interface SessionCheckCallback {

        /**
         * valid is true both for a restored session and when no token is stored; only authData
         * tells the two cases apart.
         */
        void onSessionChecked(boolean valid, UserInfo authData);
    }

    public static interface TokenValidationCallback {

        void onValidated(boolean valid);
    }

    public static interface UserIdCallback {

        void onUserId(long userId);
    }

    public static interface SignOutCallback {

        /**
         * Receives the session's user id once the session reports it is ready after logout.
         */
        void onSuccess(long userId);

        void onFailure();
    }

    public static interface RegCodeCallback {

        void onCodeReceived(String code);

        void onError(AuthError error);
    }
}
