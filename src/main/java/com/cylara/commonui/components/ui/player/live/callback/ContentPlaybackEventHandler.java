/*
 * Handles content progress callbacks. Resume and end update LivePlayerData and publish player
 * events, and buffering spans are timed and sent to New Relic. Each live program update rewrites
 * the video's metadata and is passed to LivePlayerAnalytics, and a later playback end reports the
 * program end.
 */
package com.cylara.commonui.components.ui.player.live.callback;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;
import com.cylara.cloudpathwrapper.LiveProgramInfo;
import com.cylara.commonui.components.ui.player.live.analytics.LivePlayerAnalytics;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEvent;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.logic.model.Show;
import com.cylara.logic.util.IpAddressUtils;
import com.newrelic.agent.android.NewRelic;

import java.util.HashMap;
import java.util.Map;

public class ContentPlaybackEventHandler implements CloudpathVideoPlayer.ProgressListener {
    private final LivePlayerData playerData;
    private final LivePlayerEventsSubject eventsSubject;
    private final LivePlayerAnalytics analytics;

    /**
     * Wall-clock start of the current buffering span, set by onBufferingStarted and read by
     * onBufferingEnded.
     */
    private long bufferStartTime;
    /**
     * Set by each program update and cleared on playback end, so an end without a prior update
     * sends no program end.
     */
    private boolean programReported = false;

    public ContentPlaybackEventHandler(LivePlayerData playerData, LivePlayerEventsSubject eventsSubject, LivePlayerAnalytics analytics) {
        this.playerData = playerData;
        this.eventsSubject = eventsSubject;
        this.analytics = analytics;
    }


    @Override
    public void onPlaybackResumed() {
        playerData.setLoading(false);
        playerData.setBuffering(false);
        playerData.setPlaying(true);
        playerData.setVideoLoaded(true);
        eventsSubject.publish(LivePlayerEvent.PLAY);
    }

    @Override
    public void onBufferingStarted() {
        bufferStartTime = System.currentTimeMillis();

        playerData.setBuffering(true);
        playerData.setLoading(false);
        NewRelic.startInteraction("PlaybackBuffering");
    }

    @Override
    public void onBufferingEnded() {
        NewRelic.endInteraction("PlaybackBuffering");

        // Whole seconds by integer division: 2,500 ms gives 2, and spans under one second report
        // 0.
        long bufferLength = ((System.currentTimeMillis() - bufferStartTime)/ 1000);
        Map<String, Object> params = new HashMap<>();
        params.put("Buffering_Length", String.valueOf(bufferLength));
        params.put("mParticle_User_ID", NBCAuthManager.getInstance().getUserIdString());
        params.put("User_IP_Address", IpAddressUtils.getIpAddress());
        NewRelic.recordCustomEvent("playback","PlaybackBuffering", params);
    }

    @Override
    public void onEndCardShown() {

    }

    @Override
    public void onPlaybackEnded() {
        playerData.setVideoLoaded(false);
        eventsSubject.publish(LivePlayerEvent.STOP_PLAYER);
        eventsSubject.publish(LivePlayerEvent.FADE_OUT_CONTROLS);

        if (programReported) {
            // Passes the subtitle state, and the video's brand as the channel id argument.
            analytics.trackProgramEnd(playerData.getSubtitleOnState().get(), playerData.getVideo().getBrand());
        }

        // Reset even when nothing was reported, so a later end needs a fresh program update.
        programReported = false;
    }

    @Override
    public void onLiveProgramUpdated(LiveProgramInfo liveProgramInfo) {
        if (liveProgramInfo == null) return;

        if (liveProgramInfo.hasSeriesInfo()) {
            // Title, season and episode are overwritten only when series info exists; otherwise
            // the earlier values stay.
            playerData.getVideo().setTitle(liveProgramInfo.getEpisodeTitle());
            playerData.getVideo().setSeasonNumber(liveProgramInfo.getSeasonNumber());
            playerData.getVideo().setEpisodeNumber(liveProgramInfo.getEpisodeNumber());
        }

        playerData.getVideo().setRating(liveProgramInfo.getTvRating());
        // A new Show replaces any existing one on every update, so only the short title is set on
        // it.
        playerData.getVideo().setShow(new Show());
        playerData.getVideo().getShow().setShortTitle(liveProgramInfo.getTitle());

        // Called after the metadata is updated, with the subtitle state and channel id current at
        // this update.
        analytics.onProgramChanged(liveProgramInfo, playerData.isSubtitleEnabled(), playerData.getVideo().getChannelId());
        programReported = true;
    }

    @Override
    public void onChromecastPlaying() {

    }

    @Override
    public void onProgressUpdate(int duration, int progress) {

    }
}
