/*
 * Gson-filled service-zip flags. An absent key reads as false, so by default the service zip is
 * neither disabled nor optional.
 */
package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "settings" block of the player config.
 */
public class PlayerSettings {
    @SerializedName("serviceZipDisabled")
    private boolean serviceZipDisabled;

    @SerializedName("serviceZipOptional")
    private boolean serviceZipOptional;

    public boolean isServiceZipDisabled() {
        return serviceZipDisabled;
    }

    public boolean isServiceZipOptional() {
        return serviceZipOptional;
    }

}
