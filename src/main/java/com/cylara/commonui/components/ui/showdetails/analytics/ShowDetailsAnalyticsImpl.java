/*
 * Reports show page events to mParticle: the page load named "Show Home Page", tile clicks with
 * location, module and channel, and tile views as a "Tile View" page action; series and movie
 * items go to the base trackSeries and trackMovie.
 */
package com.cylara.commonui.components.ui.showdetails.analytics;

import android.app.Application;

import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalyticsImpl;
import com.cylara.data.model.api.bff.EpisodeMetadata;
import com.cylara.data.model.api.bff.MovieItem;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.VideoItem;

/**
 * Analytics of the show details page: its page view and the tiles shown and clicked on it.
 */
public class ShowDetailsAnalyticsImpl extends BffAnalyticsImpl implements ShowDetailsAnalytics {

    public ShowDetailsAnalyticsImpl(Application application) {
        super(application);
    }

    @Override
    public void trackSeriesItem(SeriesItem seriesItem, String tileLocation) {
        trackSeries(seriesItem);
    }

    @Override
    public void trackMovieItem(MovieItem movieItem, String tileLocation) {
        trackMovie(movieItem);
    }

    @Override
    public void trackPageView(PageData data, EpisodeMetadata episodeMetadata) {
        // The same "Show Home Page" string fills both name arguments, sent along with the page
        // data and episode metadata.
        MParticleAnalytics.trackPageLoad(application, "Show Home Page", "Show Home Page", data, episodeMetadata);
    }

    @Override
    public void trackTileClick(VideoItem tileItem, String tileLocation, String moduleTitle, String channelName) {
        // The argument order differs from this method's: location, module, channel, then the tile.
        MParticleAnalytics.trackContentClick(application, tileLocation, moduleTitle, channelName, tileItem);
    }

    @Override
    public void trackTileView(VideoItem tileItem, String tileLocation) {
        MParticleAnalytics.trackPageAction(application, "Tile View", tileLocation, tileItem);
    }
}
