/*
 * Gson-filled auth block of a player module. Fields are set from matching JSON keys, so missing
 * keys leave arrays and strings null and booleans false.
 */
package com.cylara.android.player_config.model;

import com.google.gson.annotations.SerializedName;

/**
 * Auth properties of a player module: the resource id to authorize and whether each program is authorized anew.
 */
public class ModuleAuthProperties {
    @SerializedName("manifestDomains")
    private String[] manifestDomains;

    @SerializedName("personalized")
    private boolean personalized;

    @SerializedName("externalVodFormats")
    private String[] externalVodFormats;

    @SerializedName("newProgram")
    private boolean newProgram;

    @SerializedName("authResource")
    private String authResource;

    public boolean isNewProgram() {
        return newProgram;
    }

    public String getAuthResource() {
        return authResource;
    }


    public boolean isPersonalized() {
        return personalized;
    }

    /**
     * Returns the parsed array itself, so callers share it and must expect null when the key is
     * missing.
     */
    public String[] getExternalVodFormats() {
        return externalVodFormats;
    }

    /**
     * Same as the formats getter: the live array, or null.
     */
    public String[] getManifestDomains() {
        return manifestDomains;
    }
}
