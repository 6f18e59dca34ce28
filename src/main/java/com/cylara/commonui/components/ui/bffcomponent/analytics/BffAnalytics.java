/*
 * Declares the analytics hooks for BFF content: a click tracker for each tile kind, an error
 * tracker and a video preview tracker, all on top of BaseComponent.
 */
package com.cylara.commonui.components.ui.bffcomponent.analytics;

import com.cylara.commonui.base.BaseComponent;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.MovieItem;
import com.cylara.data.model.api.bff.PlaylistItem;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoStoryItem;
import com.cylara.logic.analytics.AnalyticsEvent;

public interface BffAnalytics extends BaseComponent {
    void trackVideo(VideoItem videoItem);
    void trackMovie(MovieItem movieItem);
    void trackSeries(SeriesItem seriesItem);
    void trackBrand(BrandTileItem seriesItem);
    void trackPlaylist(PlaylistItem seriesItem);
    /**
     * In BffAnalyticsImpl the reported error code is the HTTP status for a retrofit HttpException
     * and 0 for any other throwable.
     */
    void trackError(Throwable exception, AnalyticsEvent.EventSection section, AnalyticsEvent.EventSource source);
    void trackVideoStory(VideoStoryItem storyItem);

    void trackGenericItem(GardatixAnalyticsData mpsGardatixTrackingData);
}
