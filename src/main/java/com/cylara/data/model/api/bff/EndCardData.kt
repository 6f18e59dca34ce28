package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Payload of an end card: an instance ID, key art, a group tag line and two alternate tiles,
 * tileOne and tileTwo. Gson fills all of them from matching keys, and each stays null when absent.
 */
data class EndCardData(
    @SerializedName("instanceID")
    val instanceID: String? = null,
    @SerializedName("titleKeyArt")
    val titleKeyArt: String? = null,
    @SerializedName("groupTagLine")
    val groupTagLine: String? = null,
    @SerializedName("tileOne")
    val tileOne: EndCardAlternateItem? = null,
    @SerializedName("tileTwo")
    val tileTwo: EndCardAlternateItem? = null
) : Serializable
