/*
 * Gson-mapped specific config of a module: a metadata URL, a server key and the nested
 * ModuleConfig, each null when its key is absent.
 */
package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

public class SpecificConfig {

    @SerializedName("metadataUrl")
    private String metadataUrl;

    @SerializedName("config")
    private ModuleConfig config;

    @SerializedName("serverKey")
    private String serverKey;


    public ModuleConfig getConfig() {
        return config;
    }

    public String getMetadataUrl() {
        return metadataUrl;
    }

    public String getServerKey() {
        return serverKey;
    }
}
