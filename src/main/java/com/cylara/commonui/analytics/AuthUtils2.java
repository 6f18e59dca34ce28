package com.cylara.commonui.analytics;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.callbacks.AuthListener;
import com.cylara.logic.managers.NavigationManager;
import com.cylara.logic.model.Video;
import com.cylara.logic.preferences.AppPreferences;

/**
 * Provider (MVPD) sign-in state and the steps that go with it: whether a video is locked for the
 * user, starting the provider sign-in, and the analytics context of the video being unlocked.
 */
public final class AuthUtils2 {

    private AuthUtils2() {
    }

    /**
     * Whether the user is signed in with a TV provider.
     */
    public static boolean isMvpdLoggedIn() {
        return CloudPathManager.getInstance().getAuthManager().isAuthenticated();
    }

    /**
     * A locked video stays locked until the user is signed in with a provider.
     */
    public static boolean isVideoLocked(Video video) {
        // A null video counts as unlocked, and so does any video once a provider sign-in exists.
        return video != null && video.isLocked() && !isMvpdLoggedIn();
    }

    /**
     * Records the video the sign-in is for, so the auth analytics describe it.
     */
    public static void updateVideoAnalytics(Video video) {
        // Without a video, the earlier analytics context is left as it was.
        if (video == null) {
            return;
        }
        NBCAuthManager.getInstance().getAuthData().updateDataFromItemClicked(video.getTitle(), video.getIntSeasonNumber(), video.getGuid(), video.getBrand());
    }

    /**
     * The player asks for a sign-in for the video.
     */
    public static void onLoginRequested(Video video) {
        // The referrer is set before the video details; a null video counts as a VOD asset.
        MParticleAnalytics.setRegistrationReferrer(video != null && video.isLive() ? "Live Stream" : "VOD Asset");
        updateVideoAnalytics(video);
    }

    /**
     * After an account sign-in: the listener hears the flow finish.
     */
    public static void runAuthGated(Context context, AuthListener listener) {
        // No sign-in step runs here: the listener hears the finish at once, and a null listener
        // means nothing happens.
        if (listener != null) {
            listener.onAuthFinished();
        }
    }

    /**
     * Starts the provider sign-in screen.
     */
    public static void startMvpdLogin(Activity activity) {
        // The referrer is set first so the sign-in's analytics carry it.
        MParticleAnalytics.setRegistrationReferrer("MVPD Login");
        CloudPathManager.getInstance().getAuthManager().startAuthentication(activity,
                NavigationManager.getInstance().getClassProvider().getMvpdActivityClass(), "mainAuthentication");
    }

    /**
     * Tells the user they were signed out (once: the pending flag is cleared).
     */
    public static void showSignOutDialog(Activity activity) {
        // The flag is cleared before the dialog shows, so it is not shown again even if the screen
        // goes away before OK.
        AppPreferences.getPreferences().edit().putBoolean("signOutDialog", false).apply();
        new AlertDialog.Builder(activity)
                .setMessage("You have been signed out.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
