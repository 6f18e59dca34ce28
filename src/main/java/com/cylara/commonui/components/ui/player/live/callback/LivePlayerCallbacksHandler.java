/*
 * Holds the five player listener implementations so they can be passed around as one object.
 * Getters named after each listener type, such as getAdListener and getViewListener, return the
 * fields set by the constructor.
 */
package com.cylara.commonui.components.ui.player.live.callback;

import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;

import lombok.Data;

@Data
public class LivePlayerCallbacksHandler {

    private final CloudpathVideoPlayer.AdListener adPlaybackCallback;
    private final CloudpathVideoPlayer.ViewListener contentLoadCallback;
    private final CloudpathVideoPlayer.ProgressListener contentPlaybackCallback;
    private final CloudpathVideoPlayer.TrackingListener playbackStatusCallback;
    private final CloudpathVideoPlayer.KillSwitchListener windowAuthCallback;

    /**
     * Arguments are stored as given with no null checks, so a null listener is returned as null by
     * its getter.
     */
    public LivePlayerCallbacksHandler(CloudpathVideoPlayer.AdListener adPlaybackCallback, CloudpathVideoPlayer.ViewListener contentLoadCallback, CloudpathVideoPlayer.ProgressListener contentPlaybackCallback, CloudpathVideoPlayer.TrackingListener playbackStatusCallback, CloudpathVideoPlayer.KillSwitchListener windowAuthCallback) {
        this.adPlaybackCallback = adPlaybackCallback;
        this.contentLoadCallback = contentLoadCallback;
        this.contentPlaybackCallback = contentPlaybackCallback;
        this.playbackStatusCallback = playbackStatusCallback;
        this.windowAuthCallback = windowAuthCallback;
    }

    public CloudpathVideoPlayer.AdListener getAdListener() {
        return adPlaybackCallback;
    }

    public CloudpathVideoPlayer.ViewListener getViewListener() {
        return contentLoadCallback;
    }

    public CloudpathVideoPlayer.ProgressListener getProgressListener() {
        return contentPlaybackCallback;
    }

    public CloudpathVideoPlayer.TrackingListener getTrackingListener() {
        return playbackStatusCallback;
    }

    public CloudpathVideoPlayer.KillSwitchListener getKillSwitchListener() {
        return windowAuthCallback;
    }
}
