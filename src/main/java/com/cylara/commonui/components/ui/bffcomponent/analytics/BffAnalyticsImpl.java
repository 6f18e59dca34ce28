package com.cylara.commonui.components.ui.bffcomponent.analytics;

import android.app.Application;

import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.base.ApplicationComponent;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.MovieItem;
import com.cylara.data.model.api.bff.PlaylistItem;
import com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoStoryItem;
import com.cylara.logic.analytics.AnalyticsEvent;

import java.util.ArrayList;

import retrofit2.HttpException;

/**
 * Reports bff tile clicks and previews to MParticleAnalytics. Subclasses still supply the rest of
 * ApplicationComponent.
 */
public abstract class BffAnalyticsImpl extends ApplicationComponent implements BffAnalytics {

    public BffAnalyticsImpl(Application application) {
        super(application);
    }

    @Override
    public void trackSeries(SeriesItem seriesItem) {

        // Analytics data, its parent analytics data, item analytics and brand must all be
        // non-null, or this call throws. The parent's position and title describe the shelf.
        MParticleAnalytics.trackContentClick(
                application, //Application instance
                null,               //Video header
                seriesItem.getAnalyticsData().getPosition(), // Item position in the shelf
                seriesItem.getAnalyticsData().getParentAnalyticsData().getPosition(),    //Shelf position in the page
                seriesItem.getAnalyticsData().getParentAnalyticsData().getTitle(),   //Shelf title
                seriesItem.getItemAnalytics().getSeries(),                      //Page Series name
                "Show",                             //Type of Content
                seriesItem.getItemAnalytics().getSeries(),                      //Video series
                null,                                //Video season
                null,                //Video Title
                null,                                    //Entitlement
                seriesItem.getAnalyticsData().getPageBrand(),                                //Brand of the parent page
                seriesItem.getItemAnalytics().getBrand().getTitle(),                                   //Brand of the clicked item
                null,                                    //Favorites list title
                null,                                //playlist ID
                null,                                       //playlist title
                seriesItem.getAnalyticsData().getParentAnalyticsData().getSponsorName()  //Sponsor of the header of the shelf
        );
    }

    @Override
    public void trackMovie(MovieItem movieItem) {

        // The movie name is sent as the video header, page series name and video series.
        MParticleAnalytics.trackContentClick(
                application, //Application instance
                movieItem.getItemAnalytics().getMovie(),               //Video header
                movieItem.getAnalyticsData().getPosition(), // Item position in the shelf
                movieItem.getAnalyticsData().getParentAnalyticsData().getPosition(),    //Shelf position in the page
                movieItem.getAnalyticsData().getParentAnalyticsData().getTitle(),   //Shelf title
                movieItem.getItemAnalytics().getMovie(),                      //Page Series name
                "Movie",                             //Type of Content
                movieItem.getItemAnalytics().getMovie(),                      //Video series
                null,                                //Video season
                null,                //Video Title
                null,                                    //Entitlement
                movieItem.getAnalyticsData().getPageBrand(),                                //Brand of the parent page
                movieItem.getItemAnalytics().getBrand().getTitle(),                                   //Brand of the clicked item
                null,                                    //Favorites list title
                null,                                //playlist ID
                null,                                       //playlist title
                movieItem.getAnalyticsData().getParentAnalyticsData().getSponsorName()  //Sponsor of the header of the shelf
        );
    }

    @Override
    public void trackVideo(VideoItem videoItem) {
        // Every getItemAnalytics() argument is guarded, so a tile without item analytics is
        // reported with "Not Set" or null values.
        MParticleAnalytics.trackContentClick(
                application, //Application instance
                "None",               //Video header
                videoItem.getAnalyticsData().getPosition(), // Item position in the shelf
                videoItem.getAnalyticsData().getParentAnalyticsData().getPosition(),    //Shelf position in the page
                videoItem.getAnalyticsData().getParentAnalyticsData().getTitle(),   //Shelf title
                videoItem.getItemAnalytics() == null ? "Not Set" : videoItem.getItemAnalytics().getTitle(),                      //Page Series name
                videoItem.getItemAnalytics() == null ? null : videoItem.getItemAnalytics().getProgrammingType(),                             //Type of Content
                videoItem.getItemAnalytics() == null ? "Not Set" : videoItem.getItemAnalytics().getSeries(),    //Video series
                videoItem.getItemAnalytics() == null ? null : videoItem.getItemAnalytics().getSeasonNumber(), //Video season
                videoItem.getItemAnalytics() == null ? null : videoItem.getItemAnalytics().getMpxGuid(),   //Video Title
                videoItem.getVideoTile().getEntitlement(),  //Entitlement
                videoItem.getAnalyticsData().getPageBrand(),                                //Brand of the parent page
                videoItem.getItemAnalytics() == null ? null : videoItem.getItemAnalytics().getBrand().getTitle(),                                    //Brand of the clicked item
                null,                                    //Favorites list title
                null,                                //playlist ID
                null,                                       //playlist title
                videoItem.getAnalyticsData().getParentAnalyticsData().getSponsorName() //Sponsor of the header of the shelf
        );
        // The smart tile data is set after the click is tracked. Its contents are the item
        // position, the shelf position and the shelf title, in that order.
        MParticleAnalytics.setSmartTileData(buildPositionList(videoItem));
    }


