/*
 * Item whose Gson "data" object is parsed into an OnAirNowTile, exposed as tile.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class OnAirNowItem extends Item {
    @SerializedName("data")
    private OnAirNowTile tile;
}
