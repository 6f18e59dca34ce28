package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "authConfig" block of the player config: how the auth layer finds the viewer's location and whether the kill switch applies.
 */
public class PlayerAuthConfig {
    @SerializedName("locationMode")
    private String locationMode;

    /**
     * The JSON keys differ from the field names here. The field can be renamed freely, but the
     * SerializedName value must match the config.
     */
    @SerializedName("cachedLocation")
    private boolean cachedLocationEnabled;

    @SerializedName("geoLocation")
    private boolean geoLocationEnabled;

    /**
     * False when "killSwitch" is absent.
     */
    @SerializedName("killSwitch")
    private boolean killSwitchEnabled;

    public String getLocationMode() {
        return locationMode;
    }

    public boolean isCachedLocationEnabled() {
        return cachedLocationEnabled;
    }

    public boolean isGeoLocationEnabled() {
        return geoLocationEnabled;
    }

    public boolean isKillSwitchEnabled() {
        return killSwitchEnabled;
    }

}
