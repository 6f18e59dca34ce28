/*
 * Tracks app lifecycle callbacks to notice when the app goes to the background and to decide what
 * to do on the next resume. onTrimMemory sets a static flag and records the time at a background
 * trim level. onActivityResumed reads both values. If the recorded time is past the 2*60*60
 * window, it clears session state and restarts the process. Otherwise, after a background trip, it
 * re-ensures CloudPath, tracks a launch, refreshes the device token and checks that the login is
 * still valid. The state is static, so every instance shares it.
 */
package com.cylara.commonui;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import auth.manager.AuthManager;
import com.cylara.authentication.dataaccess.model.AuthError;
import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.MParticleAuthManager;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.analytics.IdentityManager;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.managers.NavigationManager;
import com.cylara.logic.managers.aws.kinesis.KinesisManager;
import com.cylara.logic.util.AuthWindow;
import com.cylara.logic.util.DebugLog;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    private static final String logTag = ActivityLifecycleTracker.class.getSimpleName();

    /**
     * Set only in onTrimMemory and cleared at the end of every resume that does not restart, so
     * the post-background work runs once per trip to the background.
     */
    private static boolean wentToBackground = false;
    /**
     * Set on RUNNING_LOW or RUNNING_CRITICAL trims and read only for the resume log line.
     */
    private static boolean lowMemory = false;
    /**
     * Set once per background trip by markBackgroundTime and compared against the window in
     * onActivityResumed.
     */
    private static long backgroundStartTime;

    /**
     * Starts the navigation activity, finishes this one, then ends the process with
     * System.exit(0). Code after a call to this method does not run.
     */
    private void restartApp(Activity activity){
        DebugLog.debug(logTag, "restartApp");
        Intent intent = new Intent(activity.getBaseContext(), NavigationManager.getInstance().getClassProvider().getActivityClass());
        activity.startActivity(intent);
        activity.finish();
        System.exit(0);
    }

    /**
     * Session state has to be cleared before restartApp, because the process exits inside it.
     */
    private void restartAppFromResume(Activity activity) {
        DebugLog.debug(logTag, "restartApp");
        clearSessionState();
        restartApp(activity);
    }

    /**
     * A launch is tracked only when CloudPathManager reports ready; hasDeeplink holds nothing but
     * that readiness.
     */
    private void handleForegroundDeepLink(Activity activity) {
        boolean hasDeeplink = CloudPathManager.getInstance().isReady();
        if (hasDeeplink) {
            DebugLog.debug(logTag, "APP_WENT_TO_FOREGROUND");
            Log.d("DeepLinkInfo", "Main Activity - Open");
            MParticleAnalytics.trackLaunch(activity.getApplicationContext());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        DebugLog.debug(logTag, "APP_CREATED");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        DebugLog.debug(logTag, "APP_DESTROYED");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        DebugLog.debug(logTag, "APP_PAUSED");

        // Runs on every pause while the flag is on, so initialize is called again each time.
        if (LaunchDarklyManager2.isKinesisLoggingEnabled()) {
            KinesisManager.getInstance().initialize(activity.getBaseContext());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        DebugLog.debug(logTag, "APP_RESUMED");
        // For example, a background trip recorded at time T leads to isExpired(T, 7200) on resume.
        // If that is true, this branch restarts the app, and the reset of wentToBackground below
        // is never reached.
        if (wentToBackground && AuthWindow.isExpired(backgroundStartTime, 2*60*60)) {
            Log.i("[NBCLifeCycleHandler]", "onActivityResumed : " + AuthWindow.currentTime() + " : isLowOnMemory is " + (lowMemory ? "true" : "false"));
            restartAppFromResume(activity);
        } else {
            if (wentToBackground) {
                CloudPathManager.getInstance().getAuthManager().ensureCloudPath();
                handleForegroundDeepLink(activity);
            }

            // The token is refreshed after every background trip, and also on any resume while no
            // token is set.
            if (wentToBackground || AppConfig.getInstance().getDeviceToken() == null) {
                AppConfig.getInstance().setDeviceToken(MParticleAuthManager.getInstance().getSessionId());
            }

            if (wentToBackground && NBCAuthManager.getInstance().isLoggedIn()) {
                // Retrieve profile data will validate session token
                NBCAuthManager.getInstance().fetchCurrentUserProfile(new AuthManager.AuthCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        Log.i("[NBCLifeCycleHandler]", "onActivityResumed : IDM session token still valid");
                    }

                    @Override
                    public void onError(AuthError authError) {
                        // The user id is read before clearAuthData runs. Long.valueOf throws
                        // NumberFormatException on an id that is not numeric, and then the
                        // sign-out tracking and clearing below it are skipped.
                        CloudPathManager.getInstance().setParticleId(Long.valueOf(NBCAuthManager.getInstance().getUserId()));
                        MParticleAnalytics.trackSignOut(activity.getBaseContext());
                        NBCAuthManager.getInstance().clearAuthData();
                    }
                });
            }
        }
        wentToBackground = false;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        DebugLog.debug(logTag, "APP_SAVEDSTATE");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        DebugLog.debug(logTag, "APP_STARTED " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        DebugLog.debug(logTag, "APP_STOPPED");
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onLowMemory() {
        DebugLog.debug(logTag, "APP_LOW_MEMORY");
    }

    /**
     * Only the first background-level trim in a trip records the time. With UI_HIDDEN at t0 and
     * COMPLETE at t1, backgroundStartTime stays t0, so the window counts from the first trim.
     */
    @Override
    public void onTrimMemory(int level) {
        if (isBackgroundTrimLevel(level) && wentToBackground == false) {
            DebugLog.debug(logTag, "APP_WENT_TO_BACKGROUND");

            wentToBackground = true;
            markBackgroundTime();
        }

        // Checked separately from the background flag, so a low-memory trim can happen while the
        // app is in the foreground.
        if (level == TRIM_MEMORY_RUNNING_LOW || level == TRIM_MEMORY_RUNNING_CRITICAL) {
            lowMemory = true;
        }
    }

    private void markBackgroundTime() {
        backgroundStartTime = AuthWindow.currentTime();
        Log.i("[NBCLifeCycleHandler]", "startTimingInBg : " + backgroundStartTime);
    }

    /**
     * Clears the config, releases CloudPath, clears auth data and resets identity, in that order.
     */
    private void clearSessionState() {
        AppConfig.getInstance().clearConfig();
        CloudPathManager.getInstance().release();
        NBCAuthManager.getInstance().clearAuthData();
        IdentityManager.reset();
    }

    /**
     * Only UI_HIDDEN and COMPLETE count as going to the background. Every other level, including
     * RUNNING_LOW, returns false.
     */
    private boolean isBackgroundTrimLevel(int level) {
        switch (level) {
            case TRIM_MEMORY_UI_HIDDEN:
                return true;
            case TRIM_MEMORY_COMPLETE:
                return true;
        }

        return false;
    }
}
