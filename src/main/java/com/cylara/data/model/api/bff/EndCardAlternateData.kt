package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

/**
 * Alternate end card content mapped from JSON: key art, a tag line, a playlist machine name and a
 * nested tile item. Every field is nullable.
 */
data class EndCardAlternateData(
        @SerializedName("titleKeyArt")
        val titleKeyArt: String? = null,
        @SerializedName("tagLine")
        val tagLine: String? = null,
        @SerializedName("playlistMachineName")
        val playlistMachineName: String? = null,
        @SerializedName("tile")
        val tile: Item? = null
) : BaseBffData() {

    /**
     * Appends BaseBffData's own toString so inherited fields show up in logs.
     */
    override fun toString(): String {
        return "EndCardAlternateData(titleKeyArt=$titleKeyArt, tagLine=$tagLine, playlistMachineName=$playlistMachineName, tile=$tile, super=${super.toString()})"
    }
}
