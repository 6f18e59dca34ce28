/*
 * Turns clicks on search results into navigation and analytics. Algolia video hits open the video
 * player through an Intent carrying the video GUID, a one-based shelf position and the Algolia
 * query and object IDs; movie, show and BFF series clicks open through a SearchShowClickHandler.
 * Each tracked click then reports to the view model's SearchAnalytics twice, once as a
 * search-result click and once as a video click, and video clicks also store smart-tile data in
 * MParticleAnalytics. List positions are reported one higher through nextPosition.
 */
package com.cylara.commonui.components.ui.search.clickhandler;

import android.content.Intent;
import android.view.View;

import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.commonui.show.click.ShowClickHandler;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.logic.util.DeviceType;
import com.cylara.logic.managers.NavigationManager;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;
import com.cylara.logic.model.HitConverter;
import com.cylara.logic.model.Movie;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;
import com.cylara.logic.model.VideoMapper;

import java.util.ArrayList;

public class SearchClickHandler{

    /**
     * Supplies the analytics, query text, hit count, current search result and view that the
     * handlers below read.
     */
    private SearchViewModel viewModel;
    /**
     * Always a SearchShowClickHandler, set in the constructor; opens movie and show screens.
     */
    private ShowClickHandler showClickHandler;

    public SearchClickHandler(SearchViewModel viewModel) {
        this.viewModel = viewModel;
        this.showClickHandler = new SearchShowClickHandler();
    }

    /**
     * The click goes to the show handler before the null check, so a series item that maps to no
     * show only skips tracking. With no Algolia hit, getObjectId yields an empty ID and no
     * Insights event is sent; shelf position 0 is reported as 1.
     */
    public void onBffShowClick(View view, int position, SeriesItem seriesItems) {
        Show show = VideoMapper.mapShow(seriesItems);
        showClickHandler.setShowAndClick(view, show);
        if (show != null) {
            trackShowSelection(show, resolvePosition(position, show), 0, null);
            trackSelection(seriesItems.getAnalyticsData().getTitle(), null, null, seriesItems.getAnalyticsData().getPageBrand(),
                    position, String.valueOf(1), getSearchLabel(), null, null, "Show", "Select Result");
        }
    }

    /**
     * Plays the included entity's video and builds the video-click Video from the hit, while the
     * search-result click uses a Video rebuilt from the included entities.
     */
    public void onVideoEntityClick(View view, AlgoliaIncludedEntities algoliaIncludedEntities, AlgoliaHit algoliaHit) {
        Video videoFromHit = HitConverter.getVideoFromHit(algoliaHit);
        startVideoActivity(view, algoliaIncludedEntities.getAlgoliaVideoNullSafe().getMpxGuid(), nextPosition(algoliaHit.positionInList), algoliaHit.getObjectID());
        handleVideoFromEntities(algoliaHit, algoliaIncludedEntities);
        trackSelection(videoFromHit.getShowTitle(), getSeasonNumber(algoliaHit),
                videoFromHit, videoFromHit.getBrand(), algoliaHit.getPositionInList(), String.valueOf(1),
                "Search Results", true, String.valueOf(videoFromHit.getContentPosition()), algoliaHit.getSearchSelectionType(false),
                "Select Result");
    }

    /**
     * Same flow as onVideoEntityClick, but the caller's Video is used for both tracking calls.
     */
    public void onVideoClick(View view, Video video, AlgoliaIncludedEntities algoliaIncludedEntities, AlgoliaHit algoliaHit) {
        startVideoActivity(view, algoliaIncludedEntities.getAlgoliaVideoNullSafe().getMpxGuid(), nextPosition(algoliaHit.positionInList), algoliaHit.getObjectID());
        trackVideoSelection(algoliaHit, video);
        trackSelection(video.getShowTitle(), getSeasonNumber(algoliaHit),
                video, video.getBrand(), algoliaHit.getPositionInList(), String.valueOf(1),
                "Search Results", true, String.valueOf(video.getContentPosition()), algoliaHit.getSearchSelectionType(false),
                "Select Result");
    }

    /** A hit with a video plays it; any other hit opens its movie or show. */
    public void onResultClick(View view, AlgoliaHit algoliaHit) {
        if (algoliaHit.getVideo() != null) {
            onVideoClick(view, algoliaHit);
        } else {
            onMovieOrShowClick(view, algoliaHit);
        }
    }

