package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Live temp-pass settings of the player config: the pass service and the key of its encrypted answers.
 */
public class LiveTempPass {
    /**
     * Absent keys leave false or null.
     */
    @SerializedName("enable")
    private boolean enable;

    @SerializedName("requestUrl")
    private String requestUrl;

    @SerializedName("appKey")
    private String appKey;

    @SerializedName("algorithm")
    private String algorithm;

    /**
     * The algorithm and key used for the service's encrypted answers are only held here, not
     * validated.
     */
    @SerializedName("secretKey")
    private String secretKey;

    public LiveTempPass() {
    }

    public boolean isEnable() {
        return enable;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
