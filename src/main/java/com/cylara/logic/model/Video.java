/*
 * Holds one playable item (episode, clip, movie or live stream) and turns its raw fields into
 * display text and state checks for data-bound views. Text getters such as getInfoLine, getFlag
 * and getSeasonText work from the entity type, season and episode strings, airdate, runTime and
 * rating, choosing fallbacks when values are empty or the literal text "null". Progress checks
 * compare progress against runTime and feed Continue Watching decisions together with the auth
 * window list. A few setters call notifyPropertyChanged so bound views refresh; the rest only
 * store the value. Video$$Parcelable reads and writes these fields directly or by name, so field
 * changes must be matched there.
 */
package com.cylara.logic.model;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.EpisodeMetadata;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.logic.AppResources;
import com.cylara.logic.BindingIds;
import com.cylara.logic.jsonapi.Resource;
import com.cylara.logic.jsonapi.annotation.Relationship;
import com.cylara.logic.managers.ResourcesManager;
import com.cylara.logic.util.DateUtils;
import com.cylara.logic.util.IntArrays;
import com.cylara.logic.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Video extends Resource {

    /**
     * Two- and three-part templates joined with " | ", shared by the info-line getters.
     */
    public static final String FORMAT_INFO_LINE = "%s | %s";
    public static final String FORMAT_INFO_LINE_2 = "%s | %s | %s";
    /**
     * Compared with guid, not with the entity type, in isLive and getFlag.
     */
    public static final String ENTITY_TYPE_LIVE = "Live";
    static String ENTITY_TYPE_CLIP = "Clip";
    /**
     * Entity type text that marks a full episode. isFullEpisode and getVideoTypeClipOrEpisode
     * match it exactly and case-sensitively.
     */
    static String ENTITY_TYPE_FULL_EPISODE = "Full Episode";
    private static final double VIDEO_MIN_PROGRESS = 0.0;
    /**
     * progress ratio at which point this video should be considered as
     * watched / remove from continue watching
     */
    private static final double VIDEO_WATCHED_PERCENT_PROGRESS = .95;
    /**
     * Placeholder returned by the null-safe title getters when the underlying value is null.
     */
    private static final String NOT_SET = "Not Set";

    /**
     * Linked to the related resource named "image"; setImage can replace it with a fresh
     * ImageDerivative built from a plain string.
     */
    @Relationship("image")
    ImageDerivative image;

    @Relationship("show")
    Show show;

    @Relationship("season")
    Season seasonData;

    @Relationship("coverImageMobile")
    ImageDerivative coverImage;


    String brandDisplayTitle;
    /**
     * Private fields like this one are read and written by name from Video$$Parcelable through
     * InjectionUtil, so renaming them breaks parcelling at run time.
     */
    private String algoliaQueryId;
    private String algoliaHitObjectId;
    String brand;
    String whiteBrandLogo;
    String colorBrandLogo;
    private BffColor gradientStart;
    private BffColor gradientEnd;
    /**
     * May be null. Video$$Parcelable keeps null and empty lists distinct, and
     * shouldBeSavedToWatches passes it as-is to AuthWindow.hasPeriodInAuthWindow.
     */
    List<AuthWindow> tveAuthWindow;
    Date airdate;
    String analyticGenre;
    String secondaryTitle;
    private String playlistMachineName;
    String showReferrer;
    String referrer;
    String showImage;


    boolean isMovie;
    boolean isWatching;
    String watchId;
    /**
     * Written by setContentPosition and read back by getContentPosition. Nothing else in this
     * class uses it.
     */
    int contentPosition;

    @SuppressWarnings("WeakerAccess")
    String guid;

    @SuppressWarnings("WeakerAccess")
    int runTime;
    @SuppressWarnings("WeakerAccess")
    boolean locked;
    @SuppressWarnings("WeakerAccess")
    String title;

    /**
     * Compared with runTime as the same unit. setVideoWatched copies runTime into it.
     */
    int progress;
    String mediaId;
    String uuid;
    /**
     * Starts non-null for a new instance. Parcel reading overwrites it with whatever was written,
     * which may be null.
     */
    String channelId = "nbc";

    String available;
    String seasonNumber;
    String episodeNumber;
    String vChipRating;
    String movieRating;
    boolean isChromeCast;
    String sponsorName;
    String description;
    String expiration;
    boolean wasVideoStartEventReported;
    boolean wasVideoEndEventReported;
    String genre;
    String smartTileEpisodeTitle;
    String smartTileScenario;
    String smartTileTitle;
    String smartTileVideoId;
    String analyticSmartTileEpisodeTitle;
    String analyticSmartTileTitle;
    String analyticSponsorName;
    String analyticBrand;
    String analyticEntityType;
    String analyticShortTitle;
    String analyticEpisodeTitle;
    String analyticShowTitle;
    String analyticTitle;
    private String flagString;
    String movieTitle;
    String entitlement;
    boolean isAuthKillEnabled;
    String itemType;
    private EpisodeMetadata analytics;
    private PageData data;
    private PageData metadata;
    String videoMetaData;
    String resourceId;
    boolean showNavigation;

    /**
     * Keeps input order and returns a new list, leaving the argument untouched. The argument must
     * be non-null, because the for-each loop dereferences it. Videos without a show are always
     * kept, since isEnabled treats a missing show as enabled.
     */
    public static List<Video> getEnabledVideos( List<Video> videos) {
        List<Video> enabledVideos = new ArrayList<>();
        for (Video video : videos) {
            if (video.isEnabled()) {
                enabledVideos.add(video);
            }
        }
        return enabledVideos;
    }

    public Date getAirdate() {
        return airdate;
    }

    public String getAlgoliaQueryId() {
        return algoliaQueryId;
    }

    public String getAnalyticBrand() {
        return analyticBrand;
    }

    public String getAnalyticEpisodeTitle() {
        return analyticEpisodeTitle;
    }

    public String getAnalyticGenre() {
        return analyticGenre;
    }

    public String getAnalyticSponsorName() {
        return analyticSponsorName;
    }

    public String getAnalyticTitle() {
        return analyticTitle;
    }

    public List<AuthWindow> getAuthWindow() {
        return tveAuthWindow;
    }

    public String getBrand() {
        return brand;
    }

    public String getBrandDisplayTitle() {
        return brandDisplayTitle;
    }

    public String getColorBrandLogo() {
        return colorBrandLogo;
    }


    public String getEntitlement() {
        return entitlement;
    }

    /**
     * getSeasonNumber never returns null. It gives "None" for clip-type videos without a season
     * and "0" otherwise, so "3" parses to 3 and the "None" case falls into the catch and yields 0.
     */
    public int getIntSeasonNumber() {
        int season = 0;
        try {
            season = Integer.parseInt(getSeasonNumber());
        } catch (NumberFormatException nfe) {
            // non-numeric season numbers fall back to 0
        }
        return season;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public String getTitleNullSafe() {

        if (getTitle() == null) {
            return NOT_SET;
        }

        return getTitle();
    }

    @Bindable
    public Show getShow() {
        return show;
    }

    /**
     * The substitute Show is new on each call and is not stored, so changes made to it are lost.
     */
    public Show getShowNullSafe() {
        if (show == null) {
            return new Show();
        }
        return getShow();
    }

    public boolean hasShowTopImages(){
        return show != null && show.hasTopValidTopShowImages();
    }

    @Bindable
    public boolean isShowExists() {
        return getShow() != null;
    }

    /**
     * Without season text, the rating is preferred, then the title, then "". With season text X,
     * title T and rating R, the result is "X | T | R", or "X | T" when the rating is null.
     */
    @Bindable
    public String getTitleWithSeasonText() {
        String seasonText = getSeasonText();
        if (TextUtils.isEmpty(seasonText)) {
            if (getRating() != null) {
                return String.format("%s", getRating());
            }
            if (getTitle() != null) {
                return String.format("%s", getTitle());
            }
            return "";
        } else {
            if (getRating() != null) {
                return String.format("%s | %s | %s", seasonText, getTitle(), getRating());
            }
            return String.format("%s | %s", seasonText, getTitle());
        }
    }

    public String getShowTitle() {
        // Null when there is no show. Otherwise this is the show's short title, which
        // getShowTitleNullSafe and equals also rely on.
        return (IntArrays.isNotNull(show)) ? show.getShortTitle() : null;
    }

    public String getShowTitleNullSafe() {

        if (getShowTitle() == null) {
            return NOT_SET;
        }

        return getShowTitle();
    }

    @Bindable
    public ImageDerivative getCoverImage() {
        return coverImage;
    }

    @Bindable
    public ImageDerivative getImage() {
        return image;
    }

    @Bindable
    public boolean isWatching() {
        return isWatching;
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    @Bindable
    public String getDurationText() {
        // Rounds seconds to whole minutes: 1500 gives "25 mins", 89 gives 1.48, which rounds to "1
        // min", and 0 gives "0 min", since only values above 1 take the plural.
        int min = Math.round((runTime / 60f));

        if (min > 1) {
            return min + " mins";
        } else {
            return min + " min";
        }
    }

    @Bindable
    @NonNull
    public String getSeasonNumber() {
        // getVideoTypeClipOrEpisode returns "Clip" for anything that is not a full episode,
        // including movies, live videos and a null entity type. All of these show "None" when the
        // season is missing; full episodes show "0".
        if (ENTITY_TYPE_CLIP.equals(getVideoTypeClipOrEpisode())) {
            return seasonNumber != null && !seasonNumber.isEmpty() ? seasonNumber : "None";
        } else {
            return seasonNumber != null && !seasonNumber.isEmpty() ? seasonNumber : "0";
        }
    }

    @Bindable
    @NonNull
    public String getEpisodeNumber() {
        if (ENTITY_TYPE_CLIP.equals(getVideoTypeClipOrEpisode())) {

            // Unlike getSeasonNumber, the literal text "null" from the data counts as missing
            // here, in either letter case.
            return episodeNumber != null && !episodeNumber.isEmpty() && !episodeNumber.equalsIgnoreCase("null") ? episodeNumber : "None";
        } else {
            return episodeNumber != null && !episodeNumber.isEmpty() && !episodeNumber.equalsIgnoreCase("null") ? episodeNumber : "0";
        }
    }

    @Bindable
    public String getGenre() {
        return genre;
    }

    /**
     * Counts the literal text "null" as empty, so a season of "null" is not shown. isEmptyString
     * below is its exact negation.
     */
    private boolean isValidString(String value) {
        return !TextUtils.isEmpty(value) && !value.equals("null");
    }

    private boolean isEmptyString(String value) {
        return TextUtils.isEmpty(value) || value.equals("null");
    }

    @Bindable
    public String getSeasonAirDateText() {
        return String.format(FORMAT_INFO_LINE, getSeasonText(), getAirDateText());
    }

    @Bindable
    public String getShowDetailEpisodeInfoLine() {
        // Uses season text and airdate only when both are present. Otherwise it falls back to the
        // video metadata string, then the movie runtime-and-year line for movies, then "".
        String seasonText = getSeasonText();
        if (!isEmptyString(seasonText) && !isEmptyString(getAirDateText())) {
            return String.format(FORMAT_INFO_LINE, seasonText, getAirDateText());
        } else {
            return !isEmptyString(getVideoMetaData()) ? getVideoMetaData() : isMovie() ? getMovieInfo() : "";
        }
    }


    @Bindable
    public String getSearchInfoLine() {
        // Unlike FORMAT_INFO_LINE this keeps a trailing space after the airdate.
        return String.format("%s | %s ", getSeasonText(), getAirDateText());
    }

    @BindingAdapter("setFont")
    public static void setFont(TextView textView, String font) {
        // font is a path inside the app's assets. A new Typeface is loaded from assets on every
        // binding.
        textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), font));
    }


    @Bindable
    public String getInfoLine() {
        // Clips use the metadata, secondary title or airdate fallback; everything else uses the
        // season/airdate line.
        return !isClip() ? getShowDetailEpisodeInfoLine() : getClipInfoLine();
    }




    @Bindable
    public String getGuid() {
        return guid;
    }


    @Bindable
    public String getWatchlistEpisodeInfoLine() {
        return String.format("%s | %s | ", getSeasonText(), getDurationText());
    }


    @Bindable
    public String getWatchedVideoInfoLine() {
        if (!isClip()) {
            // For a non-clip, season text, duration and expiry are joined, e.g. "X | 25 mins |
            // Available Until D". When there is no expiration, D prints as null.
            return String.format("%s | %s |", getSeasonText(), getDurationText()) + String.format(" Available Until %s", getAvailableDateString());
        } else {
            return getClipInfoLine();
        }

    }

    @Bindable
    public String getClipInfoLine() {
        // Takes the first usable value in order: video metadata, secondary title, airdate,
        // otherwise "".
        if (!isEmptyString(getVideoMetaData())) {
            return getVideoMetaData();
        } else if (!isEmptyString(getSecondaryTitle())) {
            return getSecondaryTitle();
        } else if (!isEmptyString(getAirDateText())) {
            return getAirDateText();
        } else {
            return "";
        }
    }

    @Bindable
    public String getShowDetailEpisodeSeasonMinutesInfo() {
        return String.format(FORMAT_INFO_LINE, getSeasonText(), getDurationText());
    }

    @Bindable
    public String getFlag() {
        // Each rule may overwrite the previous one, so the final precedence is LIVE, then
        // EXPIRING, then PREMIERE, then NEW. Math.abs makes each window count both before and
        // after now. For example, availability 3 days away gives NEW, but an expiration within 7
        // days turns it into EXPIRING. The date pattern must match getAirDateString's format.
        String flagRule = !StringUtils.isEmpty(getAvailable()) && Math.abs(com.cylara.logic.util.AuthWindow.daysFromNow(getAvailable(), "yyyy-MM-dd'T'HH:mm:ss")) <= 7 ? "New" : "";
        // PREMIERE needs both the airdate within 14 days and an episode number of exactly "1".
        // Episode "01" does not match.
        flagRule = !StringUtils.isEmpty(getAirDateString()) && Math.abs(com.cylara.logic.util.AuthWindow.daysFromNow(getAirDateString(), "yyyy-MM-dd'T'HH:mm:ss")) <= 14 && getEpisodeNumber().equals("1") ? "Premiere" : flagRule;
        flagRule = !StringUtils.isEmpty(getExpiration()) && Math.abs(com.cylara.logic.util.AuthWindow.daysFromNow(getExpiration(), "yyyy-MM-dd'T'HH:mm:ss")) <= 7 ? "Expiring" : flagRule;
        flagRule = isLive() ? ENTITY_TYPE_LIVE : flagRule;
        return flagRule.toUpperCase();
    }

    @Bindable
    public String getFlagString() {
        return flagString;
    }

    @Bindable
    public boolean isLiveFlag() {
        // Recomputes the whole flag on each call.
        return getFlag().equalsIgnoreCase("Live");
    }

    @Bindable
    public boolean isNewFlag() {
        // True only when no later rule (Premiere, Expiring, Live) overrode the New rule.
        return getFlag().equalsIgnoreCase("New");
    }


    public int getDuration() {
        return runTime;
    }

    @Override
    public boolean isEnabled() {
        // A video with no show counts as enabled. Otherwise the show's own setting decides.
        return show == null || show.isEnabled();
    }

    public String getWatchId() {
        return watchId;
    }

    public int getProgress() {
        return progress;
    }


    @Bindable
    public boolean isMovie() {
        return isMovie;
    }


    public void setWatchId(String watchId) {
        this.watchId = watchId;
    }

    /**
     * @return a percentage out of 1.0 that this video has progressed. if this has no progress or cannot be
     * determined, return 0.0
     */
    public double getProgressPercent() {
        // The ratio is not clamped, so progress beyond runTime gives a value above 1. When runTime
        // is 0 or negative the result stays 0.0, which avoids dividing by zero. For example,
        // progress 580 with runTime 600 gives about 0.967.
        double percentage = VIDEO_MIN_PROGRESS;
        if (runTime > 0) {
            percentage = progress / (float) runTime;
        }

        return percentage;
    }

    public float getProgressPercentFloat() {
        return (float) getProgressPercent();
    }

    /**
     * return whether this asset was watched 95% through + or not
     **/
    public boolean inWatchedState() {
        return getProgressPercent() >= VIDEO_WATCHED_PERCENT_PROGRESS;
    }

    public boolean isWatched() {
        // Requires an exact match, which setVideoWatched guarantees by copying runTime into
        // progress. A video with both values at 0 also reports true.
        return getDuration() == getProgress();
    }

    /**
     * @return whether the start event has been reported
     */
    public boolean getWasVideoStartEventReported() {
        return wasVideoStartEventReported;
    }

    /**
     * @param wasVideoStartEventReported whether the start event has been reported
     */
    public void setWasVideoStartEventReported(boolean wasVideoStartEventReported) {
        this.wasVideoStartEventReported = wasVideoStartEventReported;
    }

    /**
     * @return whether the end event has been reported or not
     */
    public boolean getWasVideoEndEventReported() {
        return wasVideoEndEventReported;
    }

    /**
     * @param wasVideoEndEventReported whether the end event has been reported or not
     */
    public void setWasVideoEndEventReported(boolean wasVideoEndEventReported) {
        this.wasVideoEndEventReported = wasVideoEndEventReported;
    }

    @Bindable
    public boolean isClip() {
        // A null entity type is never a clip here, even though getVideoTypeClipOrEpisode reports
        // such a video as "Clip".
        return getEntityType() != null && !isFullEpisode() && !isMovie();
    }

    /**
     * check whether this video is in the watched state (95%). In that case
     * we should show the watched icon
     *
     * @return whether to show the watched icon or not
     */
    public boolean shouldShowWatched() {
        return inWatchedState();
    }


    public boolean shouldShowBrandLogo() {
        return true;
    }


    @Bindable
    public boolean isLive() {
        // Live is detected from the guid, not from the entity type.
        return getGuid() != null && getGuid().equals(ENTITY_TYPE_LIVE);
    }


    /**
     * return that this video has been resumed, that is it has some progress
     * but has not been viewed 95%
     *
     * @return whether this video was resumed or not
     */
    public boolean isResumed() {
        return getProgress() > 0 && !inWatchedState();
    }

    public void setWatching(boolean watching) {
        isWatching = watching;
        // Only the watching property is announced; views bound to other properties are not
        // refreshed by this call.
        notifyPropertyChanged(BindingIds.watching);
    }

    public void setSmartTileEpisodeTitle(String smartTileEpisodeTitle) {
        this.smartTileEpisodeTitle = smartTileEpisodeTitle;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * check for whether this video should continue to be saved to `Watch's` category in the API.
     *
     * @return whether this video should be saved to the `Watches` category
     */
    public boolean shouldBeSavedToWatches() {
        // Three conditions must all hold: some progress above zero, a period reported by
        // AuthWindow.hasPeriodInAuthWindow, and a type that is not a clip.
        return getProgressPercent() > VIDEO_MIN_PROGRESS && AuthWindow.hasPeriodInAuthWindow(tveAuthWindow) && !isClip();
    }

    /**
     * check to see whether a video should show the progress line that represents
     * how much progress was made on this video.
     *
     * @return whether the video should show the progress line or not
     */
    public boolean progressShouldShow() {
        // Hides the bar once the 95% watched threshold is reached, even if the video still
        // qualifies for Watches.
        return shouldBeSavedToWatches() && !shouldShowWatched();
    }

    public void setContentPosition(int contentPosition) {

        this.contentPosition = contentPosition;
    }


    public boolean isChromeCast() {
        return isChromeCast;
    }

    public void setIsMovie(boolean movie) {

        isMovie = movie;
    }


    public String getSponsorName() {

        return sponsorName;
    }


    public String getExpiration() {
        return expiration;
    }


    @Bindable
    public String getDetailedInfoLine() {
        String detailedInfoLine = getInfoLine();

        if (getRating() != null && !getRating().equals("")) {
            // Appends the rating only when it is non-null and non-empty; otherwise the plain info
            // line is returned.
            detailedInfoLine += (" | " + getRating());
        }

        return detailedInfoLine;
    }


    public String getAvailableDateString() {
        // Null when there is no expiration; otherwise DateUtils formats the raw expiration string.
        return getExpiration() != null ? DateUtils.formatAvailableDate(getExpiration()) : null;
    }

    public String getAirDateString() {

        // Uses the same pattern that getFlag hands to daysFromNow, so the premiere check can parse
        // this string back. An absent airdate gives "", which getFlag skips as empty.
        return airdate != null ? (String) DateFormat.format("yyyy-MM-dd'T'HH:mm:ss", airdate) : "";
    }

    private String getAirDateYear() {
        return airdate != null ? (String) DateFormat.format("yyyy", airdate) : "";
    }

    private String getMovieInfo() {
        // Produces runtime and airdate year joined by " | ". The year is "" when there is no
        // airdate.
        return String.format(FORMAT_INFO_LINE, com.cylara.logic.util.AuthWindow.formatDuration(getDuration()), getAirDateYear());
    }


    @Bindable
    public String getAirDateText() {
        // A two-digit year short date, or "" when airdate is null, which the info-line fallbacks
        // treat as missing.
        return airdate != null ? (String) DateFormat.format("MM/dd/yy", airdate) : "";
    }


    public boolean isFullEpisode() {

        return getEntityType() != null && getEntityType().equals(ENTITY_TYPE_FULL_EPISODE);
    }

    public boolean isVOD() {

        // A video that is neither live nor a clip counts as VOD, including one with a null entity
        // type.
        return !isLive() && !isClip();
    }

    @Bindable
    public String getSeasonText() {

        StringBuilder sbuffer = new StringBuilder();

        // Works from the raw fields rather than the defaulted getters, so missing values produce
        // no "0" or "None". Both present uses the combined season/episode resource format. Both
        // null or empty gives "". Only one present uses the episode-only or season-only format.
        if (isValidString(seasonNumber) && isValidString(episodeNumber)) {
            String seasonEpisode = String.format(ResourcesManager.getInstance().getString(AppResources.search_season_episode), seasonNumber, episodeNumber);
            sbuffer.append(seasonEpisode);
        } else if (StringUtils.isNullOrEmpty(seasonNumber) && StringUtils.isNullOrEmpty(episodeNumber)) {
            return "";
        } else {
            if (StringUtils.isNullOrEmpty(seasonNumber)) {
                sbuffer.append(String.format(ResourcesManager.getInstance().getString(AppResources.episode_string_format), episodeNumber));
            } else if (StringUtils.isNullOrEmpty(episodeNumber)) {
                sbuffer.append(String.format(ResourcesManager.getInstance().getString(AppResources.season_string_format), seasonNumber));
            }
        }
        return sbuffer.toString();
    }

    @Bindable
    public String getRating() {
        return vChipRating;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public int getContentPosition() {
        return contentPosition;
    }


    public String getVideoTypeClipOrEpisode() {
        // Any entity type other than the full-episode value, or a null one, maps to the clip
        // constant.
        return isFullEpisode() ? getEntityType() : ENTITY_TYPE_CLIP;
    }

    public String getMovieTitle() {
        return movieTitle;
    }

    public boolean isAuthKillEnabled() {
        return isAuthKillEnabled;
    }

    public boolean isEpisode() {
        // Anything not a movie and not a clip counts as an episode, which includes live videos and
        // videos with a null entity type.
        return !isMovie() && !isClip();
    }

    public BffColor getGradientStart() {
        return gradientStart;
    }

    public BffColor getGradientEnd() {
        return gradientEnd;
    }

    public String getAnalyticSmartTileEpisodeTitle() {
        return analyticSmartTileEpisodeTitle;
    }

    public String getAnalyticSmartTileTitle() {
        return analyticSmartTileTitle;
    }

    public String getAlgoliaHitObjectId() {
        return algoliaHitObjectId;
    }

    public String getAnalyticEntityType() {
        return analyticEntityType;
    }

    public String getAnalyticShortTitle() {
        return analyticShortTitle;
    }

    public String getAnalyticShowTitle() {
        return analyticShowTitle;
    }

    public String getSecondaryTitle() {
        return secondaryTitle;
    }

    public EpisodeMetadata getAnalytics() {
        return analytics;
    }

    public String getPlaylistMachineName() {
        return playlistMachineName;
    }

    public String getShowReferrer() {
        return showReferrer;
    }

    public String getSmartTileEpisodeTitle() {
        return smartTileEpisodeTitle;
    }

    public String getSmartTileScenario() {
        return smartTileScenario;
    }

    public String getSmartTileTitle() {
        return smartTileTitle;
    }

    public String getSmartTileVideoId() {
        return smartTileVideoId;
    }

    public String getChannelId() {
        return channelId;
    }

    public PageData getData() {
        return data;
    }

    public PageData getMetadata() {
        return metadata;
    }

    public String getAvailable() {
        return available;
    }

    public String getShowImage() {
        return showImage;
    }

    @Bindable
    public String getMediaId() {
        return mediaId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Video.class != o.getClass()) return false;

        Video video = (Video) o;
        // Two videos are equal when title, show short title, season and episode text all match
        // according to StringUtils.areEqual. Other fields such as guid or mediaId are ignored, so
        // two different resources with the same labels compare equal.
        return !(!StringUtils.areEqual(title, video.getTitle())
                || !StringUtils.areEqual(getShowTitle(), video.getShowTitle())
                || !StringUtils.areEqual(seasonNumber, video.seasonNumber)
                || !StringUtils.areEqual(episodeNumber, video.episodeNumber));
    }

    @Bindable
    public String getUuid() {
        return uuid;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setRating(String rating) {
        this.vChipRating = rating;
    }

    public void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
        // Changing the episode announces seasonText, the property that displays it; no separate
        // episode property is announced.
        notifyPropertyChanged(BindingIds.seasonText);
    }

    public void setFlagString(String flagString) {
        this.flagString = flagString;
        notifyPropertyChanged(BindingIds.flagString);
    }

    public String getReferrer() {
        return referrer;
    }

    public boolean isExpired() {
        // A video counts as expired when daysFromNow returns a positive count for the expiration,
        // using the same timestamp pattern as getFlag.
        return com.cylara.logic.util.AuthWindow.daysFromNow(getExpiration(), "yyyy-MM-dd'T'HH:mm:ss") > 0;
    }

    public String getMovieRating() {
        return movieRating;
    }

    @Bindable
    public boolean isAvailableIncluded() {
        // True whenever the availability string is non-null, even if it is empty.
        return available != null;
    }

    public void setShow(Show show) {
        this.show = show;
        notifyPropertyChanged(BindingIds.show);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BindingIds.title);
    }

    public void setSecondaryTitle(String secondaryTitle) {
        this.secondaryTitle = secondaryTitle;
    }

    public void setGradientStart(BffColor gradientStart) {
        this.gradientStart = gradientStart;
    }

    public void setGradientEnd(BffColor gradientEnd) {
        this.gradientEnd = gradientEnd;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setWhiteBrandLogo(String whiteBrandLogo) {
        this.whiteBrandLogo = whiteBrandLogo;
    }

    public void setColorBrandLogo(String colorBrandLogo) {
        this.colorBrandLogo = colorBrandLogo;
    }

    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getWhiteBrandLogo() {
        return whiteBrandLogo;
    }

    public void setAnalyticSmartTileEpisodeTitle(String analyticSmartTileEpisodeTitle) {
        this.analyticSmartTileEpisodeTitle = analyticSmartTileEpisodeTitle;
    }

    public void setAnalyticSmartTileTitle(String analyticSmartTileTitle) {
        this.analyticSmartTileTitle = analyticSmartTileTitle;
    }

    public void setSmartTileTitle(String smartTileTitle) {
        this.smartTileTitle = smartTileTitle;
    }

    public void setSmartTileVideoId(String smartTileVideoId) {
        this.smartTileVideoId = smartTileVideoId;
    }

    public void setSmartTileScenario(String smartTileScenario) {
        this.smartTileScenario = smartTileScenario;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setMetadata(PageData metadata) {
        this.metadata = metadata;
    }

    public void setAnalyticSponsorName(String sponsorName) {
        this.analyticSponsorName = sponsorName;
    }

    public void setMovieRating(String movieRating) {
        this.movieRating = movieRating;
    }

    public void setMovieTitle(String movieTitle) {
        this.movieTitle = movieTitle;
    }

    public void setAnalyticShowTitle(String analyticShowTitle) {
        this.analyticShowTitle = analyticShowTitle;
    }

    public void setAnalyticShortTitle(String analyticShortTitle) {
        this.analyticShortTitle = analyticShortTitle;
    }

    public void setAnalyticEpisodeTitle(String analyticEpisodeTitle) {
        this.analyticEpisodeTitle = analyticEpisodeTitle;
    }

    public void setAnalyticEntityType(String analyticEntityType) {
        this.analyticEntityType = analyticEntityType;
    }

    public void setAnalyticBrand(String analyticBrand) {
        this.analyticBrand = analyticBrand;
    }

    public void setAnalyticTitle(String analyticTitle) {
        this.analyticTitle = analyticTitle;
    }

    public void setAnalytics(EpisodeMetadata analytics) {
        this.analytics = analytics;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
        // Announces seasonText for the same reason as setEpisodeNumber.
        notifyPropertyChanged(BindingIds.seasonText);
    }

    public void setShowReferrer(String showReferrer) {
        this.showReferrer = showReferrer;
    }

    public void setShowImage(String showImage) {
        this.showImage = showImage;
    }

    public void setImage(String image) {
        // Replaces whatever image relationship was loaded with a new derivative holding only this
        // string.
        ImageDerivative derivative = new ImageDerivative();
        derivative.setImage(image);
        this.image = derivative;
    }


    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setVideoWatched() {
        // Makes isWatched true afterwards by copying runTime into progress. A later setDuration
        // call does not update progress.
        this.setProgress(runTime);
    }


    public void setDuration(int duration) {
        this.runTime = duration;
    }


    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }


    public void setBrandDisplayTitle(String brandDisplayTitle) {
        this.brandDisplayTitle = brandDisplayTitle;
    }


    public void setBrand(String brand) {
        this.brand = brand;
    }


    public void setAnalyticGenre(String analyticGenre) {
        this.analyticGenre = analyticGenre;
    }

    public void setAirdate(Date airdate) {
        this.airdate = airdate;
    }

    public void setPlaylistMachineName(String playlistMachineName) {
        this.playlistMachineName = playlistMachineName;
    }

    public void setAlgoliaQueryId(String algoliaQueryId) {
        this.algoliaQueryId = algoliaQueryId;
    }

    public void setAlgoliaObjectId(String algoliaHitObjectId) {
        this.algoliaHitObjectId = algoliaHitObjectId;
    }

    public void setAuthKillEnabled(boolean isAuthKillEnabled) {
        this.isAuthKillEnabled = isAuthKillEnabled;
    }

    public String getVideoMetaData() {
        return videoMetaData;
    }

    public void setVideoMetaData(String videoMetaData) {
        this.videoMetaData = videoMetaData;
    }

    public void setChromeCast(boolean chromeCast) {

        this.isChromeCast = chromeCast;
    }

    public void setData(PageData data) {
        this.data = data;
    }

    /**
     * Package-private, so only code in this package can replace the auth window list that
     * shouldBeSavedToWatches checks.
     */
    void setAuthWindow(List<AuthWindow> authWindow) {
        this.tveAuthWindow = authWindow;
    }

}
