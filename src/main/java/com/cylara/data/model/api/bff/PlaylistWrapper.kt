package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Section subtype carrying playlist data from the JSON "data" field; the data is null when absent.
 */
class PlaylistWrapper (
        @SerializedName("data")
        val data: PlaylistData? = null
) : Section(), Serializable
