/*
 * Holds the "concurrency" block of the global configuration, filled by Gson from the JSON keys
 * named in the annotations; the getters and setters only read and write these fields.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * The "concurrency" object of the global configuration.
 */

public class Concurrency {

    /**
     * A missing "enable" key leaves this false, so concurrency counts as off unless the config
     * turns it on.
     */
    @SerializedName("enable")
    private boolean enable;
    @SerializedName("baseUrl")
    private String baseUrl;
    @SerializedName("appId")
    private String appId;
    @SerializedName("appName")
    private String appName;
    /**
     * Stored as an int with no unit applied here; a missing key leaves it at 0.
     */
    @SerializedName("heartbeatInterval")
    private int heartbeatInterval;
    @SerializedName("locationHeader")
    private String locationHeader;
    @SerializedName("sdkName")
    private String sdkName;

    /**
     * The accessor names say EnableConcurrency while the field and JSON key are just "enable".
     */
    public boolean isEnableConcurrency() {
        return enable;
    }

    public void setEnableConcurrency(boolean enable) {
        this.enable = enable;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public void setHeartbeatInterval(int InpheartbeatInterval) {
        this.heartbeatInterval = (InpheartbeatInterval);
    }

    public String getLocationHeader() {
        return locationHeader;
    }

    public void setLocationHeader(String locationHeader) {
        this.locationHeader = locationHeader;
    }

    public String getSdkName() {
        return sdkName;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

}
