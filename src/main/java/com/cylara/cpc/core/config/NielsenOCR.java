/*
 * Holds the Nielsen OCR switch and app id parsed from the config JSON.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Nielsen OCR settings of the player config.
 */
public class NielsenOCR {
    @SerializedName("enable")
    private boolean enable;

    /**
     * AccessVOD adds this to its request body as nielsenAppId, and only when enable is true.
     */
    @SerializedName("app_id")
    private String app_id;

    public NielsenOCR() {
    }

    public boolean isEnable() {
        return enable;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }
}
