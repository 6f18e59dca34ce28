/*
 * Holds the Brightline switch and its two URLs as Gson reads them from the config JSON; there are
 * no setters, so the values stay as parsed.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Brightline overlay settings of the player config.
 */
public class Brightline {
    /**
     * Stays false when the key is absent.
     */
    @SerializedName("enable")
    private boolean enable;

    @SerializedName("frameworkURL")
    private String frameworkURL;

    @SerializedName("trackingURL")
    private String trackingURL;

    public Brightline() {
    }

    public boolean isEnable() {
        return enable;
    }

    public String getFrameworkURL() {
        return frameworkURL;
    }

    public String getTrackingURL() {
        return trackingURL;
    }
}
