/*
 * Holds one brand tile read from JSON by Gson, with Lombok generating accessors, equals, hashCode
 * and toString. The two gradient getters turn the light and dark primary color strings into packed
 * ARGB ints through Color.parseColor. Each getter falls back to the same fixed hex color when its
 * field is null.
 */
package com.cylara.data.model.api.bff;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class BrandTile implements Serializable {

    @SerializedName("instanceID")
    private String instanceID;

    @SerializedName("v4ID")
    private String v4ID;

    @SerializedName("lastModified")
    private String lastModified;

    @SerializedName("displayTitle")
    private String displayTitle;

    @SerializedName("machineName")
    private String machineName;

    @SerializedName("lightPrimaryColor")
    private String lightPrimaryColor;

    @SerializedName("darkPrimaryColor")
    private String darkPrimaryColor;

    @SerializedName("colorBrandLogo")
    private String colorBrandLogo;

    @SerializedName("whiteBrandLogo")
    private String whiteBrandLogo;

    @SerializedName("horizontalPreview")
    private String horizontalPreview;

    @SerializedName("staticPreviewImage")
    private String staticPreviewImage;

    private int position;

    public int getGradientEnd() {
        String stringColor = "#1F2127";
        if (darkPrimaryColor != null) {
            stringColor = darkPrimaryColor;
        }
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
        // present but malformed color is not replaced by the fallback.
        return Color.parseColor(stringColor);
    }

    public int getGradientStart() {
        String stringColor = "#1F2127";
        if (lightPrimaryColor != null) {
            stringColor = lightPrimaryColor;
        }

        return Color.parseColor(stringColor);
    }
}
