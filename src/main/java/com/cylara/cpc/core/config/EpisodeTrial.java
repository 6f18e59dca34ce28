/*
 * Holds the episode-trial switch and four strings (algorithm, app key, request URL, secret key)
 * parsed from the config JSON, with no setters.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Episode-trial settings of the player config.
 */
public class EpisodeTrial {
    /**
     * Left false when the config omits the key, since Gson keeps the field default.
     */
    @SerializedName("enable")
    private boolean enable;

    @SerializedName("algorithm")
    private String algorithm;

    @SerializedName("appKey")
    private String appKey;

    @SerializedName("requestUrl")
    private String requestUrl;

    @SerializedName("secretKey")
    private String secretKey;

    public EpisodeTrial() {
    }

    public boolean isEnable() {
        return enable;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
