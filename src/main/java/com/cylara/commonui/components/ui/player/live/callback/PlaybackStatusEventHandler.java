/*
 * Receives the player's tracking callbacks. Playback start marks the shared LivePlayerData as
 * playing and loaded and publishes PLAY. Analytics events go to LivePlayerAnalytics.trackVideo
 * unless they are filtered out.
 */
package com.cylara.commonui.components.ui.player.live.callback;

import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;
import com.cylara.commonui.components.ui.player.live.analytics.LivePlayerAnalytics;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEvent;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.logic.analytics.AnalyticsEvent;

public class PlaybackStatusEventHandler implements CloudpathVideoPlayer.TrackingListener {

    private final LivePlayerData playerData;
    private final LivePlayerEventsSubject eventsSubject;
    private final LivePlayerAnalytics analytics;

    public PlaybackStatusEventHandler(LivePlayerData playerData, LivePlayerEventsSubject eventsSubject, LivePlayerAnalytics analytics) {
        this.playerData = playerData;
        this.eventsSubject = eventsSubject;
        this.analytics = analytics;
    }

    @Override
    public void onAnalyticsEvent(String category, AnalyticsEvent analyticsEvent) {
        // The category is passed to trackVideo as the label, along with the current video.
        if (isReportableError(analyticsEvent)) {
            analytics.trackVideo(playerData.getVideo(), category, analyticsEvent);
        }
    }

    @Override
    public void onPlaybackStarted() {
        playerData.setLoading(false);
        playerData.setBuffering(false);
        playerData.setPlaying(true);
        playerData.setVideoLoaded(true);
        eventsSubject.publish(LivePlayerEvent.PLAY);
    }

    /**
     * An event is reported only when a video is set, the event and its label are non-null, and the
     * label is none of the four excluded labels; for example, a CloudPathAuthenticationError event
     * is dropped, while any other label is sent.
     */
    private boolean isReportableError(AnalyticsEvent analyticsEvent) {
        return playerData.getVideo() != null && analyticsEvent != null
                && analyticsEvent.getLabel() != null
                && !analyticsEvent.getLabel().equals("CloudPathRatingLoadError")
                && !analyticsEvent.getLabel().equals("CloudPathAuthenticationError")
                && !analyticsEvent.getLabel().equals("CPErrorObserverUserIsNotAuthenticated")
                && !analyticsEvent.getLabel().equals("CPErrorObserverCCEnable");
    }
}