    /**
     * The season comes from the converted video rather than the hit's first included entity, and
     * the video-click event carries a null content ID and a false default-position flag.
     */
    public void onVideoClick(View view, AlgoliaHit algoliaHit) {
        Video videoFromHit = HitConverter.getVideoFromHit(algoliaHit);
        startVideoActivity(view, algoliaHit.getVideoNulLSafe().getMpxGuid(), nextPosition(algoliaHit.positionInList), algoliaHit.getObjectID());
        handleVideoHit(algoliaHit);
        trackSelection(videoFromHit.getShowTitle(), videoFromHit.getSeasonNumber(),
                videoFromHit, videoFromHit.getBrand(), algoliaHit.getPositionInList(), String.valueOf(1),
                "Search Results", false, null, algoliaHit.getSearchSelectionType(false),
                "Select Result");
    }

    /**
     * Matches onVideoClick(View, AlgoliaHit) except that the season is read from the hit's first
     * included entity.
     */
    public void onVideoSelected(View view, AlgoliaHit algoliaHit) {
        Video videoFromHit = HitConverter.getVideoFromHit(algoliaHit);
        startVideoActivity(view, algoliaHit.getVideoNulLSafe().getMpxGuid(), nextPosition(algoliaHit.positionInList), algoliaHit.getObjectID());
        handleVideoHit(algoliaHit);
        trackSelection(videoFromHit.getShowTitle(), getSeasonNumber(algoliaHit),
                videoFromHit, videoFromHit.getBrand(), algoliaHit.getPositionInList(), String.valueOf(1),
                "Search Results", false, null, algoliaHit.getSearchSelectionType(false),
                "Select Result");
    }

    /**
     * A hit with a movie is converted and tracked as a movie, any other hit as a show; the
     * video-click event passes "Show" and content ID "0" in both cases.
     */
    public void onMovieOrShowClick(View view, AlgoliaHit algoliaHit) {
        Show show = algoliaHit.getMovie() != null ? HitConverter.getMovieFromHit(algoliaHit) : HitConverter.getShowFromHit(algoliaHit);
        showClickHandler.setShowAndClick(view, show);
        if (algoliaHit.getMovie() != null)
            handleMovieHit(algoliaHit);
        else
            handleShowHit(algoliaHit);
        trackSelection(show.getShortTitle(), null, null, show.getBrandNullSafe().getTitle(),
                algoliaHit.getPositionInList(), String.valueOf(1),
                "Search Results", true, "0", "Show",
                "Select Result");
    }

    private String getSeasonNumber(AlgoliaHit algoliaHit) {
        String seasonNumber = null;
        // Only the first included entity is read. An empty list returns null.
        if (algoliaHit.getIncludedEntities() != null && !algoliaHit.getIncludedEntities().isEmpty()
                && algoliaHit.getIncludedEntities().get(0) != null)
            seasonNumber = String.valueOf(algoliaHit.getIncludedEntities().get(0).getAlgoliaSeason().getSeasonNumber());
        return seasonNumber;
    }

