/*
 * Holds the Moat switch, debug permission and partner code parsed from the config JSON.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Moat settings of the player config.
 */
public class Moat {
    @SerializedName("enable")
    private boolean enable;

    @SerializedName("allowDebug")
    private boolean allowDebug;

    @SerializedName("partnerCode")
    private String partnerCode;

    public Moat() {
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Uses a get prefix even though the value is a boolean, unlike isEnable.
     */
    public boolean getAllowDebug() {
        return allowDebug;
    }

    public String getPartnerCode() {
        return partnerCode;
    }
}
