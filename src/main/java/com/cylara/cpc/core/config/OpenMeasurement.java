/*
 * Holds the Open Measurement switch and the partner name and version parsed from the config JSON.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Open Measurement settings of the player config.
 */
public class OpenMeasurement {
    /**
     * False when the key is absent.
     */
    @SerializedName("enable")
    private boolean enable;

    @SerializedName("partnerName")
    private String partnerName;

    @SerializedName("partnerVersion")
    private String partnerVersion;

    public OpenMeasurement() {
    }

    public boolean isEnable() {
        return enable;
    }
}
