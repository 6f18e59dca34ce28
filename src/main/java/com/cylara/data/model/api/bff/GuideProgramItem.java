/*
 * Item whose JSON data object is parsed into a GuideProgramData.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class GuideProgramItem extends Item {
    @SerializedName("data")
    private GuideProgramData data;
}
