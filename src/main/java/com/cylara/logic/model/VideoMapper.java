/*
 * Converts backend response objects (shelf sections, tiles, page metadata, end cards and series
 * items) into the app's Video and Show models through stateless static methods. Each public entry
 * point builds a fresh model and copies fields across. The tile and story-tile mappers return null
 * when the item is of another component type or lacks its tile. Date strings are parsed in UTC,
 * and parse failures are printed and swallowed, so callers may get partly filled models or empty
 * window lists. Analytics fields are copied whenever an analytics block is present.
 */
package com.cylara.logic.model;

import com.cylara.data.model.api.bff.BffResponse;
import com.cylara.data.model.api.bff.EpisodeMetadata;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.SeriesTile;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoStoryItem;
import com.cylara.data.model.api.bff.VideoStoryTile;
import com.cylara.data.model.api.bff.VideoTile;
import com.cylara.logic.util.DeviceType;
import com.cylara.logic.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class VideoMapper {

    /**
     * These are the entitlement labels written to a video: auth when it is locked or, for page
     * data, when the lock flag is missing, and free otherwise.
     */
    private static final String VALUE_AUTH = "auth";
    private static final String VALUE_FREE = "free";

    /**
     * Wraps a bare URL in a new ImageDerivative; only its image field is set.
     */
    private static ImageDerivative getImageDerivative(String url) {
        ImageDerivative img = new ImageDerivative();
        img.setImage(url);
        return img;
    }

    /**
     * Returns an empty list when the response has no data or no section; a null response itself is
     * not handled. The section is cast to ShelfSection and each item to SeriesItem, so any other
     * section or item type throws ClassCastException. Items are copied in order up to
     * getItemsSize().
     */
    public static List<SeriesItem> getShowsFromResponse(BffResponse response) {
        List<SeriesItem> items = new ArrayList<>();
        if (response.getData() != null && response.getData().getSection() != null) {
            ShelfSection section =  (ShelfSection)response.getData().getSection();
            for (int i = 0; i < section.getData().getItemsSize(); i++) {
                items.add((SeriesItem) section.getData().getItems().get(i));
            }
        }
        return items;
    }

    /**
     * Maps an end card to a new Video instance.
     *
     * @param endCard
     * @return the mapped video.
     */
    @Deprecated
    public static Video getVideoFromEndCard(EndCard endCard) {
        // A ParseException in any date aborts the whole try block. The video is then returned with
        // only the fields set before the failing parse, so lock state, auth windows, entitlement
        // and show may all be missing.
        Video video = new Video();
        video.setId(endCard.getId());
        video.setType(endCard.getType());
        video.setGuid(endCard.getMpxGuid());
        video.setTitle(endCard.getTitle());
        video.setDescription(endCard.getDescription());
        video.setImage(endCard.getImageUrl());
        video.setEntityType(endCard.getProgrammingType());
        video.setWhiteBrandLogo(endCard.getWhiteBrandLogo());
        // The pattern expects no milliseconds, unlike mapAirDate and mapAuthWindows, which require
        // ".SSS". The 'Z' is matched as a literal, so the text is read in UTC.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        df.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            // Availability is written only when both sunrise and sunset are present, as epoch
            // milliseconds formatted as decimal strings.
            if ((endCard.getSunrise() != null) && (endCard.getSunset() != null)) {
                Date start = df.parse(endCard.getSunrise());
                Date end = df.parse(endCard.getSunset());

                video.setAvailable(String.valueOf(start.getTime()));
                video.setExpiration(String.valueOf(end.getTime()));
            }

            // map auth window list
            List<AvailabilityInfo> availabilityInfoList = new ArrayList<>();
            if (endCard.getMpxTveEntitlementWindows() != null) {
                availabilityInfoList = endCard.getMpxTveEntitlementWindows();
            }
            List<AuthWindow> authWindows = new ArrayList<>();
            for (AvailabilityInfo info : availabilityInfoList) {
                // Windows missing a start, end or entitlement are skipped without error, and the
                // parsed instants are copied into fresh Date objects.
                if (info.getAvailStartDateTime() != null && info.getAvailEndDateTime() != null && info.getEntitlement() != null) {
                    AuthWindow authWindow = new AuthWindow();
                    Date startDate = new Date();
                    startDate.setTime(df.parse(info.getAvailStartDateTime()).getTime());
                    Date endDate = new Date();
                    endDate.setTime(df.parse(info.getAvailEndDateTime()).getTime());
                    authWindow.setStart(startDate);
                    authWindow.setEnd(endDate);
                    authWindow.setType(info.getEntitlement());
                    authWindows.add(authWindow);
                }
            }
            // calculate entitlement info
            AuthAccess authAccess = endCard.getAuthAccessNullSafe();
            // On a TV device the lock comes from the connected-TV flag, and on any other device
            // from the mobile-app flag. The entitlement line below reads this value, so it must be
            // set first.
            video.setLocked(DeviceType.getInstance().isTvDevice() ? authAccess.isConnectedTvDevice() : authAccess.isMobileApp());
            video.setAuthWindow(authWindows);
            // The entitlement here is derived as auth when locked and free when unlocked, as in
            // getVideoFromPage, which maps locked to auth.
            video.setEntitlement(video.isLocked()? VALUE_AUTH: VALUE_FREE);

            // handle show title case
            if (endCard.getTitle() != null) {
                video.setShow(new Show());
                video.getShow().setShortTitle(endCard.getSeriesTitle());
            }

            if (endCard.getVideoMetadata() !=  null) {
                video.setVideoMetaData(endCard.getVideoMetadata());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return video;
    }

    public static Video getVideoFromItem(Item item) {
        // getComponent() must be non-null, since equals is called on it. Any item that is not a
        // video tile, or a video tile without its tile payload, yields null rather than a partial
        // video.
        if (item != null && item.getComponent().equals(Item.ComponentType.VIDEO_TILE)) {
            VideoItem videoItem = (VideoItem)item;
            VideoTile videoTile = videoItem.getVideoTile();

            if (videoTile == null) {
                return null;
            }

            Video video = new Video();
            video.setId(videoTile.getV4ID());
            video.setTitle(videoTile.getTitle());
            video.setType(videoTile.getProgrammingType());
            video.setGuid(videoTile.getMpxGuid());
            video.setEntityType(videoTile.getProgrammingType());
            video.setDescription(videoTile.getDescription());
            if (videoTile.getImage() != null) {
                video.setImage(videoTile.getImage().getImageUrl());
            }
            video.setAirdate(videoTile.getAirDate());
            video.setEpisodeNumber(videoTile.getEpisodeNumber());
            video.setSeasonNumber(videoTile.getSeasonNumber());
            video.setDuration(videoTile.getDuration());
            video.setGenre(videoTile.getGenre());
            //calculate and set the watching flag and progress
            video.setProgress(mapVideoProgress(videoTile));
            video.setWatching(item.hasTreatment("current"));

            // handle show title case;
            Show show = new Show();
            // The show id reuses the video's own V4ID.
            show.setId(videoTile.getV4ID());
            show.setShortTitle(videoTile.getSeriesShortTitle());
            // The default colors stay in place for each tone the tile lacks; dark and light are
            // replaced independently.
            Color color = Color.createDefault();
            if (videoTile.getDarkPrimaryColor() != null) {
                color.dark = new Color.Tones(videoTile.getDarkPrimaryColor().getColor());
            }
            if (videoTile.getLightPrimaryColor() != null) {
                color.light = new Color.Tones(videoTile.getLightPrimaryColor().getColor());
            }
            show.colors = color;
            video.setShow(show);

            // A null rating leaves the rating a new Video holds rather than writing null.
            if (videoTile.getRating() != null) {
                video.setRating(videoTile.getRating());
            }
            // setting isLocked
            video.setLocked(videoTile.isLocked());

            // setting resource id and whitebrand logo
            video.setResourceId(videoTile.getResourceId());
            video.setWhiteBrandLogo(videoTile.getWhiteBrandLogo());

            // determine analytics fields;
            video.setWhiteBrandLogo(videoTile.getWhiteBrandLogo());
            video.setColorBrandLogo(videoTile.getColorBrandLogo());
            if(videoItem.getItemAnalytics() != null) {
                // isClip() is evaluated against the type set above, so a clip reports the movie
                // name as both show title and episode title. Analytics without a brand leave the
                // analytic brand unset.
                video.setAnalyticShowTitle(video.isClip() ? videoItem.getItemAnalytics().getMovie() : videoItem.getItemAnalytics().getSeries());
                video.setAnalyticTitle(videoItem.getItemAnalytics().getTitle());
                // The short title and the smart-tile episode title are set to empty strings
                // whenever analytics are present.
                video.setAnalyticShortTitle("");
                video.setAnalyticEpisodeTitle(video.isClip() ? videoItem.getItemAnalytics().getMovie() : videoItem.getItemAnalytics().getTitle());
                video.setAnalyticGenre(videoItem.getItemAnalytics().getGenre());
                video.setAnalyticEntityType(videoItem.getItemAnalytics().getProgrammingType());
                if (videoItem.getItemAnalytics().getBrand() != null) video.setAnalyticBrand(videoItem.getItemAnalytics().getBrand().getTitle());
                video.setAnalyticSmartTileTitle(videoItem.getItemAnalytics().getSmartTileLabel());
                video.setAnalyticSmartTileEpisodeTitle("");
                video.setAnalyticSponsorName(videoItem.getItemAnalytics().getSponsorName());
            }


            return video;
        }
        return null;
    }

    /**
     * page supplies every mapped field, while data is only attached unchanged through setData.
     * When analytics is non-null, its brand must also be non-null, since getBrand().getTitle() is
     * called both here and in the analytics block.
     */
    public static Video getVideoFromPage(PageData page, EpisodeMetadata analytics, PageData data) {
        Video video = new Video();

        if (analytics != null) {
            video.setBrand(analytics.getBrand().getTitle());
        }
        video.setId(page.getV4ID());
        video.setGuid(page.getMpxGuid());
        video.setType(page.getProgrammingType());
        video.setEntityType(page.getProgrammingType());
        // For a clip with analytics, a non-empty movie name selects the page title and an empty
        // one selects the series name. Every other case uses the secondary title. For example, a
        // clip with movie "M" gets the page title.
        if (analytics != null && video.isClip()) {
            video.setTitle(!StringUtils.isEmpty(analytics.getMovie()) ? page.getTitle() : analytics.getSeries());
        }else {
            video.setTitle(page.getSecondaryTitle());
        }
        video.setDescription(page.getDescription());
        video.setImage(page.getImage());
        video.setGradientStart(page.getGradientStart());
        video.setGradientEnd(page.getGradientEnd());
        // A video counts as a movie only when analytics exist and carry a non-empty movie name,
        // and the movie title is copied only then.
        video.setIsMovie(analytics != null && !StringUtils.isEmpty(analytics.getMovie()));
        if (video.isMovie()) {
            if (analytics != null) {
                video.setMovieTitle(analytics.getMovie());
            }
        }
        video.setMovieRating(page.getRating());
        // A missing duration maps to 0.
        video.setDuration(page.getDuration() != null ? page.getDuration().intValue() : 0);
        video.setEpisodeNumber(page.getEpisodeNumber());
        video.setGenre(page.getGenre());
        video.setRating(page.getRating());
        video.setSeasonNumber(page.getSeasonNumber());
        //calculate and set watch progress
        if (page.getDuration() != null && page.getPercentViewed() != null) {
            // Progress is percent viewed times duration, truncated toward zero: 0.25 and 1800 give
            // 450, and 0.333 and 100 give 33. If either value is missing, progress is 0.
            int progress = Float.valueOf(page.getPercentViewed().floatValue() * page.getDuration().floatValue()).intValue();
            video.setProgress(progress);
        } else {
            video.setProgress(0);
        }

        // setting the watch id
        video.setWatchId(page.getWatchId());

        // An empty or null air date leaves the air date unset. A date without milliseconds also
        // ends as null through mapAirDate.
        if (!StringUtils.isEmpty(page.getAirDate())) {
            video.setAirdate(mapAirDate(page.getAirDate()));
        }
        video.setAuthWindow(mapAuthWindows(page));
        // A missing lock flag counts as auth for entitlement, while setLocked below treats the
        // same missing flag as unlocked. Such a video is therefore auth but not locked.
        video.setEntitlement(page.getIsLocked() == null || page.getIsLocked() ? VALUE_AUTH : VALUE_FREE);
        video.setShow(mapShow(page));
        video.setSecondaryTitle(page.getSecondaryTitle());
        if (page.getSeriesLargeImage() != null) {
            video.setShowImage(page.getSeriesLargeImage().getImageUrl());
        }
        video.setBrandDisplayTitle(page.getBrandDisplayTitle());
        video.setChannelId(page.getChannelId());
        video.setResourceId(page.getResourceId());
        video.setWhiteBrandLogo(page.getWhiteBrandLogo());
        video.setColorBrandLogo(page.getColorBrandLogo());
        video.setBrandDisplayTitle(page.getBrandDisplayTitle());
        video.setLocked(page.getIsLocked() != null ? page.getIsLocked(): false);

        // determine analytics fields;
        if (analytics != null) {
            video.setAnalyticShowTitle(analytics.getSeries());
            video.setAnalyticTitle(analytics.getTitle());
            video.setAnalyticShortTitle("");
            video.setAnalyticEpisodeTitle(video.isClip() ? analytics.getMovie() : analytics.getTitle());
            video.setAnalyticEntityType(analytics.getProgrammingType());
            video.setAnalyticGenre(analytics.getGenre());
            video.setAnalyticBrand(analytics.getBrand().getTitle());
            video.setAnalyticSmartTileTitle(analytics.getSmartTileLabel());
            video.setAnalyticSmartTileEpisodeTitle("");
            video.setAnalyticSponsorName(analytics.getSponsorName());
        }

        // The raw page, analytics and data objects are attached as they are after mapping, so
        // fields not copied above stay reachable from the video.
        video.setMetadata(page);
        video.setAnalytics(analytics);
        video.setData(data);
        return video;
    }

    public static Video getVideoFromVideoStoryItem(Item item) {
        // The same null and component rules apply as in getVideoFromItem, but only the video id is
        // mapped besides analytics.
        if (item != null && item.getComponent().equals(Item.ComponentType.VIDEO_STORY_TILE)) {
            VideoStoryItem videoStoryItem = (VideoStoryItem)item;
            VideoStoryTile tile = videoStoryItem.getVideoStoryTile();
            if (tile == null) {
                return null;
            }
            Video video = new Video();
            video.setId(tile.getVideoId());
            // determine analytics fields;
            if(videoStoryItem.getItemAnalytics() != null) {
                // isClip() is asked of a video on which only the id has been set. Unlike
                // getVideoFromItem, the brand is dereferenced without a null check, so analytics
                // must carry a brand.
                video.setAnalyticShowTitle(video.isClip() ? videoStoryItem.getItemAnalytics().getMovie() : videoStoryItem.getItemAnalytics().getSeries());
                video.setAnalyticTitle(videoStoryItem.getItemAnalytics().getTitle());
                video.setAnalyticShortTitle("");
                video.setAnalyticEpisodeTitle(video.isClip() ? videoStoryItem.getItemAnalytics().getMovie() : videoStoryItem.getItemAnalytics().getTitle());
                video.setAnalyticEntityType(videoStoryItem.getItemAnalytics().getProgrammingType());
                video.setAnalyticGenre(videoStoryItem.getItemAnalytics().getGenre());
                video.setAnalyticBrand(videoStoryItem.getItemAnalytics().getBrand().getTitle());
                video.setAnalyticSmartTileTitle(videoStoryItem.getItemAnalytics().getSmartTileLabel());
                video.setAnalyticSmartTileEpisodeTitle("");
                video.setAnalyticSponsorName(videoStoryItem.getItemAnalytics().getSponsorName());
            }

            return video;
        }
        return null;
    }

    /**
     * maps the airdate from string to date
     *
     * @param airDate string format of Airdate e.g. "2012-06-18T13:00:00.000Z"
     * @return the parsed date object.
     */
    private static Date mapAirDate(String airDate) {
        // Expects milliseconds, e.g. "2012-06-18T13:00:00.000Z". Any other form returns null after
        // logging. The trailing Z is literal, so the text is read in UTC.
        try {
            Date date = new Date();
            // A new formatter per call keeps SimpleDateFormat, which is not thread-safe, from
            // being shared between threads.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            date.setTime(df.parse(airDate).getTime());
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * data must be non-null. One malformed date discards every window parsed so far, and the
     * method returns a fresh empty list. Windows missing a start, end or entitlement are skipped
     * individually.
     */
    private static List<AuthWindow> mapAuthWindows(PageData data) {
        try {
            List<AvailabilityInfo> availabilityInfoList = new ArrayList<>();
            // The TVE windows are read when present; otherwise the list stays empty.
            if (data.getTveEntitlementWindows() != null) {
                availabilityInfoList = data.getTveEntitlementWindows();
            }
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            List<AuthWindow> authWindows = new ArrayList<>();
            for (AvailabilityInfo info : availabilityInfoList) {
                if (info.getAvailStartDateTime() != null && info.getAvailEndDateTime() != null && info.getEntitlement() != null) {
                    AuthWindow authWindow = new AuthWindow();
                    Date startDate = new Date();
                    startDate.setTime(df.parse(info.getAvailStartDateTime()).getTime());
                    Date endDate = new Date();
                    endDate.setTime(df.parse(info.getAvailEndDateTime()).getTime());
                    authWindow.setStart(startDate);
                    authWindow.setEnd(endDate);
                    authWindow.setType(info.getEntitlement());
                    authWindows.add(authWindow);
                }
            }

            return authWindows;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Maps the show from Series item
     * @param item
     * @return Show object which mapped from item
     */
    public static Show mapShow(SeriesItem item) {
        // A null item returns null. The id, alias, favorite id and short title come from the tile,
        // while the long title, analytics title and brand come only from item analytics.
        if (item == null) {
            return null;
        }
        SeriesTile seriesTile = item.getSeriesTile();
        Show show = new Show();
        show.setId(seriesTile.getV4ID());
        show.setUrlAlias(seriesTile.getUrlAlias());
        show.setFavoriteId(seriesTile.getFavoriteId());
        show.setShortTitle(seriesTile.getShortTitle());
        // The long title is set only when analytics are present. A null series tile fails earlier.
        if (item.getItemAnalytics() != null) {
            show.setLongTitle(item.getItemAnalytics().getTitle());
        }

        if (item.getItemAnalytics() != null && item.getItemAnalytics().getSeries() != null) {
            show.setAnalyticsTitle(item.getItemAnalytics().getSeries());
        }

        if (seriesTile.getImage() != null) {
            // Each image becomes an ImageDerivative holding just its URL; an absent image leaves
            // the show's field untouched.
            show.setImage(getImageDerivative(seriesTile.getImage().getImageUrl()));
        }
        if (seriesTile.getPosterImage() != null) {
            show.setPosterImage(getImageDerivative(seriesTile.getPosterImage().getImageUrl()));
        }

        // A brand is built only when analytics carry one. Its title comes from analytics, while
        // its white logo comes from the tile.
        if (item.getItemAnalytics() != null && item.getItemAnalytics().getBrand() != null) {
            AlgoliaBrand brand = new AlgoliaBrand();
            brand.setTitle(item.getItemAnalytics().getBrand().getTitle());
            brand.setWhiteBrandLogoMapped(seriesTile.getWhiteBrandLogo());
            show.setBrand(brand);
        }

        // Tones start from the defaults, and dark and light are each replaced only when the tile
        // supplies them.
        Color color = Color.createDefault();
        if (seriesTile.getDarkPrimaryColor() != null) {
            color.dark = new Color.Tones(seriesTile.getDarkPrimaryColor().getColor());
        }
        if (seriesTile.getLightPrimaryColor() != null) {
            color.light = new Color.Tones(seriesTile.getLightPrimaryColor().getColor());
        }
        show.colors = color;

        return show;
    }

    /**
     * Maps the progress of the video as <code>percentViewed * duration</code>.
     *
     * @param tile containing the <code>percentViewed</code> and <code>duration</code> fields
     * @return the progress.
     */
    private static int mapVideoProgress(VideoTile tile) {
        // A null tile or null duration gives 0. Otherwise, percent viewed times duration is
        // truncated to an int, so 0.5 and 600 give 300.
        if(tile == null){
            return 0;
        }
        if (tile.getDuration() != null) {
            return Float.valueOf(tile.getPercentViewed() * tile.getDuration()).intValue();
        }
        return 0;
    }

    /**
     * The show id is the mpx GUID for video pages and the V4ID for any other or missing page type.
     * The short title falls back to the page title when there is no series short title.
     */
    private static Show mapShow(PageData data) {
        Show show = new Show();

        show.setShortTitle(data.getSeriesShortTitle() != null ? data.getSeriesShortTitle() :  data.getTitle());
        if (data.getPageMetaDataType() != null && data.getPageMetaDataType() == PageData.PageType.VIDEO) {
            show.setId(data.getMpxGuid());
        }else {
            show.setId(data.getV4ID());
        }

        show.setUrlAlias(data.getUrlAlias());
        Color color = Color.createDefault();
        if (data.getGradientStart() != null) {
            // The dark tone comes from the gradient start color rather than a dark primary color,
            // while the light tone uses the light primary color.
            color.dark = new Color.Tones(data.getGradientStart().getColor());
        }
        if (data.getLightPrimaryColor() != null) {
            color.light = new Color.Tones(data.getLightPrimaryColor().getColor());
        }
        show.colors = color;

        // The gradient endpoints are also stored as raw colors on the show, separate from the tone
        // set.
        if (data.getGradientStart() != null) {
            show.setGradientStart(data.getGradientStart().getColor());
        }

        if (data.getGradientEnd() != null) {
            show.setGradientEnd(data.getGradientEnd().getColor());
        }

        return show;
    }

}
