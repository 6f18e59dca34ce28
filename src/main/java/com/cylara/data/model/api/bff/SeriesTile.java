/*
 * Gson-mapped series tile holding titles, images, gradient and brand colors, favorite details and
 * brand info for display, with Lombok generating accessors, equals and hashCode over every field.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * Java serialization of a tile also needs BffImage and BffColor to be serializable, otherwise
 * writing a tile with those fields set throws NotSerializableException.
 */
@Data
public class SeriesTile implements Serializable {
    @SerializedName("instanceID")
    private String instanceID;
    @SerializedName("v4ID")
    private String v4ID;
    @SerializedName("title")
    private String title;
    @SerializedName("shortTitle")
    private String shortTitle;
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
    /**
     * Like favoritedOn, this timestamp stays a raw string, and no date parsing happens here.
     */
    @SerializedName("lastModified")
    private String lastModified;
    @SerializedName("urlAlias")
    private String urlAlias;
    @SerializedName("seriesName")
    private String seriesName;
    @SerializedName("favoritedOn")
    private String favoritedOn;
    /**
     * The JSON key favoriteID fills favoriteId, so Lombok exposes it as getFavoriteId.
     */
    @SerializedName("favoriteID")
    private String favoriteId;
    @SerializedName("lightPrimaryColor")
    private BffColor lightPrimaryColor;
    @SerializedName("darkPrimaryColor")
    private BffColor darkPrimaryColor;
    @SerializedName("whiteBrandLogo")
    private String whiteBrandLogo;
    /**
     * The JSON key brandDisplayTitle fills the field named brand.
     */
    @SerializedName("brandDisplayTitle")
    private String brand;
    @SerializedName("portraitPreview")
    private String portraitPreview;
    @SerializedName("posterImage")
    private BffImage posterImage;

    /**
     * The result does not depend on whiteBrandLogo or any other field.
     */
    public boolean shouldShowBrandLogo(){
        //we are always showing the logo.
        return true;
    }
}
