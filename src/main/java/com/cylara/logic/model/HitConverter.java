/*
 * Turns search hit objects (AlgoliaHit and the video, episegment, series, season and brand objects
 * nested in them) into the app's Video, Show and Movie models. Each private helper takes one
 * nested part that may be null and returns a fixed default in that case, so the public builders
 * can call them without checking first. Times in the hit are epoch seconds and are multiplied by
 * 1000 to give Date milliseconds. Sunrise and sunset are handed to TimeParser as decimal strings.
 * The builders are static and keep no state between calls, except that the locked flag depends on
 * the DeviceType singleton.
 */
package com.cylara.logic.model;

import com.cylara.logic.util.DeviceType;
import com.cylara.logic.util.TimeParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class HitConverter {
    /**
     * Content position given to every video built from included entities.
     */
    public static final int DEFAULT_VIDEO_POSITION = 1;

    /**
     * Falls back to the current time when there is no episegment.
     */
    private static Date getAirDate(AlgoliaEpisegment episegment) {
        Date airDate = new Date();
        if (episegment != null) {
            // Seconds to milliseconds; the long literal keeps the product in long arithmetic, e.g.
            // 1,500,000,000 s becomes 1,500,000,000,000 ms.
            airDate = new Date(episegment.getAirDate() * 1000L);
        }
        return airDate;
    }

    /**
     * Converts each entitlement window into an AuthWindow, with start and end turned from seconds
     * into Dates and the entitlement string as its type. A null video or a null window list is
     * treated as an empty list.
     */
    private static List<AuthWindow> getAuthWindow(AlgoliaVideo algoliaVideo) {
        List<AlgoliaVideo.EntitlementWindow> entitledWindows = Collections.emptyList();
        if (algoliaVideo != null && algoliaVideo.getMpxTveEntitlementWindows() != null) {
            entitledWindows = algoliaVideo.getMpxTveEntitlementWindows();
        }
        List<AuthWindow> authWindows = new ArrayList<>();
        for (AlgoliaVideo.EntitlementWindow window : entitledWindows) {
            AuthWindow authWindow = new AuthWindow();
            Date startDate = new Date();
            startDate.setTime(window.getAvailStartDateTime() * 1000L);
            Date endDate = new Date();
            endDate.setTime(window.getAvailEndDateTime() * 1000L);
            authWindow.setStart(startDate);
            authWindow.setEnd(endDate);
            authWindow.setType(window.getEntitlement());
            authWindows.add(authWindow);
        }
        // Guarantees the result is never empty: without windows a single placeholder is added
        // whose start and end are both now and whose type is the empty string.
        if (authWindows.isEmpty()) {
            AuthWindow defaultAuthWindow = new AuthWindow();
            defaultAuthWindow.setStart(new Date());
            defaultAuthWindow.setEnd(new Date());
            defaultAuthWindow.setType("");
            authWindows.add(defaultAuthWindow);
        }
        return authWindows;
    }

    /**
     * Returns the sunrise seconds as text, or "0" when there is no video.
     */
    private static String getAvailable(AlgoliaVideo algoliaVideo) {
        String available = "0";
        if (algoliaVideo != null) {
            available = Long.toString(algoliaVideo.getSunrise());
        }
        return available;
    }

    private static String getBrand(AlgoliaVideo algoliaVideo) {
        String brand = null;
        if (algoliaVideo != null && algoliaVideo.getBrand() != null) {
            brand = algoliaVideo.getBrandNullSafe().getTitle();
        }
        return brand;
    }

    /**
     * Returns the first brand whose isMostRecentBrand flag is true; brands with a null flag are
     * skipped so the Boolean is never unboxed while null. E.g. flags [null, false, true] select
     * the third brand. With no match, or a null or empty list, a new empty AlgoliaBrand is
     * returned, never null.
     */
    public static AlgoliaBrand getBrandFromHit(List<AlgoliaBrand> algoliaBrands) {
        if (algoliaBrands != null && !algoliaBrands.isEmpty()) {
            for (AlgoliaBrand brand : algoliaBrands) {
                if (brand.isMostRecentBrand == null) {
                    continue;
                }
                if (brand.isMostRecentBrand) {
                    return brand;
                }
            }
        }
        return new AlgoliaBrand();
    }

    private static String getDescription(AlgoliaEpisegment episegment) {
        String description = "";
        if (episegment != null) {
            description = episegment.getLongDescription();
        }
        return description;
    }

    /**
     * Episode is checked before clip, so a hit flagged as both counts as a full episode; a hit
     * flagged as neither gives a null entity type.
     */
    private static String getEntityType(AlgoliaHit algoliaHit) {
        String entityType = null;
        if (algoliaHit.isTypeEpisode()) {
            entityType = Video.ENTITY_TYPE_FULL_EPISODE;
        } else if (algoliaHit.isTypeClip()) {
            entityType = Video.ENTITY_TYPE_CLIP;
        }
        return entityType;
    }

    private static String getEpisodeNumber(AlgoliaEpisegment episegment) {
        String episodeNumber = "";
        if (episegment != null) {
            episodeNumber = Integer.toString(episegment.getEpisodeNumber());
        }
        return episodeNumber;
    }

    private static String getExpiration(AlgoliaVideo algoliaVideo) {
        String expiration = "0";
        if (algoliaVideo != null) {
            expiration = Long.toString(algoliaVideo.getSunset());
        }
        return expiration;
    }

    private static ImageDerivative getImageFromMovie(AlgoliaHit algoliaHit) {
        ImageDerivative image = new ImageDerivative();
        image.setImage(algoliaHit.getMovieNullSafe().getKeyArtWithLogoNullSafe().getPathNullSafe());
        return image;
    }

    private static ImageDerivative getImageFromShow(AlgoliaHit algoliaHit) {
        ImageDerivative image = new ImageDerivative();
        image.setImage(algoliaHit.getSeriesNullSafe().getKeyArtWithLogoNullSafe().getPathNullSafe());
        return image;
    }

    private static String getImageUrl(AlgoliaVideo algoliaVideo) {
        String imageUrl = "";
        if (algoliaVideo != null && algoliaVideo.getKeyFrames() != null && algoliaVideo.getKeyFrames().getPath() != null) {
            imageUrl = algoliaVideo.getKeyFrames().getPath();
        }
        return imageUrl;
    }

    /**
     * The hit must carry a movie, because getMovie() is dereferenced directly; only the image goes
     * through the null-safe accessors. The movie's sort title is stored as the short title.
     */
    public static Movie getMovieFromHit(AlgoliaHit algoliaHit) {
        final Movie movie = new Movie();
        movie.setUrlAlias(algoliaHit.getMovie().getUrlAlias());
        movie.setImage(getImageFromMovie(algoliaHit));
        movie.setShortTitle(algoliaHit.getMovie().getSortTitle());
        List<AlgoliaBrand> algoliaBrandList = algoliaHit.getMovie().brands;
        movie.setBrand(getBrandFromHit(algoliaBrandList));
        return movie;
    }

    private static String getSeasonNumber(AlgoliaSeason algoliaSeason) {
        String seasonNumber = "";
        if (algoliaSeason != null) {
            seasonNumber = String.valueOf(algoliaSeason.getSeasonNumber());
        }
        return seasonNumber;
    }

    /**
     * Builds a Show that carries only a short title, which is empty when the series is null.
     */
    private static Show getShow(AlgoliaSeries algoliaSeries) {
        String title = "";
        if (algoliaSeries != null) {
            title = algoliaSeries.getTitle();
        }
        Show show = new Show();
        show.setShortTitle(title);
        return show;
    }

    /**
     * Same shape as getMovieFromHit but for a series, which must be present in the hit.
     */
    public static Show getShowFromHit(AlgoliaHit algoliaHit) {
        final Show show = new Show();
        show.setUrlAlias(algoliaHit.getSeries().getUrlAlias());
        show.setImage(getImageFromShow(algoliaHit));
        show.setShortTitle(algoliaHit.getSeries().getSortTitle());
        List<AlgoliaBrand> algoliaBrandList = algoliaHit.getSeries().brands;
        show.setBrand(getBrandFromHit(algoliaBrandList));
        return show;
    }

    private static String getTitle(AlgoliaEpisegment episegment) {
        String title = "";
        if (episegment != null) {
            title = episegment.getTitle();
        }
        return title;
    }

    /**
     * Guid and genre are only set when their source part exists. Every other field goes through a
     * helper with a default, so a hit with no video, episegment or season still yields a Video.
     */
    public static Video getVideoFromHit(AlgoliaHit algoliaHit) {
        Video video = new Video();
        video.setEntityType(getEntityType(algoliaHit));
        if (algoliaHit.getVideo() != null) {
            video.setGuid(algoliaHit.getVideo().getMpxGuid());
        }
        video.setReferrer(algoliaHit.getReferrer());
        if (algoliaHit.getEpisegment() != null) {
            video.setGenre(algoliaHit.getEpisegment().getFirstGenre());
        }
        video.setShow(getShow(algoliaHit.getSeries()));
        video.setEpisodeNumber(getEpisodeNumber(algoliaHit.getEpisegment()));
        video.setAirdate(getAirDate(algoliaHit.getEpisegment()));
        // TimeParser receives "0" when the hit has no video.
        video.setAvailable(TimeParser.parse(getAvailable(algoliaHit.getVideo())));
        video.setExpiration(TimeParser.parse(getExpiration(algoliaHit.getVideo())));
        video.setAuthWindow(getAuthWindow(algoliaHit.getVideo()));
        video.setImage(getImageUrl(algoliaHit.getVideo()));
        video.setTitle(getTitle(algoliaHit.getEpisegment()));
        video.setSeasonNumber(getSeasonNumber(algoliaHit.getSeason()));
        video.setDescription(getDescription(algoliaHit.getEpisegment()));
        video.setBrand(getBrand(algoliaHit.getVideo()));
        // The null-safe chain gives an AuthAccess even when the hit lacks a video. TV devices read
        // the connected-TV flag and all other devices read the mobile-app flag.
        AuthAccess authAccess = algoliaHit.getVideoNulLSafe().getAuthAccessNullSafe();
        video.setLocked(DeviceType.getInstance().isTvDevice() ? authAccess.isConnectedTvDevice() : authAccess.isMobileApp());
        return video;
    }

    /**
     * Builds a Video from entities included alongside a hit. The included entities must have both
     * a video and an episegment, since guid, entity type and genre read them without checks.
     * Title, season, description, brand and locked are not set here.
     */
    public static Video getVideoFromIncludedEntities(AlgoliaIncludedEntities algoliaIncludedEntities, AlgoliaHit algoliaHit, String referrer) {
        Video video = new Video();
        video.setEntityType(getEntityType(algoliaIncludedEntities));
        video.setGuid(algoliaIncludedEntities.getAlgoliaVideo().getMpxGuid());
        video.setReferrer(referrer);
        video.setGenre(algoliaIncludedEntities.getEpisegment().getFirstGenre());
        video.setContentPosition(DEFAULT_VIDEO_POSITION);

        // Without a hit, only entity type, guid, referrer, genre and position are filled. With
        // one, the show title comes from the hit's series while dates, windows and image come from
        // the included entities.
        if (algoliaHit != null) {
            video.setShow(getShow(algoliaHit.getSeries()));
            video.setEpisodeNumber(getEpisodeNumber(algoliaIncludedEntities.getEpisegment()));
            video.setAirdate(getAirDate(algoliaIncludedEntities.getEpisegment()));
            video.setAvailable(TimeParser.parse(getAvailable(algoliaIncludedEntities.getAlgoliaVideo())));
            video.setExpiration(TimeParser.parse(getExpiration(algoliaIncludedEntities.getAlgoliaVideo())));
            video.setAuthWindow(getAuthWindow(algoliaIncludedEntities.getAlgoliaVideo()));
            video.setImage(getImageUrl(algoliaIncludedEntities.getAlgoliaVideo()));
        }
        return video;
    }

    /**
     * Defaults to clip and switches to full episode only when the included video says so, so this
     * overload never returns null.
     */
    private static String getEntityType(AlgoliaIncludedEntities algoliaIncludedEntities) {
        String entityType = Video.ENTITY_TYPE_CLIP;
        if (algoliaIncludedEntities.getAlgoliaVideo().isFullEpisode()) {
            entityType = Video.ENTITY_TYPE_FULL_EPISODE;
        }
        return entityType;
    }
}
