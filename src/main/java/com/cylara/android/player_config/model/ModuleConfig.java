/*
 * Gson-mapped module settings nested in a specific config: URL and video-format lists, the
 * authenticatedMVPD value and two flags.
 */
package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

public class ModuleConfig {
    /**
     * Arrays stay null, not empty, when their keys are missing, and the booleans default to false,
     * so callers must null-check before iterating.
     */
    @SerializedName("whitelistedUrl")
    private String[] whitelistedUrl;

    @SerializedName("videoFormats")
    private String[] videoFormats;

    @SerializedName("authenticatedMVPD")
    private String authenticatedMvpd;

    @SerializedName("plainServiceZip")
    private boolean plainServiceZip;

    @SerializedName("exposeMetadata")
    private boolean exposeMetadata;


    public String getAuthenticatedMvpd() {
        return authenticatedMvpd;
    }

    public String[] getVideoFormats() {
        return videoFormats;
    }

    public String[] getWhitelistedUrl() {
        return whitelistedUrl;
    }

    public boolean isExposeMetadata() {
        return exposeMetadata;
    }

    public boolean isPlainServiceZip() {
        return plainServiceZip;
    }
}
