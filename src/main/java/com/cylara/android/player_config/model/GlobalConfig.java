/*
 * Gson-mapped global section of the player config, holding geolocation, service-zip, auth
 * kill-switch and cable-stream settings. Booleans absent from the JSON stay false, and the strings
 * and the array stay null. Several accessors return an existing field under a second name, so the
 * two names always agree.
 */
package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

public class GlobalConfig {
    @SerializedName("cachedLocation")
    private boolean cachedLocationEnabled;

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
     * Returned as-is by both getCableStreamsOnly and getStreamLocationChannels, so both hand out
     * the same array instance and a change made through one shows through the other; null when the
     * key is missing.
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

    /** The geolocation type is the location mode. */
    public String getLocationMode() {
        return getGeolocationType();
    }

    /** The channel type of the whole config is the provider type. */
    public String getProviderType() {
        return getChannelType();
    }

    /** Channels whose streams carry a location key (the cable-streams list). */
    public String[] getStreamLocationChannels() {
        return getCableStreamsOnly();
    }

    public boolean isCachedLocationEnabled() {
        return cachedLocationEnabled;
    }

    public boolean isKillSwitchEnabled() {
        return isEnableAuthKillSwitch();
    }
}
