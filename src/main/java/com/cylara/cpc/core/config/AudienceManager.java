/*
 * Holds the parsed audience-manager switch and video network; the setter lets code replace the
 * network after parsing.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Audience-manager settings of the player config.
 */
public class AudienceManager {
    @SerializedName("enable")
    private boolean enable;

    /**
     * CloudpathAudienceManager sends this value as both dpId and videoNetwork.
     */
    @SerializedName("videoNetwork")
    private String videoNetwork;

    public AudienceManager() {
    }

    public boolean isEnable() {
        return enable;
    }

    public String getVideoNetwork() {
        return videoNetwork;
    }

    public void setVideoNetwork(String videoNetwork) {
        this.videoNetwork = videoNetwork;
    }
}
