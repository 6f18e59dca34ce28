/*
 * Holds the trickplay switch and six strings parsed from the config JSON. Each string has a
 * setter, so code can replace any of them after parsing, while the switch stays as parsed.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Trickplay (thumbnail stream) settings of the player config.
 */
public class Trickplay {
    /**
     * False when the key is absent, and no setter changes it.
     */
    @SerializedName("enable")
    private boolean enable;

    /**
     * The JSON keys are all lower case, as in trickplayurl and mpxaccountid, and the fields and
     * getters keep that spelling.
     */
    @SerializedName("trickplayurl")
    private String trickplayurl;

    @SerializedName("secretKey")
    private String secretKey;

    @SerializedName("mpxaccountid")
    private String mpxaccountid;

    @SerializedName("authorizationkey")
    private String authorizationkey;

    @SerializedName("version")
    private String version;

    @SerializedName("type")
    private String type;

    public Trickplay() {
    }

    public boolean isEnable() {
        return enable;
    }

    public String getTrickplayurl() {
        return trickplayurl;
    }

    /**
     * Overwrites the parsed value; later getTrickplayurl calls return the new one.
     */
    public void setTrickplayurl(String trickplayurl) {
        this.trickplayurl = trickplayurl;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getMpxaccountid() {
        return mpxaccountid;
    }

    public void setMpxaccountid(String mpxaccountid) {
        this.mpxaccountid = mpxaccountid;
    }

    public String getAuthorizationkey() {
        return authorizationkey;
    }

    public void setAuthorizationkey(String authorizationkey) {
        this.authorizationkey = authorizationkey;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
