package com.cylara.logic.config;

import com.cylara.logic.jsonapi.JsonApiQueryBuilder;
import com.cylara.logic.model.Video;
import com.cylara.logic.util.AuthWindow;

/**
 * Factory class for API request builders.
 * Responsible for creating instances of {@link JsonApiQueryBuilder} with
 * default parameters applied.
 *
 */
public class RequestFactory {

    /**
     * URL for requesting the (v4.13.0) API for a user
     *
     * @param userId The user ID for the request
     * @return A string URL
     */
    private static String userUrl(final String userId) {
        // Watches use the v4.13.0 path while favorites use v4.8.0; the two helpers are not
        // interchangeable.
        return AppConfig.getInstance().getParkApiBaseUrl() + "/v4.13.0/users/" + userId;
    }

    /**
     * Construct a {@link JsonApiQueryBuilder} for user watches
     *
     * @param userId The user ID for the query
     * @return An instance of the query builder
     */
    public static JsonApiQueryBuilder userWatches(final String userId) {
        return JsonApiQueryBuilder.create(userUrl(userId) + "/watches");
    }

    /**
     * URL for requesting the (v4.8.0) API for a user
     *
     * @param userId The user ID for the request
     * @return A string URL
     */
    private static String legacyUserUrl(final String userId) {
        // Older API version kept for the favorites endpoints only.
        return AppConfig.getInstance().getParkApiBaseUrl() + "/v4.8.0/users/" + userId;
    }

    /**
     * Construct a {@link JsonApiQueryBuilder} for a user's favorite list
     *
     * @param userId The user ID for the query
     * @return An instance of the query builder
     */
    public static JsonApiQueryBuilder favoriteList(final String userId) {
        return JsonApiQueryBuilder.create(legacyUserUrl(userId) + "/favorites");
    }

    /**
     * Construct a {@link JsonApiQueryBuilder} to set a favorite item for a user
     *
     * @param userId The user ID for the request
     * @param itemId The ID of the item you want to add/remove as a favorite
     * @return An instance of the query builder
     */
    public static JsonApiQueryBuilder favoriteItem(final String userId,
                                                   final String itemId) {
        return JsonApiQueryBuilder.create(legacyUserUrl(userId) + "/favorites/" + itemId);
    }

    /**
     * Creates a {@link JsonApiQueryBuilder} to fetch videos by GUID
     *
     * @param guid The GUID of the media line
     * @return An instance of the query builder
     */
    public static JsonApiQueryBuilder videoByGuid(final String guid) {
        JsonApiQueryBuilder builder = JsonApiQueryBuilder.create(AppConfig.getInstance().getApiMainUrl() + "/videos");

        builder.addFilter("guid", guid);
        // Keeps only videos whose tveAuthWindow started before now and ends after AuthWindow's end
        // time, so the whole window must be open.
        builder.addKeyedFilter("tveAuthWindow", AuthWindow.getCurrentTime(), "<", "start");
        builder.addKeyedFilter("tveAuthWindow", AuthWindow.getEndTime(), ">", "end");
        // Excludes already expired videos; a null salesItem below keeps out items for sale.
        builder.addOperatorFilter("expiration", AuthWindow.getCurrentTime(), ">");
        builder.addFilter("salesItem", "null");
        builder.include("image", "show", "show.iosProperties.image",
                "show.iosProperties.compactImage",
                "show.coverImageMobile", "show.image");
        // Requests one image derivative; changing it changes the image size every caller receives.
        builder.setDerivatives("landscape.original.size640.x2");
        return builder;
    }

    /**
     * Creates a {@link JsonApiQueryBuilder} to find related videos to a given video
     *
     * @param video  The video to find related videos for
     * @return An instance of the query builder
     */
    public static JsonApiQueryBuilder relatedVideos(final Video video) {
        JsonApiQueryBuilder builder = JsonApiQueryBuilder.create(AppConfig.getInstance().getApiMainUrl() + "/videos");

        // Throws NullPointerException if the video has no show, uuid or airdate.
        builder.addFilter("show", video.getShow().getId());
        builder.addFilter("type", "Full Episode" );
        // NOT IN on the video's own uuid keeps the source video out of its own results.
        builder.addOperatorFilter("uuid", video.getUuid(), "NOT IN");
        // Airdate is sent in epoch seconds: an airdate of 1,500,000,000,000 ms is sent as
        // "1500000000". Greater-than with ascending sort and page size 1 yields the single next
        // full episode.
        builder.addOperatorFilter("airdate", String.valueOf(video.getAirdate().getTime()/1000), ">");
        builder.addKeyedFilter("tveAuthWindow", AuthWindow.getCurrentTime(), "<", "start");
        builder.addKeyedFilter("tveAuthWindow", AuthWindow.getEndTime(), ">", "end");
        builder.addOperatorFilter("expiration", AuthWindow.getCurrentTime(), ">");
        builder.addFilter("salesItem", "null");
        builder.include("image",
                "show", "show.iosProperties.image", "show.iosProperties.compactImage",
                "show.coverImageMobile", "show.image");
        builder.setDerivatives("landscape.original.size640.x2");
        builder.setPage(1,1);
        builder.setSort("airdate", JsonApiQueryBuilder.SortOrder.Ascending);
        return builder;
    }



