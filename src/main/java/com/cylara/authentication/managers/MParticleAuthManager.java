/*
 * Wraps the mParticle SDK as the app's identity session: it starts the SDK, logs a user in by
 * email and customer id, and logs them out. initialize stores the credentials, creates a session
 * id and builds an identify request; startMParticle turns these into SDK options, and the outcome
 * of that first identify is passed to the registered ValidationCallback as true or false. Login
 * and logout failures caused by unknown or throttle errors (and server errors, for logout) are
 * retried up to 5 times through static counters. setUploadInterval and setAttributionListener only
 * take effect if they are called before initialize, because their values are read only when the
 * options are built.
 */
package com.cylara.authentication.managers;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.logic.AppResources;
import com.mparticle.AttributionListener;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.mparticle.identity.BaseIdentityTask;
import com.mparticle.identity.IdentityApi;
import com.mparticle.identity.IdentityApiRequest;
import com.mparticle.identity.IdentityApiResult;
import com.mparticle.identity.IdentityHttpResponse;
import com.mparticle.identity.MParticleUser;
import com.mparticle.identity.TaskFailureListener;
import com.mparticle.identity.TaskSuccessListener;
import com.mparticle.networking.DomainMapping;
import com.mparticle.networking.NetworkOptions;

import java.util.Date;
import java.util.UUID;

public class MParticleAuthManager implements AuthSession {
    private static int loginRetryCount = 0;
    private static int logoutRetryCount = 0;

    private static final MParticleAuthManager instance = new MParticleAuthManager();

    /**
     * Computed once when the class loads, from the user id NBCAuthManager holds at that moment, so
     * a later change of that id is not seen here.
     */
    private static final String authManagerKey = String.valueOf(NBCAuthManager.getInstance().getUserId());

    /**
     * Receives the result of the identify call made at SDK start. It is set by setAuthListener, or
     * by startMParticle when none is set yet.
     */
    private ValidationCallback authListener = null;

    /**
     * Reports a failed start-up identify to authListener as false. If no listener is set, the
     * result is dropped.
     */
    private final TaskFailureListener failureListener = new TaskFailureListener() {
        @Override
        public void onFailure(IdentityHttpResponse identityHttpResponse) {
            if (authListener != null) {
                authListener.onResult(false);
            }
        }
    };
    /**
     * Reports a successful start-up identify to authListener as true.
     */
    private final TaskSuccessListener successListener = storedUser -> {
        if (authListener != null) {
            authListener.onResult(true);
        }
    };
    private String apiKey;
    private String apiSecret;
    private String sessionId;
    private int uploadInterval;
    private AttributionListener attributionListener;

    public static synchronized MParticleAuthManager getInstance() {
        return instance;
    }

    public static String getAuthManagerKey() {
        return authManagerKey;
    }

    @Override
    public long getUserId() {
        MParticleUser user = MParticle.getInstance().Identity().getCurrentUser();
        // Returns -1 when the SDK has no current user.
        return user != null ? user.getId() : -1;
    }

    public void initialize(@NonNull Context context, @Nullable String customerId, @Nullable String email, @NonNull String androidKey, @NonNull String androidSecret) {
        this.apiKey = androidKey;
        this.apiSecret = androidSecret;

        // A fresh random UUID on each initialize. getSessionId returns null until initialize has
        // run.
        instance.sessionId = UUID.randomUUID().toString();

        IdentityApiRequest identityApiRequest = null;
        // Both values are needed to identify a known user. If either is null, the request stays
        // null and startMParticle falls back to an empty-user identify.
        if (customerId != null && email != null) {
            identityApiRequest = IdentityApiRequest.withEmptyUser().email(email).customerId(customerId).build();
        }

        startMParticle(context, identityApiRequest, null);
    }

    public boolean isLoggedIn() {
        MParticleUser user = MParticle.getInstance().Identity().getCurrentUser();
        return user != null;
    }

    public void setAuthListener(ValidationCallback authListener) {
        this.authListener = authListener;
    }

    public void setUploadInterval(int uploadInterval) {
        this.uploadInterval = uploadInterval;
    }

    private void startMParticle(@NonNull Context context, @Nullable IdentityApiRequest identityApiRequest, @Nullable final ValidationCallback result) {
        // An already registered listener takes precedence over the result argument. initialize
        // passes null, so that call never replaces the listener.
        if (this.authListener == null) {
            this.authListener = result;
        }

        if (identityApiRequest == null) {
            identityApiRequest = IdentityApiRequest.withEmptyUser().build();
        }

        // Identity calls are mapped to the authority (host and optional port) of the backend base
        // URL, with the backend certificate attached to that mapping. Credentials, attribution
        // listener and upload interval are read from fields, so they must be set before this
        // point.
        MParticleOptions options = MParticleOptions.builder(context)
                .credentials(apiKey, apiSecret)
                .attributionListener(attributionListener)
                .identify(identityApiRequest)
                .identifyTask(new BaseIdentityTask()
                        .addFailureListener(failureListener)
                        .addSuccessListener(successListener))
                .uploadInterval(uploadInterval)
                .logLevel(MParticle.LogLevel.VERBOSE)
                .networkOptions(NetworkOptions.builder()
                        .addDomainMapping(DomainMapping.identityMapping(Uri.parse(context.getString(AppResources.backend_base_url)).getEncodedAuthority())
                                .addCertificate("backend", context.getString(AppResources.backend_certificate))
                                .build())
                        .build())
                .build();

        MParticle.start(options);
    }

