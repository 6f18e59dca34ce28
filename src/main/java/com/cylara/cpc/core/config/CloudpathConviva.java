/*
 * Holds the Conviva settings as Gson reads them from the config JSON: two switches and ten
 * strings, each left at false or null when its key is absent. Only the brand name has a setter, so
 * code can replace it after parsing; every other value stays as parsed.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * Conviva settings of the player config.
 */
public class CloudpathConviva {
    @SerializedName("enable")
    private boolean enable;

    /**
     * Read on its own, apart from enable; this class does not tie one switch to the other.
     */
    @SerializedName("enableAdInsights")
    private boolean enableAdInsights;

    @SerializedName("brandName")
    private String brandName;

    @SerializedName("customerKey")
    private String customerKey;

    @SerializedName("gatewayURL")
    private String gatewayURL;

    @SerializedName("playerName")
    private String playerName;

    @SerializedName("playerVendor")
    private String playerVendor;

    @SerializedName("product")
    private String product;

    @SerializedName("stitchType")
    private String stitchType;

    @SerializedName("streamProtocol")
    private String streamProtocol;

    /**
     * Live and VOD stream addresses are kept in two separate fields, read through getStreamUrlLive
     * and getStreamUrlVOD.
     */
    @SerializedName("streamUrlLive")
    private String streamUrlLive;

    @SerializedName("streamUrlVOD")
    private String streamUrlVOD;

    public CloudpathConviva() {
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isEnableAdInsights() {
        return enableAdInsights;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * Overwrites the parsed brand name; later calls to getBrandName return the new value.
     */
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCustomerKey() {
        return customerKey;
    }

    public String getGatewayURL() {
        return gatewayURL;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerVendor() {
        return playerVendor;
    }

    public String getProduct() {
        return product;
    }

    public String getStitchType() {
        return stitchType;
    }

    public String getStreamProtocol() {
        return streamProtocol;
    }

    public String getStreamUrlLive() {
        return streamUrlLive;
    }

    public String getStreamUrlVOD() {
        return streamUrlVOD;
    }
}