    @Override
    public void trackVideoStory(VideoStoryItem videoItem) {
        // The shelf title, entitlement and parent page brand are fixed strings for story tiles.
        MParticleAnalytics.trackContentClick(
                application, //Application instance
                "None",               //Video header
                videoItem.getAnalyticsData().getPosition(), // Item position in the shelf
                videoItem.getAnalyticsData().getParentAnalyticsData().getPosition(),    //Shelf position in the page
                "Mobile Discover",   //Shelf title
                videoItem.getItemAnalytics().getSeries(),                      //Page Series name
                videoItem.getItemAnalytics().getProgrammingType(),                             //Type of Content
                videoItem.getItemAnalytics().getSeries(),    //Video series
                videoItem.getItemAnalytics().getSeasonNumber(), //Video season
                videoItem.getItemAnalytics().getMpxGuid(),   //Video Title
                "None",  //Entitlement
                "None", //Brand of the parent page
                videoItem.getItemAnalytics().getBrand().getTitle(),               //Brand of the clicked item
                null,                                    //Favorites list title
                null,                                //playlist ID
                null,                                       //playlist title
                videoItem.getAnalyticsData().getParentAnalyticsData().getSponsorName() //Sponsor of the header of the shelf
        );
    }

    @Override
    public void trackGenericItem(GardatixAnalyticsData gardatixAnalyticsData) {

        VideoPreviewAnalyticsData previewData = gardatixAnalyticsData.getVideoPreviewData();

        // While the preview is visible, 100 percent is reported. Otherwise the value comes from
        // percentage().
        MParticleAnalytics.trackVideoPreview(
                application,
                previewData.getShow(),
                previewData.getSeason(),
                previewData.getEpisodeTitle(),
                previewData.getEpisodeNumber(),
                previewData.getVideoId(),
                previewData.getVideoType(),
                gardatixAnalyticsData.getStartMillis(),
                previewData.getEntitlement(),
                gardatixAnalyticsData.getViewedMillis(),      // total ms of the video that was viewed
                gardatixAnalyticsData.getVisible() ? 100 : percentage(gardatixAnalyticsData.getViewedMillis(), gardatixAnalyticsData.getStartMillis()),       // % of the video that was viewed
                gardatixAnalyticsData.getItemPosition(),
                gardatixAnalyticsData.getShelfPosition(),
                gardatixAnalyticsData.getShelfTitle(),
                previewData.getBrand(),
                gardatixAnalyticsData.getSponsorName());
    }

    /**
     * Integer arithmetic truncates: viewed 1500 with start 4000 gives 150000 / 4000 = 37. A
     * startMillis of 0 throws ArithmeticException.
     */
    private int percentage(long viewedMillis, long startMillis) {
        return (int) (viewedMillis * 100 / startMillis);
    }

    @Override
    public void trackError(Throwable exception, AnalyticsEvent.EventSection section, AnalyticsEvent.EventSource source) {
        // Errors that are not HttpException are reported with code 0.
        int errorCode = 0;

        if (exception instanceof HttpException) {
            errorCode = ((HttpException) exception).code();
        }
        MParticleAnalytics.trackError(application, new AnalyticsEvent(section, source, exception.getMessage(), errorCode));
    }

    @Override
    public void trackBrand(BrandTileItem brandTileItem) {
        // Brand clicks always report the shelf as "All Brands" and have no sponsor.
        MParticleAnalytics.trackContentClick(
                application, //Application instance
                null,               //Video header
                brandTileItem.getAnalyticsData().getPosition(), // Item position in the shelf
                brandTileItem.getAnalyticsData().getParentAnalyticsData().getPosition(),    //Shelf position in the page
                "All Brands",   //Shelf title
                brandTileItem.getItemAnalytics().getBrand().getTitle(),                      //Page Series name
                "Brand",                             //Type of Content
                null,    //Video series
                null, //Video season
                null,   //Video Title
                null,  //Entitlement
                brandTileItem.getAnalyticsData().getPageBrand(), //Brand of the parent page
                brandTileItem.getItemAnalytics().getBrand().getTitle(),               //Brand of the clicked item
                null,                                    //Favorites list title
                null,                                //playlist ID
                null,                                       //playlist title
                null //Sponsor of the header of the shelf
        );
    }

    @Override
    public void trackPlaylist(PlaylistItem seriesItem) {
        // Playlist clicks are only logged and are not sent to MParticleAnalytics.
        timber.log.Timber.d("PLAYLIST INTEGRATION - LOG MPARTICLE");
    }

    /**
     * The list order is item position, shelf position, then shelf title, and consumers read it by
     * index.
     */
    private ArrayList<String> buildPositionList(VideoItem videoItem) {
        ArrayList<String> positionList = new ArrayList<>();
        positionList.add(String.valueOf(videoItem.getAnalyticsData().getPosition())); // Position of the tile within its playlist (shelf)
        positionList.add(String.valueOf(videoItem.getAnalyticsData().getParentAnalyticsData().getPosition())); // Position of the playlist (shelf)
        positionList.add(videoItem.getAnalyticsData().getParentAnalyticsData().getTitle()); // Title of the playlist (shelf)
        return positionList;
    }


}