    /**
     * Forwards its arguments to trackVideoClick in this order, turning the shelf position into a
     * one-based string (index 0 becomes "1"), inserting the query text and appending the hit count
     * as a string.
     */
    private void trackSelection(String sectionTitle, String sectionEntitlement,
                                Video video, String brand, int shelfPosition,
                                String brandDisplay, String pageType, Boolean isDefaultPosition,
                                String contentId, String pageTitle, String contentType) {
        viewModel.getAnalytics().trackVideoClick(
                sectionTitle,
                sectionEntitlement,
                video,
                brand,
                String.valueOf(shelfPosition + 1),
                brandDisplay,
                pageType,
                isDefaultPosition,
                contentId,
                pageTitle,
                viewModel.getQueryText(),
                contentType,
                String.valueOf(viewModel.getHitCount())
        );
        // The keyboard is hidden only after the event is sent; any exception from requireView or
        // showKeyboard is printed and swallowed so the click never fails here.
        try {
            viewModel.requireView().showKeyboard(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Off TV devices the show's own list position is reported instead of the clicked position
    private int resolvePosition(int position, Show show) {
        // A show whose positionInList is 4 reports 5 off TV; on TV the clicked position passes
        // through unchanged.
        return !DeviceType.getInstance().isTvDevice() ? nextPosition(show.getPositionInList()) : position;
    }

    /**
     * Anything other than the default state, including a typed query with zero results, gives
     * "Search - No Results".
     */
    private String getSearchLabel() {
        return isDefaultState() ? "Search - Default Shows" : "Search - No Results";
    }

    /**
     * The count must equal the exact string "0" and the query must be null, so an empty query
     * string is not the default state.
     */
    private boolean isDefaultState() {
        return viewModel.formatResultCount().equals("0") && viewModel.getQueryText() == null;
    }

    /**
     * Content position is fixed at 1; the hit's list index becomes the shelf position, made
     * one-based in trackShowSelection.
     */
    private void handleShowHit(AlgoliaHit algoliaHit) {
        trackShowSelection(HitConverter.getShowFromHit(algoliaHit), 1, algoliaHit.positionInList, algoliaHit);
    }

    /**
     * A null hit gives an empty object ID, which keeps SearchAnalyticsImpl from sending an
     * Insights click; the search result goes along for its query ID.
     */
    private void trackShowSelection(Show show, int position, int shelfPosition, AlgoliaHit algoliaHit) {
        viewModel.getAnalytics().trackSearchResultClick(null, position, nextPosition(shelfPosition),
                "Search Results", show.getAnalyticsTitle(), "Show", show.getAnalyticsTitle(),
                null, null, null, null, show.getBrandNullSafe().getTitle(),
                viewModel.getSearchResult(), getObjectId(algoliaHit));
    }

    private String getObjectId(AlgoliaHit algoliaHit) {
        return algoliaHit != null ? algoliaHit.getObjectID() : "";
    }

    private void handleMovieHit(AlgoliaHit algoliaHit) {
        trackMovieSelection(HitConverter.getMovieFromHit(algoliaHit), 1, algoliaHit.positionInList, algoliaHit);
    }

    private void handleVideoHit(AlgoliaHit algoliaHit) {
        trackVideoSelection(algoliaHit, HitConverter.getVideoFromHit(algoliaHit));
    }

    /**
     * The tracking call comes first; the same content and shelf positions are then stored as
     * smart-tile data.
     */
    private void trackVideoSelection(AlgoliaHit algoliaHit, Video video) {
        viewModel.getAnalytics().trackSearchResultClick(
                null,
                getContentPositionOrDefault(video),
                nextPosition(algoliaHit.positionInList),
                "Search Results",
                video.getTitleNullSafe(),
                algoliaHit.getSearchSelectionType(false),
                algoliaHit.getSeriesNullSafe().getTitleNullSafe(),
                video.getSeasonNumber(),
                algoliaHit.getVideoNulLSafe().getMpxGuid(),
                video.getEntitlement(),
                video.getBrandDisplayTitle(),
                video.getBrand(),
                viewModel.getSearchResult(),
                algoliaHit.getObjectID()
        );
        MParticleAnalytics.setSmartTileData(buildTrackingParams(algoliaHit, video));
    }

    /**
     * A missing video and a content position of 0 both map to 1; a position of 3 stays 3.
     */
    private int getContentPositionOrDefault(Video video) {
        return video != null && video.getContentPosition() != 0 ? video.getContentPosition() : 1;
    }

    private void trackMovieSelection(Movie movie, int position, int shelfPosition, AlgoliaHit algoliaHit) {
        viewModel.getAnalytics().trackSearchResultClick(
                null,
                position,
                nextPosition(shelfPosition),
                "Search Results",
                movie.getShortTitle(),
                "Movie",
                movie.getShortTitle(),
                null,
                null,
                null,
                null,
                movie.getBrandNullSafe().getTitle(),
                viewModel.getSearchResult(),
                algoliaHit.getObjectID()
        );
    }

    /**
     * Builds the tracked video from the included entities, passing "Search", so its fields can
     * differ from the hit-based video.
     */
    private void handleVideoFromEntities(AlgoliaHit algoliaHit, AlgoliaIncludedEntities algoliaIncludedEntities) {
        Video video = HitConverter.getVideoFromIncludedEntities(algoliaIncludedEntities, algoliaHit, "Search");
        trackVideoSelection(algoliaHit, video);
    }

    /**
     * The query ID is read from the view model's current search result, which must be non-null
     * whenever a video is opened.
     */
    private void startVideoActivity(View view, String mpxGuid, int position, String objectId) {
        Intent intent = new Intent(view.getContext(), NavigationManager.getInstance().getClassProvider().getVideoPlayerClass(view.getResources()));
        intent.putExtra("videoId", mpxGuid);
        intent.putExtra("customShelfTitle", "Search Results");
        intent.putExtra("customShelfPosition", position);
        intent.putExtra("algoliaQueryId", viewModel.getSearchResult().getQueryId());
        intent.putExtra("algoliaObjectId", objectId);
        view.getContext().startActivity(intent);
    }

    private int nextPosition(int position) {
        return position + 1;
    }

    /**
     * A video with content position 0 at list index 2 gives ["1", "3", "Search Results"].
     */
    private ArrayList<String> buildTrackingParams(AlgoliaHit algoliaHit, Video video) {
        final ArrayList<String> trackingParams = new ArrayList<>();
        trackingParams.add(String.valueOf(getContentPositionOrDefault(video)));
        trackingParams.add(String.valueOf(nextPosition(algoliaHit.positionInList)));
        trackingParams.add("Search Results");
        return trackingParams;
    }
}
