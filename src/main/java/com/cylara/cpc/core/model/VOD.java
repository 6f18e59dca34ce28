package com.cylara.cpc.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * VOD entry of a channel config: the player module that plays it, its MPX account and its Brightline id.
 */
public class VOD {
    /**
     * Absent keys leave these fields null.
     */
    @SerializedName("playerModule")
    private String playerModule;

    @SerializedName("mpxAccountId")
    private String mpxAccountId;

    @SerializedName("brightlineID")
    private String brightlineID;

    public VOD() {
    }

    public String getPlayerModule() {
        return playerModule;
    }

    public String getMpxAccountId() {
        return mpxAccountId;
    }

    public String getBrightlineID() {
        return brightlineID;
    }
}
