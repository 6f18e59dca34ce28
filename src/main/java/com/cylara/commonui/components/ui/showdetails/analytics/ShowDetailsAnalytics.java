/*
 * Declares the show details analytics calls on top of BffAnalytics. ShowDetailsViewModel calls
 * them for page views when page metadata arrives, for series and movie tile clicks, and for video
 * tile views and clicks.
 */
package com.cylara.commonui.components.ui.showdetails.analytics;

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics;
import com.cylara.data.model.api.bff.EpisodeMetadata;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.MovieItem;
import com.cylara.data.model.api.bff.VideoItem;

public interface ShowDetailsAnalytics extends BffAnalytics {

    void trackSeriesItem(SeriesItem seriesItem, String tileLocation);

    void trackMovieItem(MovieItem movieItem, String tileLocation);

    /**
     * The view model passes its page analytics LiveData value here, which is null until that
     * LiveData has been set.
     */
    void trackPageView(PageData data, EpisodeMetadata episodeMetadata);

    void trackTileClick(VideoItem tileItem, String tileLocation, String moduleTitle, String channelName);

    void trackTileView(VideoItem tileItem, String tileLocation);
}
