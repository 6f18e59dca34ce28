/*
 * Turns sign-in and sign-up results from the auth manager into analytics events and user-facing
 * AuthMessages, and leaves the display of those messages to subclasses through showMessage and
 * showErrorMessage. Success handlers set the Branch identity and record completion with
 * MParticleAnalytics. Error handlers log the response, map its HTTP-style code to a message type
 * and report some failures as analytics errors. Success and conversion data come from the auth
 * data of the NBCAuthManager singleton, while the injected manager supplies the user id.
 */
package com.cylara.commonui.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.authentication.dataaccess.model.AuthError;
import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.MParticleAuthManager;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.callbacks.AuthListener;
import com.cylara.logic.analytics.AnalyticsEvent;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.model.AuthMessage;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.util.AuthWindow;

import io.branch.referral.Branch;

/**
 * Abstract {@link NBCAuthManager.SignUpCallback} implementation with the shared authentication event handling.
 */
public abstract class BaseAuthCallback implements NBCAuthManager.SignUpCallback {

    /**
     * May be null. The base class never calls it itself; subclasses reach it through the two
     * display hooks.
     */
    @Nullable
    protected final AuthListener listener;
    protected final NBCAuthManager authManager;
    protected final Context context;

    public BaseAuthCallback(NBCAuthManager authManager, @Nullable AuthListener listener, Context context) {

        this.authManager = authManager;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Builds a REGISTRATION error event from the response's message and numeric code. It is
     * skipped entirely when context is null.
     */
    private void reportRegistrationError(AuthError response) {
        if (context != null) {
            AnalyticsEvent event = new AnalyticsEvent(
                AnalyticsEvent.EventSection.REGISTRATION,
                AnalyticsEvent.EventSource.IDM,
                response.getMessage(),
                response.getCode()
            );

            MParticleAnalytics.trackError(context.getApplicationContext(), event);
        }
    }

    private void trackSignInComplete() {
        NBCAuthData data = NBCAuthManager.getInstance().getAuthData();

        // The season goes through String.valueOf, so the event always receives it as text.
        MParticleAnalytics.trackAuthenticationSuccess(context, data.getShow(),
                String.valueOf(data.getSeason()), data.getVideoId(),
                data.getPageBrand(), data.getSignInType());
    }

    private void trackSignUpComplete() {
        // The auth data reference is taken before signOut runs, and the registration event is
        // tracked with that reference.
        NBCAuthData data = NBCAuthManager.getInstance().getAuthData();

        // A completed sign-up ends with the session signed out, and this happens before the
        // registration event is tracked.
        NBCAuthManager.getInstance().signOut(null);
        MParticleAnalytics.trackRegistrationSuccess(context, data);
    }


    // NBCAuthManager.SignUpCallback interface implementation.


    @Override
    public void onSignInSuccess(UserInfo response) {
        // Passes the user id to Branch.
        Branch.getInstance().setIdentity(this.authManager.getUserIdString());
        // Identity is set first, then the success event is tracked from the singleton's auth data,
        // then audiences are fetched.
        trackSignInComplete();

        LaunchDarklyManager2.fetchAudiences();
    }

    @Override
    public void onSignInError(AuthError response) {

        // Every non-null error is reported to analytics under SIGN_IN before any message is
        // chosen, with the code passed as text, so 401 becomes "401".
        if (response != null) {
            Log.d("AuthAnalytics", "SignInFrag SignIn call 'onError()' code:"
                    + response.getCode() + ", " + response.getMessage());
            reportSignInError(response.getReason(), String.valueOf(response.getCode()));
        }
        else {
            Log.d("AuthAnalytics", "SignInFrag SignIn call 'onSuccess(), response null.'");
        }

        AuthMessage message;

        if (response != null) {
            final int errorCode = response.getCode();

            // Codes 401 and 400 show their message and return at once. Code 403 and any other code
            // break out to the shared showErrorMessage call at the end, so each path shows exactly
            // one message. For example, code 500 falls to default and shows CONNECTION_FAILED.
            switch (errorCode) {
                case 401:
                    message = AuthMessage.buildAuthMessage(context.getApplicationContext(),
                            AuthMessage.AuthMessageType.UNAUTHORIZED);
                    showErrorMessage(message);
                    return;

                case 400:
                    message = AuthMessage.buildAuthMessage(context.getApplicationContext(),
                            AuthMessage.AuthMessageType.BAD_REQUEST);
                    showErrorMessage(message);
                    return;

                case 403:
                    message = AuthMessage.buildAuthMessage(context.getApplicationContext(),
                            AuthMessage.AuthMessageType.CONFLICT);
                    break;

                default:
                    message = AuthMessage.buildAuthMessage(context.getApplicationContext(),
                            AuthMessage.AuthMessageType.CONNECTION_FAILED);
            }
        }
        else {
            // A null response is treated like a connection failure and is not reported to
            // analytics.
            message = AuthMessage.buildAuthMessage(context.getApplicationContext(),
                    AuthMessage.AuthMessageType.CONNECTION_FAILED);
        }

        showErrorMessage(message);
    }

    @Override
    public void onSignInStarted() {
        SharedPreferences sp = AppPreferences.getPreferences();
        // apply() writes the flag asynchronously, and the conversion is then tracked with the
        // singleton's auth data.
        sp.edit().putBoolean("User Converted", true).apply();

        NBCAuthData data = NBCAuthManager.getInstance().getAuthData();
        MParticleAnalytics.trackConversion(context, data);
    }

    /**
     * Passes the auth manager key to Branch, if there is one, and tracks the completed sign up.
     */
    @Override
    public void onSignUpComplete() {

        String authMgrKey = MParticleAuthManager.getAuthManagerKey();

        if (authMgrKey != null) {
            Branch.getInstance().setIdentity(authMgrKey);
        }

        trackSignUpComplete();
    }

    @Override
    public void onSignUpError(@Nullable AuthError response) {

        AuthMessage msg;

        if (response != null) {
            Log.d(BaseAuthCallback.class.getSimpleName(), "SignUpFrag SignUp call 'onError()' code:"
                    + response.getCode() + ", " + response.getMessage());

            final int errorCode = response.getCode();

            // Unlike sign-in, analytics only see 403 and unlisted codes here; 400 and 401 show a
            // message without any report. A 403 shows CONFLICT first, then reports, and returns
            // before the shared showMessage. A code such as 502 shows CONNECTION_FAILED and is
            // reported as a registration error.
            switch (errorCode) {
                case 400:
                    msg = AuthMessage.buildAuthMessage(context.getApplicationContext(),
                            AuthMessage.AuthMessageType.BAD_REQUEST);
                    break;

                case 403:
                    msg = AuthMessage.buildAuthMessage(context.getApplicationContext(),
                            AuthMessage.AuthMessageType.CONFLICT);

                    showMessage(msg);
                    reportSignUpConflict(response, response.getUserEmail());
                    return;

                case 401:
                    msg = AuthMessage.buildAuthMessage(context.getApplicationContext(),
                            AuthMessage.AuthMessageType.UNAUTHORIZED);
                    break;

                default:
                    msg = AuthMessage.buildAuthMessage(context.getApplicationContext(),
                            AuthMessage.AuthMessageType.CONNECTION_FAILED);

                    reportRegistrationError(response);
                    break;
            }
        }
        else {
            // A null response shows CONNECTION_FAILED with no log line and no analytics report.
            msg = AuthMessage.buildAuthMessage(context.getApplicationContext(),
                    AuthMessage.AuthMessageType.CONNECTION_FAILED);
        }

        showMessage(msg);
    }

    /**
     * Called only from onSignInError, with the code already converted to text. It does nothing
     * without a context.
     */
    private void reportSignInError(String reason, String code) {

        if (context != null) {
            AnalyticsEvent event = new AnalyticsEvent(
                AnalyticsEvent.EventSection.SIGN_IN,
                AnalyticsEvent.EventSource.IDM,
                reason,
                code
            );

            MParticleAnalytics.trackError(context.getApplicationContext(), event);
        }
    }

    /**
     * Builds the same REGISTRATION event shape as reportRegistrationError, from the response's
     * message and code.
     */
    private void reportSignUpConflict(AuthError response, String userEmail) {
        if (context != null) {
            AnalyticsEvent event = new AnalyticsEvent(
                AnalyticsEvent.EventSection.REGISTRATION,
                AnalyticsEvent.EventSource.IDM,
                response.getMessage(),
                response.getCode()
            );

            MParticleAnalytics.trackError(context.getApplicationContext(), event);
        }
    }

    /**
     * Subclasses decide how a message reaches the user. Sign-up results arrive through this hook.
     */
    abstract protected void showMessage(@NonNull AuthMessage message);

    /**
     * Sign-in errors arrive through this hook, so a subclass can present them differently from
     * sign-up messages.
     */
    abstract protected void showErrorMessage(AuthMessage message);
}
