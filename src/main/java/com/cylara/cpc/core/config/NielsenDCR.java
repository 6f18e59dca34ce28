/*
 * Holds the Nielsen DCR switch and five strings parsed from the config JSON; absent keys leave
 * false or null.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Nielsen DCR settings of the player config.
 */
public class NielsenDCR {
    @SerializedName("enable")
    private boolean enable;

    @SerializedName("appId")
    private String appId;

    @SerializedName("clientId")
    private String clientId;

    @SerializedName("vcId")
    private String vcId;

    @SerializedName("sfCode")
    private String sfCode;

    /**
     * Kept as a string, so callers compare text rather than a boolean.
     */
    @SerializedName("nol_devDebug")
    private String nol_devDebug;

    public NielsenDCR() {
    }

    public boolean isEnable() {
        return enable;
    }

    public String getAppId() {
        return appId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getVcId() {
        return vcId;
    }

    /**
     * vcId is the only value with a setter, so code can replace it after parsing.
     */
    public void setVcId(String vcId) {
        this.vcId = vcId;
    }

    public String getSfCode() {
        return sfCode;
    }

    public String getNol_devDebug() {
        return nol_devDebug;
    }
}
