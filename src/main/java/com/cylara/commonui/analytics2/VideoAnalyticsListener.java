/*
 * Forwards each callback of the player's AdPlaybackListener to MParticleAnalytics under a fixed
 * event name, with the callback's arguments passed on in order after the context. Video errors go
 * through trackError; every other callback goes through trackPageAction. The report and stop
 * callbacks form start and end pairs: "Live Program Start" and "Live Program End", "Ad Break
 * Start" and "Ad Break End", "Ad Start" and "Ad End". The class has no fields, so every instance
 * behaves the same.
 */
package com.cylara.commonui.analytics2;

import android.content.Context;

import com.cylara.cloudpathwrapper.AdPlaybackListener;
import com.cylara.cloudpathwrapper.LiveProgramInfo;
import com.cylara.logic.analytics.AnalyticsEvent;
import com.cylara.logic.model.AdBreak;
import com.cylara.logic.model.AdBreakInstance;
import com.cylara.logic.model.Video;

/**
 * Playback analytics of the player: each report goes to the analytics events.
 */
public class VideoAnalyticsListener implements AdPlaybackListener {

    @Override
    public void reportLiveProgram(Context context, LiveProgramInfo liveProgramInfo, Boolean isAd, Boolean isPlayhead, String type) {
        // Passes isPlayhead and the type along with the program; the event variants below take no
        // isPlayhead.
        MParticleAnalytics.trackPageAction(context, "Live Program Start", liveProgramInfo, isAd, isPlayhead, type);
    }

    @Override
    public void reportLiveProgramEvent(Context context, LiveProgramInfo liveProgramInfo, Boolean isAd, String type) {
        MParticleAnalytics.trackPageAction(context, "Live Program Event", liveProgramInfo, isAd, type);
    }

    @Override
    public void reportAdBreak(Context context, Video video, AdBreak adBreak, Boolean isAd) {
        MParticleAnalytics.trackPageAction(context, "Ad Break Start", video, adBreak, isAd);
    }

    @Override
    public void reportVideoError(Context context, Video video, String event, AnalyticsEvent analyticsEvent) {
        // The player's event string and the AnalyticsEvent are passed through unchanged, next to
        // the fixed "Video Error" name.
        MParticleAnalytics.trackError(context, "Video Error", video, event, analyticsEvent);
    }

    @Override
    public void reportVideo(Video mCurrentVideo, Context mContext, Boolean isAd, Boolean isPlayhead) {
        // The interface gives the video before the context; the call puts the context first, as
        // every other call here does.
        MParticleAnalytics.trackPageAction(mContext, "Video Start", mCurrentVideo, isAd, isPlayhead);
    }

    @Override
    public void reportVideoWithSource(Video mCurrentVideo, Context mContext, String type, Boolean isAd, Boolean isPlayhead) {
        // Sends the same "Video Start" name as reportVideo; only the extra type argument tells the
        // two apart.
        MParticleAnalytics.trackPageAction(mContext, "Video Start", mCurrentVideo, type, isAd, isPlayhead);
    }

    @Override
    public void reportAdBreakInstance(Video mCurrentVideo, AdBreak mAdBreak, AdBreakInstance instance, Context mContext, Boolean isPlayhead) {
        // A single ad within a break: it sends the break and its instance, so one "Ad Break Start"
        // can be followed by several "Ad Start" events.
        MParticleAnalytics.trackPageAction(mContext, "Ad Start", mCurrentVideo, mAdBreak, instance, isPlayhead);
    }

    @Override
    public void stopLiveProgram(Context context, LiveProgramInfo liveProgramInfo, Boolean isAd, Boolean isPlayhead, String type) {
        MParticleAnalytics.trackPageAction(context, "Live Program End", liveProgramInfo, isAd, isPlayhead, type);
    }

    @Override
    public void stopLiveProgramEvent(Context context, LiveProgramInfo liveProgramInfo, Boolean isAd, String type) {
        MParticleAnalytics.trackPageAction(context, "Live Program Event End", liveProgramInfo, isAd, type);
    }

    @Override
    public void stopAdBreak(Context context, Video video, AdBreak adBreak, Boolean isAd) {
        MParticleAnalytics.trackPageAction(context, "Ad Break End", video, adBreak, isAd);
    }

    @Override
    public void stopAdBreakInstance(Video mCurrentVideo, AdBreak mAdBreak, AdBreakInstance instance, Context mContext, Boolean isPlayhead) {
        MParticleAnalytics.trackPageAction(mContext, "Ad End", mCurrentVideo, mAdBreak, instance, isPlayhead);
    }

    @Override
    public void trackLiveExit(Context context, LiveProgramInfo liveProgramInfo, Boolean isAd, Boolean isClosedCaptionEnabled, String brand) {
        // Exit events add the closed caption state, and for live also the brand, to what the start
        // events send.
        MParticleAnalytics.trackPageAction(context, "Live Exit", liveProgramInfo, isAd, isClosedCaptionEnabled, brand);
    }

    @Override
    public void trackVideoExit(Video video, Context context, String type, Boolean isAd, Boolean isClosedCaptionEnabled) {
        // Same arguments as reportVideoWithSource except that isClosedCaptionEnabled takes the
        // place of isPlayhead.
        MParticleAnalytics.trackPageAction(context, "Video Exit", video, type, isAd, isClosedCaptionEnabled);
    }
}
