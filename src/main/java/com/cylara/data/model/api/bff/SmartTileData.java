/*
 * Gson payload for a smart tile: a label, plus the video item read from the "tile" key.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class SmartTileData extends BaseBffData {
    @SerializedName("label")
    private String label;
    @SerializedName("tile")
    private VideoItem videoItem;
}
