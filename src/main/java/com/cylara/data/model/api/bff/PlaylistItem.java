/*
 * Serializable Item whose JSON data object is parsed into a PlaylistTile, reached through
 * getPlaylistTile.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class PlaylistItem extends Item implements Serializable {
    @SerializedName("data")
    private PlaylistTile playlistTile;
}
