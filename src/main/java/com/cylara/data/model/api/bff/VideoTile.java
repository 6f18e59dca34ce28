/*
 * Model for one video tile, filled by Gson from the JSON keys in @SerializedName, with Lombok
 * @Data generating the accessors that the derived methods call. Its methods turn the raw fields
 * into display text and flags. programmingType decides whether a tile is a clip, a full episode or
 * a movie, and that choice selects the info line. Season, episode and air date build that line.
 * percentViewed decides between the watched state and a progress display.
 */
package com.cylara.data.model.api.bff;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.google.gson.annotations.SerializedName;
import com.cylara.logic.LogicStrings;
import com.cylara.logic.util.AuthWindow;
import com.cylara.logic.util.StringUtils;
import com.cylara.logic.managers.ResourcesManager;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import lombok.Data;

@Data
public class VideoTile implements Serializable {
    private static final String NOT_SET = "Not Set";
    static String ENTITY_TYPE_CLIP = "Clip";
    static String ENTITY_TYPE_FULL_EPISODE = "Full Episode";

    @SerializedName("instanceID")
    private String instanceID;
    @SerializedName("v4ID")
    private String v4ID;
    @SerializedName("title")
    private String title;
    @SerializedName("secondaryTitle")
    private String secondaryTitle;
    @SerializedName("tertiaryTitle")
    private String tertiaryTitle;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private BffImage image;
    @SerializedName("gradientStart")
    private BffColor gradientStart;
    @SerializedName("gradientEnd")
    private BffColor gradientEnd;
    @SerializedName("labelBadge")
    private String labelBadge;
    @SerializedName("lastModified")
    private String lastModified;
    @SerializedName("locked")
    private boolean locked;
    @SerializedName("mpxGuid")
    private String mpxGuid;
    @SerializedName("programmingType")
    private String programmingType;
    @SerializedName("episodeNumber")
    private String episodeNumber;
    @SerializedName("seasonNumber")
    private String seasonNumber;
    @SerializedName("airDate")
    private Date airDate;
    @SerializedName("percentViewed")
    private float percentViewed;
    /**
     * percentViewed at or above this counts as watched, so 0.95 is watched and 0.5 shows progress.
     */
    private static final double VIDEO_WATCHED_PERCENT_PROGRESS = 0.95;
    @SerializedName("permalink")
    private String permalink;
    @SerializedName("lastWatched")
    private String lastWatched;
    @SerializedName("duration")
    private Integer duration;
    @SerializedName("genre")
    private String genre;
    @SerializedName("lightPrimaryColor")
    private BffColor lightPrimaryColor;
    @SerializedName("darkPrimaryColor")
    private BffColor darkPrimaryColor;
    @SerializedName("seriesShortTitle")
    private String seriesShortTitle;
    @SerializedName("movieShortTitle")
    private String movieShortTitle;
    @SerializedName("rating")
    private String rating;
    @SerializedName("resourceId")
    private String resourceId;
    @SerializedName("whiteBrandLogo")
    private String whiteBrandLogo;
    @SerializedName("colorBrandLogo")
    private String colorBrandLogo;
    @SerializedName("brandDisplayTitle")
    private String brand;

    /**
     * Wraps the current image's dimming URL in a new BffImage, so image must be set before this is
     * called.
     */
    public BffImage getDimmedImage() { return new BffImage(image.getDimmingUrl()); }

    public String getEntitlement() {
        return isLocked() ? "Entitled" : "Free";
    }

    public String getInfoLine() {
        // Movies and full episodes are not clips, so both take the season and episode line, not
        // the date-only line.
        return !isClip() ? getShowDetailEpisodeInfoLine() : getClipInfoLine();
    }

    // Treats empty values and the literal text "null" as missing
    private boolean isValidString(String text) {
        // StringUtils.isEmpty elsewhere does not reject the text "null", so the two checks in
        // getSeasonText can disagree.
        return !TextUtils.isEmpty(text) && !text.equals("null");
    }

    public String getMovieDetailInfoLine (){
        // Needs both airDate and duration set. The year comes from a Calendar in the device's
        // default time zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(airDate);
        return AuthWindow.formatDuration(duration) +  "| " + cal.get(Calendar.YEAR);
    }

    public String getClipInfoLine() {
        // Returns the air date text unchanged, or empty when airDate is null.
        if(!StringUtils.isEmpty(getAirDateText())){
            return String.format("%s", getAirDateText());
        }else{
            return "";
        }

    }

    public String getAirDateText() {
        // Two-digit month, day and year separated by slashes; a null airDate gives empty text.
        return (airDate != null ? (String) DateFormat.format("MM/dd/yy", airDate) : "");
    }

    public String getSeasonText() {
        StringBuilder text = new StringBuilder();
        // Both valid uses the combined resource format, season first. If one value is the text
        // "null" and the other is set, neither branch below matches and the result is empty.
        if (isValidString(seasonNumber) && isValidString(episodeNumber)) {
            text.append(String.format(ResourcesManager.getInstance().getString(LogicStrings.search_season_episode), seasonNumber, episodeNumber));
        } else {
            if (StringUtils.isEmpty(seasonNumber) && StringUtils.isEmpty(episodeNumber)) {
                return "";
            }
            // Only one value present picks the matching single-value format, for example episode
            // "4" with no season uses the episode format.
            if (StringUtils.isEmpty(seasonNumber)) {
                text.append(String.format(ResourcesManager.getInstance().getString(LogicStrings.episode_string_format), episodeNumber));
            } else if (StringUtils.isEmpty(episodeNumber)) {
                text.append(String.format(ResourcesManager.getInstance().getString(LogicStrings.season_string_format), seasonNumber));
            }
        }

        return text.toString();
    }

    public String getShowDetailEpisodeInfoLine() {
        String seasonText = getSeasonText();
        // Both parts are required, so season 2 episode 4 with no airDate yields empty text rather
        // than the season alone.
        if (!StringUtils.isEmpty(seasonText) && !StringUtils.isEmpty(getAirDateText())) {
            return String.format("%s | %s", seasonText, getAirDateText());
        } else {
            return "";
        }
    }

    public boolean isClip() {
        // The null check must come first because isMovie dereferences programmingType. Any type
        // other than exactly "Full Episode" or "movie" in any case counts as a clip.
        return getProgrammingType() != null && !isFullEpisode() && !isMovie();
    }

    public boolean isFullEpisode() {
        // A missing programmingType is treated as a full episode.
        return getProgrammingType() == null ||
                (getProgrammingType() != null && getProgrammingType().equals(ENTITY_TYPE_FULL_EPISODE));
    }

    public boolean isMovie() {
        return getProgrammingType().equalsIgnoreCase("movie");
    }

    public boolean shouldShowProgress() {
        // Progress shows only when percentViewed is above zero and below the watched threshold.
        return !isInWatchedState() && getPercentViewed() > 0;
    }

    public boolean isInWatchedState() {
        return getPercentViewed() >= VIDEO_WATCHED_PERCENT_PROGRESS;
    }

    public boolean shouldShowBrandLogo(){
        return true;
    }

    public boolean isLiveFlag(){
        return false;
    }

}
