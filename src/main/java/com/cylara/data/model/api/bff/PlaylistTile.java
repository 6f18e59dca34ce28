/*
 * Serializable Gson model of one playlist tile: its IDs, title text, image, gradient colors,
 * badge, brand fields and a destination with its type.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class PlaylistTile implements Serializable {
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

    /**
     * The only BffImage here, so call its getUrl to get a URL sized to a given width.
     */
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

    /**
     * The JSON key brandDisplayTitle fills the field brand, so Lombok's accessors are getBrand and
     * setBrand.
     */
    @SerializedName("brandDisplayTitle")
    private String brand;

    /**
     * Unlike GuideScheduleData, both logos here are plain strings rather than BffImage, so no
     * sized URL is built from them.
     */
    @SerializedName("whiteBrandLogo")
    private String whiteBrandLogo;

    @SerializedName("colorBrandLogo")
    private String colorBrandLogo;

    @SerializedName("destination")
    private String destination;

    @SerializedName("destType")
    private String destType;

    @SerializedName("playlistMachineName")
    private String playlistMachineName;

}
