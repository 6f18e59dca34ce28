package com.cylara.logic.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * On which device kinds a locked video may be played once the viewer is entitled.
 */
public class AuthAccess implements Serializable {
    /**
     * The JSON keys match the field names. Gson leaves a flag false when its key is missing from
     * the response.
     */
    @SerializedName("connectedTvDevice")
    private boolean connectedTvDevice;

    @SerializedName("mobileApp")
    private boolean mobileApp;

    public boolean isConnectedTvDevice() {
        return connectedTvDevice;
    }

    public void setConnectedTvDevice(boolean connectedTvDevice) {
        this.connectedTvDevice = connectedTvDevice;
    }

    public boolean isMobileApp() {
        return mobileApp;
    }

    public void setMobileApp(boolean mobileApp) {
        this.mobileApp = mobileApp;
    }
}