    /**
     * Logs in with email and customer id. callback.onLinked runs only on success; no callback is
     * made when the login fails.
     */
    public void linkAccount(final String email, final String customerId, final LinkCompleteCallback callback) {
        Log.d("[MPManager]", "loginUser started");
        Log.d("[User].userId", String.valueOf(getUserId()));

        final java.util.Date startTime = new Date();

        IdentityApiRequest request = IdentityApiRequest.withEmptyUser()
                .email(email)
                .customerId(customerId)
                .build();

        MParticle.getInstance().Identity()
                .login(request)
                .addFailureListener(new TaskFailureListener() {
                    @Override
                    public void onFailure(IdentityHttpResponse result) {
                        // Elapsed time is in whole seconds by integer division, e.g. 2500 ms gives
                        // 2.
                        Log.d("[MPManager]", "loginUser failed is finished in " + (new Date().getTime() - startTime.getTime()) / 1000 + " seconds");


                        // Only unknown and throttle errors are retried, with the same arguments.
                        // The counter is static, so it is shared across calls: a first attempt
                        // plus 5 retries makes 6 requests at most before it resets.
                        if (result.getHttpCode() == IdentityApi.UNKNOWN_ERROR || result.getHttpCode() == IdentityApi.THROTTLE_ERROR) {
                            if (loginRetryCount < 5) {
                                loginRetryCount += 1;
                                linkAccount(email, customerId, callback);
                            } else {
                                // When the fifth retry also fails the counter returns to 0, so a
                                // later call can start another round of up to 5 retries.
                                loginRetryCount = 0; //reset
                            }
                        } else {
                            // Any other error ends the attempt and clears the counter for the next
                            // call.
                            loginRetryCount = 0; //reset
                            Log.d("[MPManager].idUser", result.getErrors().toString());
                        }

                    }
                })
                .addSuccessListener(new TaskSuccessListener() {
                    @Override
                    public void onSuccess(IdentityApiResult result) {
                        loginRetryCount = 0; //reset

                        Log.d("[MPManager]", "loginUser succeeded is finished in " + (new Date().getTime() - startTime.getTime()) / 1000 + " seconds");

                        if (callback != null) {
                            callback.onLinked();
                        }

                        Log.d("[MPManager].api.userId", Long.toString(result.getUser().getId()));
                        Log.d("[MPManager].userId", String.valueOf(getUserId()));
                    }
                });
    }

    /**
     * Logs out the current user with an empty request and calls onReady on success. Unknown,
     * throttle and server errors are retried up to 5 times, but only when a callback was given.
     */
    @Override
    public void addSessionListener(final ReadyCallback callback) {
        Log.d("[MPManager]", "logoutUser started. logoutRetryCount == " + logoutRetryCount);

        final java.util.Date startTime = new java.util.Date();

        IdentityApiRequest request = IdentityApiRequest.withEmptyUser().build();

        MParticle.getInstance().Identity()
                .logout(request)
                .addSuccessListener(new TaskSuccessListener() {
                    @Override
                    public void onSuccess(IdentityApiResult result) {
                        Log.d("[MPManager]", "logoutUser succeeded is finished in " + ((new java.util.Date().getTime()) - startTime.getTime()) / 1000 + " seconds");

                        if (callback != null) {
                            // The retry counter is cleared here only when a callback is present.
                            logoutRetryCount = 0; //reset
                            callback.onReady();
                        }

                        Log.d("[MPManager].api.userId", Long.toString(result.getUser().getId()));
                        Log.d("[MPManager].userId", getUserId() + "");
                    }
                })
                .addFailureListener(new TaskFailureListener() {
                    @Override
                    public void onFailure(IdentityHttpResponse result) {
                        Log.d("[MPManager]", "logoutUser failed is finished in " + ((new java.util.Date().getTime()) - startTime.getTime()) / 1000 + " seconds");

                        if (result.getHttpCode() == IdentityApi.UNKNOWN_ERROR || result.getHttpCode() == IdentityApi.THROTTLE_ERROR || result.getHttpCode() == IdentityApi.SERVER_ERROR) {
                            if (callback != null && logoutRetryCount < 5) {
                                logoutRetryCount += 1;
                                addSessionListener(callback);
                            } else if (logoutRetryCount >= 5) {
                                logoutRetryCount = 0; //reset
                            }
                        }

                        Log.d("[MPManager].logoutUser", result.getErrors().toString());
                    }
                });
    }

    public void setAttributionListener(AttributionListener attributionListener) {
        this.attributionListener = attributionListener;
    }

    public String getSessionId() {
        return sessionId;
    }
}
