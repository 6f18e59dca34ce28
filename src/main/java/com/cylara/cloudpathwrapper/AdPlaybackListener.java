package com.cylara.cloudpathwrapper;

import android.content.Context;

import com.cylara.logic.analytics.AnalyticsEvent;
import com.cylara.logic.model.AdBreak;
import com.cylara.logic.model.AdBreakInstance;
import com.cylara.logic.model.Video;

/**
 * Callbacks for reporting and stopping live programs, ad breaks, ad break instances and video
 * errors. Each report call has a matching stop call with the same arguments apart from the error
 * method; the two exit calls report that the viewer left a live program or a video.
 */
public interface AdPlaybackListener {
    void reportLiveProgram(Context context, LiveProgramInfo liveProgramInfo, Boolean isAd, Boolean isPlayhead, String type);
    void reportLiveProgramEvent(Context context, LiveProgramInfo liveProgramInfo, Boolean isAd, String type);
    void reportAdBreak(Context context, Video video, AdBreak adBreak, Boolean isAd);
    void reportVideoError(Context context, Video video, String event, AnalyticsEvent analyticsEvent);
    void reportVideo(Video mCurrentVideo, Context mContext, Boolean isAd, Boolean isPlayhead);
    void reportVideoWithSource(Video mCurrentVideo, Context mContext, String type, Boolean isAd, Boolean isPlayhead);

    /**
     * Unlike the other methods, the ad break instance calls take the video first and the context
     * last.
     */
    void reportAdBreakInstance(Video mCurrentVideo, AdBreak mAdBreak, AdBreakInstance instance, Context mContext, Boolean isPlayhead);
    void stopLiveProgram(Context context, LiveProgramInfo liveProgramInfo, Boolean isAd, Boolean isPlayhead, String type);
    void stopLiveProgramEvent(Context context, LiveProgramInfo liveProgramInfo, Boolean isAd, String type);
    void stopAdBreak(Context context, Video video, AdBreak adBreak, Boolean isAd);
    void stopAdBreakInstance(Video mCurrentVideo, AdBreak mAdBreak, AdBreakInstance instance, Context mContext, Boolean isPlayhead);
    void trackLiveExit(Context context, LiveProgramInfo liveProgramInfo, Boolean isAd, Boolean isClosedCaptionEnabled, String brand);
    void trackVideoExit(Video video, Context context, String type, Boolean isAd, Boolean isClosedCaptionEnabled);
}
