package com.cylara.cpc.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * External-VOD entry of a channel config: the player module that plays it.
 */
public class ExternalVOD {
    /**
     * Null when the key is absent.
     */
    @SerializedName("playerModule")
    private String playerModule;

    public ExternalVOD() {
    }

    public String getPlayerModule() {
        return playerModule;
    }
}
