package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "properties" block of a player module: metadata URL format, fixed resource and auth properties.
 */
public class ModuleProperties {
    @SerializedName("metadataUrl")
    private String metadataUrl;

    @SerializedName("resource")
    private String resource;

    /**
     * Null when the block has no "authProperties" object, so callers must check before reading the
     * auth fields.
     */
    @SerializedName("authProperties")
    private ModuleAuthProperties authProperties;

    public String getMetadataUrl() {
        return metadataUrl;
    }

    public String getResource() {
        return resource;
    }

    public ModuleAuthProperties getAuthProperties() {
        return authProperties;
    }

}
