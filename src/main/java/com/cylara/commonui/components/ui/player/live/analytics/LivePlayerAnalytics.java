/*
 * Contract for live player analytics: page loads for the player and guide, program start and end
 * around channel changes, player close, program changes from the stream, and video error events.
 */
package com.cylara.commonui.components.ui.player.live.analytics;

import com.cylara.cloudpathwrapper.LiveProgramInfo;
import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.logic.analytics.AnalyticsEvent;
import com.cylara.logic.model.Video;

public interface LivePlayerAnalytics extends BffAnalytics {

    void trackPlayerView(String pageName);

    void trackGuideView(String pageName);

    void trackProgramStart(String photoChannelListRowTitle, String eventLabel, GuideProgramItem guideProgramItem, boolean isCCEnabled);

    void trackProgramEnd(boolean isCCEnable, String channelId);

    void trackPlayerClose();

    /**
     * Called with each program update from the stream; the implementation compares it with the
     * program it already tracks.
     */
    void onProgramChanged(LiveProgramInfo liveProgramInfo, boolean isCCEnabled, String channelId);

    void trackVideo(Video video, String label, AnalyticsEvent analyticsEvent);
}
