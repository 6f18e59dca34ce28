/*
 * Section whose Gson "data" object is parsed into a SmartTileData payload.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class SmartTileSection extends Section {
    @SerializedName("data")
    private SmartTileData data;
}
