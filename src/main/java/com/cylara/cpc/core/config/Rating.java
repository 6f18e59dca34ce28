/*
 * Holds the rating-bug settings parsed from the config JSON, read through getters named after the
 * JSON keys.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Rating-bug settings of the player config; sizes and margins are in dp.
 */
public class Rating {
    /**
     * Numeric fields stay 0 when their key is absent, so a missing size, margin or ttl reads as
     * zero rather than failing.
     */
    @SerializedName("ttl")
    private int ttl;

    @SerializedName("fade_out")
    private boolean fade_out;

    @SerializedName("align")
    private String align;

    @SerializedName("image_height_large")
    private int image_height_large;

    @SerializedName("image_height_mid")
    private int image_height_mid;

    @SerializedName("margin_left")
    private int margin_left;

    @SerializedName("margin_top")
    private int margin_top;

    /**
     * Parsed as a double, so a fractional value such as 0.5 is kept, unlike the int sizes and
     * margins.
     */
    @SerializedName("opacity")
    private double opacity;

    @SerializedName("rating_url")
    private String rating_url;

    public Rating() {
    }

    public int getTtl() {
        return ttl;
    }

    /**
     * Stays false when the key is absent.
     */
    public boolean isFade_out() {
        return fade_out;
    }

    public String getAlign() {
        return align;
    }

    public int getImage_height_large() {
        return image_height_large;
    }

    public int getImage_height_mid() {
        return image_height_mid;
    }

    public int getMargin_left() {
        return margin_left;
    }

    public int getMargin_top() {
        return margin_top;
    }

    public double getOpacity() {
        return opacity;
    }

    public String getRating_url() {
        return rating_url;
    }
}
