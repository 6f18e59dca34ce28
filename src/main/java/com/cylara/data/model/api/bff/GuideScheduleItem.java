/*
 * An Item whose payload, read from the JSON key data, is guide schedule data.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class GuideScheduleItem extends Item {
    @SerializedName("data")
    private GuideScheduleData data;
}
