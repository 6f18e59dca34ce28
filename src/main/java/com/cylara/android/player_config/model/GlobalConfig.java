package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-bound settings from "globalConfig"; booleans default to false when a key is missing.
 */
public class GlobalConfig {
    @SerializedName("geolocationType")
    private String geolocationType;

    @SerializedName("channelType")
    private String channelType;

    @SerializedName("bypassServiceZip")
    private boolean bypassServiceZip;

    @SerializedName("forceServiceZip")
    private boolean forceServiceZip;

    @SerializedName("allowOverrideGeolocation")
    private boolean allowOverrideGeolocation;

    @SerializedName("enableAuthKillSwitch")
    private boolean enableAuthKillSwitch;

    /**
     * Null when the key is absent, not an empty array.
     */
    @SerializedName("cableStreamsOnly")
    private String[] cableStreamsOnly;

    public String[] getCableStreamsOnly() {
        return cableStreamsOnly;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getGeolocationType() {
        return geolocationType;
    }

    public boolean isAllowOverrideGeolocation() {
        return allowOverrideGeolocation;
    }

    public boolean isBypassServiceZip() {
        return bypassServiceZip;
    }

    public boolean isEnableAuthKillSwitch() {
        return enableAuthKillSwitch;
    }

    public boolean isForceServiceZip() {
        return forceServiceZip;
    }
}
