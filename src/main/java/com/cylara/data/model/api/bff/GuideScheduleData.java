/*
 * Gson model of one guide schedule: brand colors, white and color logos as BffImage, display
 * titles, and its programs, each parsed as a GuideProgramItem.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class GuideScheduleData extends BaseBffData {
    @SerializedName("lightPrimaryColor")
    private BffColor lightPrimaryColor;

    @SerializedName("darkPrimaryColor")
    private BffColor darkPrimaryColor;

    @SerializedName("whiteBrandLogo")
    private BffImage whiteBrandLogo;

    @SerializedName("colorBrandLogo")
    private BffImage colorBrandLogo;

    @SerializedName("brandDisplayTitle")
    private String brandDisplayTitle;

    @SerializedName("secondaryTitle")
    private String secondaryTitle;

    /**
     * Gson leaves this null when the JSON has no programs key, so check for null before iterating.
     */
    @SerializedName("programs")
    private List<GuideProgramItem> programs;
}
