/*
 * Guide stream details decoded by Gson on top of BaseBffData: brand and secondary titles, channel
 * and resource identifiers, and paired brand logos and primary colors.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class GuideStreamData extends BaseBffData {
    @SerializedName("brandDisplayTitle")
    private String brandDisplayTitle;
    @SerializedName("channelId")
    private String channelId;
    /**
     * The brand logo comes as two image variants, color and white.
     */
    @SerializedName("colorBrandLogo")
    private BffImage colorBrandLogo;
    @SerializedName("whiteBrandLogo")
    private BffImage whiteBrandLogo;
    /**
     * Primary colors are split into dark and light variants.
     */
    @SerializedName("darkPrimaryColor")
    private BffColor darkPrimaryColor;
    @SerializedName("lightPrimaryColor")
    private BffColor lightPrimaryColor;
    @SerializedName("resourceId")
    private String resourceId;
    @SerializedName("secondaryTitle")
    private String secondaryTitle;
}
