/*
 * Holds one broadcast station's callsign, market code, logo, website, TVE authorization and
 * StationType. A new instance starts with a fixed default callsign and unauthorized.
 * setupTKXStation then overwrites those fields from a parsed response map. stationType is never
 * set by that method and must be assigned separately.
 */
package com.cylara.logic.model;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Station model; the constructor sets default values.
 */
public class Station2 {

    private String channel;
    private String dmaCode;
    private String logoUrl;
    private String website;
    private boolean isAuthorized;
    private StationType stationType; // defines what type of station object is

    /**
     * dmaCode, logoUrl, website and stationType stay null until set.
     */
    public Station2() {
        setChannel("WNBC");
        setAuthorized(false);
    }

    public boolean isAuthorized() {
        return isAuthorized;
    }

    public void setAuthorized(boolean authorized) {
        isAuthorized = authorized;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDmaCode() {
        return dmaCode;
    }

    public void setDmaCode(String dmaCode) {
        this.dmaCode = dmaCode;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logo) {
        logoUrl = logo;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public StationType getStationType() {
        return stationType;
    }

    public void setStationType(StationType type) {
        this.stationType = type;
    }

    /**
     * Reads the nested "geo-station" map and copies its values in order, casting each one. Any
     * exception is caught and ignored, so the fields copied before a failure keep their new
     * values. Authorization comes first: a missing has_tve_rights unboxes null and throws, which
     * leaves every field untouched. If "geo-station" is absent, nothing changes.
     */
    public void setupTKXStation(@NonNull HashMap map) {
        try {
            HashMap stationMap = (HashMap) map.get("geo-station");
            if (stationMap != null) {
                this.setAuthorized((Boolean) stationMap.get("has_tve_rights"));
                this.setChannel((String) stationMap.get("callsign"));
                this.setLogoUrl((String) stationMap.get("logo_url"));
                this.setWebsite((String) stationMap.get("website"));
                this.setDmaCode((String) stationMap.get("dma_code"));
            }
        } catch (Exception e) {

        }
    }

}
