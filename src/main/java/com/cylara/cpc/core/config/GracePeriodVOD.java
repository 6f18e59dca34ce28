/*
 * Holds the single "adSkipGracePeriod" int of the grace period block, which stays 0 when the key
 * is missing; no unit is applied here.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

public class GracePeriodVOD {

    @SerializedName("adSkipGracePeriod")
    private int adSkipGracePeriod;

    public int getAdSkipGracePeriod() {
        return adSkipGracePeriod;
    }

    public void setAdSkipGracePeriod(int adSkipGracePeriod) {
        this.adSkipGracePeriod = adSkipGracePeriod;
    }
}
