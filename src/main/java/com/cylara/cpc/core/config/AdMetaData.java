/*
 * Gson fills these fields from the config JSON; a key that is absent leaves its field at false or
 * null.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Ad-metadata lookup settings of the player config.
 */
public class AdMetaData {
    @SerializedName("enable")
    private boolean enable;

    @SerializedName("url")
    private String url;

    public AdMetaData() {
    }

    public boolean isEnable() {
        return enable;
    }

    public String getUrl() {
        return url;
    }
}
