/*
 * Holds the Chromecast switch, app id and dummyModule as parsed from the config JSON, with no
 * setters.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Chromecast settings of the player config.
 */
public class Chromecast {
    /**
     * False when the key is missing, since Gson leaves absent fields at their defaults.
     */
    @SerializedName("enable")
    private boolean enable;

    @SerializedName("appId")
    private String appId;

    @SerializedName("dummyModule")
    private String dummyModule;

    public Chromecast() {
    }

    public boolean isEnable() {
        return enable;
    }

    public String getAppId() {
        return appId;
    }

    public String getDummyModule() {
        return dummyModule;
    }
}
