/*
 * Gson-mapped tile for a single airing, bounded by a start and an end time and carrying artwork,
 * titles, brand styling, rating and identifiers. Lombok @Data generates the accessors, equals and
 * hashCode, and getProgress derives its value from the two times.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;
import com.cylara.logic.util.TimeUtils;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class OnAirNowTile implements Serializable {
    @SerializedName("instanceID")
    private String instanceId;
    @SerializedName("v4ID")
    private String v4ID;
    @SerializedName("image")
    private BffImage image;
    @SerializedName("title")
    private String title;
    @SerializedName("secondaryTitle")
    private String secondaryTitle;
    @SerializedName("startTime")
    private Date startTime;
    @SerializedName("endTime")
    private Date endTime;
    @SerializedName("machineName")
    private String machineName;
    @SerializedName("whiteBrandLogo")
    private BffImage whiteBrandLogo;
    @SerializedName("brandDisplayTitle")
    private String brandDisplayTitle;
    @SerializedName("brandLightPrimary")
    private BffColor brandLightPrimary;
    @SerializedName("brandDarkPrimary")
    private BffColor brandDarkPrimary;
    @SerializedName("isNew")
    private boolean isNew;
    @SerializedName("audioDescription")
    private boolean audioDescription;
    /**
     * Named rating in Java but read from the JSON key ratingWithAdvisories, so renaming the field
     * does not affect parsing.
     */
    @SerializedName("ratingWithAdvisories")
    private String rating;
    @SerializedName("badge")
    private String badge;
    @SerializedName("resourceId")
    private String resourceId;
    @SerializedName("channelId")
    private String channelId;

    /**
     * Computed on each call from the current start and end times rather than stored, so Gson never
     * writes it and later changes to either time show up.
     */
    public float getProgress() {
        return TimeUtils.Companion.getRemainingTimeRatio(startTime, endTime);
    }
}
