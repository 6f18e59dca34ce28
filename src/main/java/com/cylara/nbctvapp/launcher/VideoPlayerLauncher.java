/*
 * Video launcher that finds the player activity class through a string resource and adjusts how
 * playback and provider sign-in are started.
 */
package com.cylara.nbctvapp.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.video.launch.VideoLauncher;
import com.cylara.logic.model.Video;
import com.nbcu.tve.oxygentv.androidtv.R;

public class VideoPlayerLauncher extends VideoLauncher {

    public VideoPlayerLauncher(Video video) {
        super(video);
    }

    @Override
    protected Class getLivePlayerClass(Resources resources) {
        // Loads the class named by the VideoPlayerActivity_class_name resource through reflection,
        // and falls back to the built-in VideoPlayerActivity when no class has that name.
        String className = resources.getString(R.string.VideoPlayerActivity_class_name);
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return com.cylara.nbctvapp.activity.VideoPlayerActivity.class;
        }
    }

    @Override
    protected Class getPlaybackClass(Resources resources) {
        // Same lookup and fallback as for live playback.
        String className = resources.getString(R.string.VideoPlayerActivity_class_name);
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return com.cylara.nbctvapp.activity.VideoPlayerActivity.class;
        }
    }

    @Override
    protected void launchWithPermission(Context context, Intent intent) {
        // Starts the player through the parent's startActivityWithPopup instead of a plain
        // activity start.
        super.startActivityWithPopup(context, intent);
    }

    @Override
    protected void launchMvpdLogin(Context mContext) {
        // Records the sign-in type and the analytics registration referrer before the parent
        // starts the login flow, so both are in place when it runs.
        NBCAuthManager.getInstance().getAuthData().setSignInType("OTT Device");
        MParticleAnalytics.setRegistrationReferrer("VOD Asset");
        super.launchMvpdLogin(mContext);
    }
}