    /**
     * Creates a {@link JsonApiQueryBuilder} to find the next episodes from a given video
     *
     * @param video  The video to find related videos for
     * @return An instance of the query builder
     */
    public static JsonApiQueryBuilder nextEpisodes(final Video video) {
        JsonApiQueryBuilder builder = JsonApiQueryBuilder.create(AppConfig.getInstance().getApiMainUrl() + "/videos");

        builder.addFilter("show", video.getShow().getId());
        builder.addFilter("type", "Full Episode" );
        builder.addOperatorFilter("uuid", video.getUuid(), "NOT IN");
        // Less-than with descending sort and page size 1 yields the closest earlier full episode,
        // despite the method name.
        builder.addOperatorFilter("airdate", String.valueOf(video.getAirdate().getTime()/1000), "<");
        builder.addKeyedFilter("tveAuthWindow", AuthWindow.getCurrentTime(), "<", "start");
        builder.addKeyedFilter("tveAuthWindow", AuthWindow.getEndTime(), ">", "end");
        builder.addOperatorFilter("expiration", AuthWindow.getCurrentTime(), ">");
        builder.addFilter("salesItem", "null");
        builder.include("image",
                "show", "show.iosProperties.image", "show.iosProperties.compactImage",
                "show.coverImageMobile", "show.image");
        builder.setDerivatives("landscape.original.size640.x2");
        builder.setPage(1,1);
        builder.setSort("airdate", JsonApiQueryBuilder.SortOrder.Descending);
        return builder;
    }

    /**
     * Creates a {@link JsonApiQueryBuilder} to find the previous episodes from a given video
     *
     * @param video  The video to find related videos for
     * @return An instance of the query builder
     */
    public static JsonApiQueryBuilder pastEpisodes(final Video video) {
        JsonApiQueryBuilder builder = JsonApiQueryBuilder.create(AppConfig.getInstance().getApiMainUrl() + "/videos");

        builder.addFilter("show", video.getShow().getId());
        // Unlike the methods above, this matches everything except full episodes (clips and
        // similar), and later than the given video.
        builder.addOperatorFilter("type", "Full Episode", "NOT IN");
        builder.addOperatorFilter("uuid", video.getUuid(), "NOT IN");
        // Greater-than with ascending sort picks the nearest later non-episode item; only one
        // result is returned.
        builder.addOperatorFilter("airdate", String.valueOf(video.getAirdate().getTime()/1000), ">");
        builder.addKeyedFilter("tveAuthWindow", AuthWindow.getCurrentTime(), "<", "start");
        builder.addKeyedFilter("tveAuthWindow", AuthWindow.getEndTime(), ">", "end");
        builder.addOperatorFilter("expiration", AuthWindow.getCurrentTime(), ">");
        builder.addFilter("salesItem", "null");
        builder.include("image", "show",
                "show.coverImageMobile", "show.image");
        builder.setDerivatives(  "landscape.original.size640.x2");
        builder.setPage(1,1);
        builder.setSort("airdate", JsonApiQueryBuilder.SortOrder.Ascending);
        return builder;
    }

    /**
     * Creates a {@link JsonApiQueryBuilder} to find the previous episodes from a given video
     *
     * @param video  The video to find related videos for
     * @return An instance of the query builder
     */
    public static JsonApiQueryBuilder previousEpisodes(final Video video) {
        JsonApiQueryBuilder builder = JsonApiQueryBuilder.create(AppConfig.getInstance().getApiMainUrl() + "/videos");

        builder.addFilter("show", video.getShow().getId());
        builder.addOperatorFilter("type", "Full Episode", "NOT IN");
        builder.addOperatorFilter("uuid", video.getUuid(), "NOT IN");
        // Less-than with descending sort picks the nearest earlier non-episode item.
        builder.addOperatorFilter("airdate", String.valueOf(video.getAirdate().getTime()/1000), "<");
        builder.addKeyedFilter("tveAuthWindow", AuthWindow.getCurrentTime(), "<", "start");
        builder.addKeyedFilter("tveAuthWindow", AuthWindow.getEndTime(), ">", "end");
        builder.addOperatorFilter("expiration", AuthWindow.getCurrentTime(), ">");
        builder.addFilter("salesItem", "null");
        builder.include("image", "show",
                "show.coverImageMobile", "show.image");
        builder.setDerivatives(  "landscape.original.size640.x2");
        builder.setPage(1,1);
        builder.setSort("airdate", JsonApiQueryBuilder.SortOrder.Descending);
        return builder;
    }

    /**
     * Creates a {@link JsonApiQueryBuilder} to fetch stations by call-sign
     *
     * @param callSign The call-sign of the station
     * @return An instance of the query builder
     */
    public static JsonApiQueryBuilder stationByCallSign(final String callSign) {
        JsonApiQueryBuilder builder = JsonApiQueryBuilder.create(AppConfig.getInstance().getApiMainUrl() + "/stations");
        builder.addFilter("onScreenCallSign", callSign);
        return builder;
    }

    /**
     * Creates a {@link JsonApiQueryBuilder} to fetch stations by the station title
     *
     * @param title The station title
     * @return An instance of the query builder
     */
    public static JsonApiQueryBuilder stationByTitle(final String title) {
        JsonApiQueryBuilder builder = JsonApiQueryBuilder.create(AppConfig.getInstance().getApiMainUrl() + "/stations");
        builder.addFilter("title", title);
        return builder;
    }
}
