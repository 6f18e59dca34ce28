package com.cylara.data.model.api.bff;

import com.cylara.data.model.api.bff.videopreview.VideoPreviewAnalyticsHolder;

/**
 * An item whose tile can play a video preview; it supplies the preview's analytics data.
 */
public interface VideoPreviewAware extends VideoPreviewAnalyticsHolder {
}
