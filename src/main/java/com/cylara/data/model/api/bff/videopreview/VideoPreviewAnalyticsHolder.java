/*
 * Lets a model expose its VideoPreviewAnalyticsData through one shared getter.
 */
package com.cylara.data.model.api.bff.videopreview;

import com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData;

public interface VideoPreviewAnalyticsHolder {
    VideoPreviewAnalyticsData getVideoPreviewAnalyticsData();
}
