/*
 * Holds one page's data as Gson reads it from a JSON object, with each field bound to a JSON key
 * by its annotation rather than by its Java name. The "__typename" key picks a PageType, and the
 * other fields carry colours, titles, episode details, entitlement windows, images, logos and
 * nested sections. Lombok's Data generates the getters, setters, equals, hashCode and toString,
 * and nothing here checks or links the fields, so callers read them through the generated getters.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;
import com.cylara.logic.model.AvailabilityInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PageData implements Serializable {

    /**
     * Lombok names the getter getPageMetaDataType after this capitalised field, and the JSON
     * "__typename" string selects the constant.
     */
    @SerializedName(value = "__typename")
    private PageType PageMetaDataType;

    @SerializedName(value = "gradientStart")
    private BffColor gradientStart;

    @SerializedName(value = "gradientEnd")
    private BffColor gradientEnd;

    @SerializedName(value = "lightPrimaryColor")
    private BffColor lightPrimaryColor;

    @SerializedName(value = "darkPrimaryColor")
    private BffColor darkPrimaryColor;

    /**
     * Boxed types such as Float stay null when the key is missing, so callers must null-check
     * before unboxing.
     */
    @SerializedName(value = "percentViewed")
    private Float percentViewed;

    @SerializedName(value = "genres")
    private String genres;

    @SerializedName("category")
    private String category;

    @SerializedName("seriesType")
    private String seriesType;

    /**
     * Because the element type is Object, Gson fills each element with generic maps, lists,
     * strings or numbers rather than a typed class.
     */
    @SerializedName(value = "socialMedia")
    private List<Object> socialMediaList;

    @SerializedName(value = "dartTag")
    private String dartTag;

    @SerializedName(value = "referenceUrl")
    private String referenceUrl;

    @SerializedName(value = "resourceId")
    private String resourceId;

    @SerializedName(value = "channelId")
    private String channelId;

    @SerializedName(value = "mpxAccountId")
    private String mpxAccountId;

    @SerializedName(value = "mpxAdPolicy")
    private String mpxAdPolicy;

    @SerializedName(value = "brandDisplayTitle")
    private String brandDisplayTitle;

    @SerializedName(value = "availableSeasons")
    private List<String> availableSeasons;

    @SerializedName("description")
    private String description;

    @SerializedName(value = "shortDescription")
    private String shortDescription;

    @SerializedName(value = "shortTitle")
    private String shortTitle;

    /**
     * As a primitive it stays false when the key is missing, and Lombok generates
     * isCoppaCompliant() and setCoppaCompliant() for it.
     */
    @SerializedName(value = "isCoppaCompliant")
    private boolean isCoppaCompliant;

    @SerializedName(value = "schemaType")
    private String schemaType;

    @SerializedName(value = "v4ID")
    private String v4ID;

    @SerializedName(value = "titleArt")
    private TitleArt titleArt;

    @SerializedName(value = "credits")
    private List<Object> credits;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "secondaryTitle")
    private String secondaryTitle;

    @SerializedName(value = "tertiaryTitle")
    private String tertiaryTitle;

    @SerializedName(value = "playlistTitle")
    private String playlistTitle;

    @SerializedName(value = "playlistImage")
    private PlaylistImage playlistImage;

    /**
     * Episode and season numbers are kept as strings, so any numeric sort or comparison has to
     * parse them first.
     */
    @SerializedName("episodeNumber")
    private String episodeNumber;

    @SerializedName("seasonNumber")
    private String seasonNumber;

    @SerializedName("airDate")
    private String airDate;

    @SerializedName("rating")
    private String rating;

    /**
     * The boxed Boolean keeps an absent key (null) apart from false, and its generated getter is
     * getIsLocked.
     */
    @SerializedName("locked")
    private Boolean isLocked;

    @SerializedName("programmingType")
    private String programmingType;

    @SerializedName("permalink")
    private String permalink;

    @SerializedName("duration")
    private Float duration;

    @SerializedName(value = "genre")
    private String genre;

    @SerializedName(value = "mpxGuid")
    private String mpxGuid;

    @SerializedName(value = "labelBadge")
    private String labelBadge;

    @SerializedName(value = "image")
    private String image;

    @SerializedName(value = "authEnds")
    private String authEnds;

    @SerializedName(value = "externalAdvertiserId")
    private String externalAdvertiserId;

    /**
     * The MPX and TVE windows are read into two separate lists of the same AvailabilityInfo type,
     * and nothing here merges them.
     */
    @SerializedName(value = "mpxEntitlementWindows")
    private List<AvailabilityInfo> mpxEntitlementWindows;

    @SerializedName(value = "tveEntitlementWindows")
    private List<AvailabilityInfo> tveEntitlementWindows;

    @SerializedName(value = "seriesShortTitle")
    private String seriesShortTitle;

    @SerializedName(value = "seriesShortDescription")
    private String seriesShortDescription;

    /**
     * The Java names differ from the JSON keys, so a rename must leave the annotation value
     * unchanged or Gson stops filling the field.
     */
    @SerializedName(value = "multiPlatformLargeImage")
    private BffImage seriesLargeImage;

    @SerializedName(value = "multiPlatformSmallImage")
    private BffImage seriesSmallImage;

    @SerializedName(value = "urlAlias")
    private String urlAlias;

    @SerializedName(value = "dayPart")
    private String dayPart;

    @SerializedName(value = "sunrise")
    private String sunrise;

    @SerializedName(value = "sunset")
    private String sunset;

    @SerializedName(value = "ratingAdvisories")
    private List<String> ratingAdvisories;

    @SerializedName(value = "width")
    private Float width;

    @SerializedName(value = "height")
    private Float height;

    @SerializedName(value = "selectedCountries")
    private List<String> selectedCountries;

    @SerializedName(value = "keywords")
    private List<String> keywords;

    @SerializedName(value = "watchId")
    private String watchId;

    @SerializedName(value = "whiteBrandLogo")
    private String whiteBrandLogo;

    @SerializedName(value = "colorBrandLogo")
    private String colorBrandLogo;

    /**
     * A single featured Section is kept apart from the sections list below.
     */
    @SerializedName(value = "featured")
    private Section featured;

    @SerializedName(value = "sections")
    private List<Section> sections;

    @SerializedName(value = "titleLogo")
    private BffImage titleLogo;


    /**
     * Returns true without reading whiteBrandLogo or colorBrandLogo, so callers get true even when
     * both are null.
     */
    public boolean shouldShowBrandLogo() {
        // The brand logo is always shown.
        return true;
    }

    /**
     * Gson maps each annotated constant from the typename string in its annotation instead of from
     * the constant's own name.
     */
    public enum PageType {
        @SerializedName(value = "MovieHomepagePageData")
        MOVIE,
        @SerializedName(value = "SeriesHomepagePageData")
        SERIES,
        @SerializedName(value = "VideoPageData")
        VIDEO,
        /**
         * UNKNOWN has no annotation, so Gson matches it only by the literal name "UNKNOWN".
         */
        UNKNOWN
    }
}
