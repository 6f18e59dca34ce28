/*
 * Gson maps one video story tile from JSON into these fields by the keys in each SerializedName,
 * and Lombok generates getters, setters, equals, hashCode and toString over them. The image,
 * colors and call to action nest as their own objects.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode()
public class VideoStoryTile implements Serializable {

    @SerializedName("instanceID")
    private String instanceID;

    @SerializedName("v4ID")
    private String v4ID;

    @SerializedName("playablePublicUrl")
    private String playablePublicUrl;

    /**
     * The JSON key is videoID, but the field and its Lombok accessors use videoId.
     */
    @SerializedName("videoID")
    private String videoId;

    @SerializedName("titleLogo")
    private BffImage titleLogo;

    @SerializedName("gradientStart")
    private BffColor gradientStart;

    @SerializedName("gradientEnd")
    private BffColor gradientEnd;

    @SerializedName("lightPrimaryColor")
    private BffColor lightPrimaryColor;

    @SerializedName("darkPrimaryColor")
    private BffColor darkPrimaryColor;

    @SerializedName("whiteBrandLogo")
    private String whiteBrandLogo;

    @SerializedName("colorBrandLogo")
    private String colorBrandLogo;

    @SerializedName("brandDisplayTitle")
    private String brandDisplayTitle;

    /**
     * The JSON key title fills seriesTitle.
     */
    @SerializedName("title")
    private String seriesTitle;

    @SerializedName("season")
    private String season;

    /**
     * Lombok names this getter isWatched() and the setter setWatched; a missing key leaves it
     * false.
     */
    @SerializedName("watched")
    private boolean isWatched;

    @SerializedName("lastModified")
    private String lastModified;

    @SerializedName("cta")
    private Cta cta;

    @SerializedName("secondaryTitle")
    private String secondaryTitle;

    @SerializedName("tertiaryTitle")
    private String tertiaryTitle;
}
