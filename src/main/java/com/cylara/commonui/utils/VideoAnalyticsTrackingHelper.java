package com.cylara.commonui.utils;

import com.cylara.commonui.analytics.AuthUtils2;
import com.cylara.logic.model.Video;

/**
 * Keeps the analytics context on the video being played.
 */
public final class VideoAnalyticsTrackingHelper {

    private VideoAnalyticsTrackingHelper() {
    }

    public static void updateVideoAnalytics(Video video) {
        AuthUtils2.updateVideoAnalytics(video);
    }
}
