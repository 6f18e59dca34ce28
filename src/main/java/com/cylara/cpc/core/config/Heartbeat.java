/*
 * Holds the heartbeat switch and video network parsed from the config JSON.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Adobe heartbeat settings of the player config.
 */
public class Heartbeat {
    /**
     * False when the key is absent.
     */
    @SerializedName("enable")
    private boolean enable;

    @SerializedName("videoNetwork")
    private String videoNetwork;

    @SerializedName("trackingServer")
    private String trackingServer;

    @SerializedName("publisher")
    private String publisher;

    public Heartbeat() {
    }

    public boolean isEnable() {
        return enable;
    }

    public String getVideoNetwork() {
        return videoNetwork;
    }

    /**
     * Lets code replace the parsed video network; getVideoNetwork then returns the new value.
     */
    public void setVideoNetwork(String videoNetwork) {
        this.videoNetwork = videoNetwork;
    }
}
