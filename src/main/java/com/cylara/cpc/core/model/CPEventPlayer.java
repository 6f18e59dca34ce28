package com.cylara.cpc.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Event-player entry of a channel config: the player module that plays it.
 */
public class CPEventPlayer {
    /**
     * Null when the key is absent.
     */
    @SerializedName("playerModule")
    private String playerModule;

    public CPEventPlayer() {
    }

    public String getPlayerModule() {
        return playerModule;
    }
}
