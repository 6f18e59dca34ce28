package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Item subtype carrying the end card payload from the JSON "data" field. toString shows that
 * payload, then Item's own toString.
 */
data class EndCardItem(
    @SerializedName("data")
    val endCardData : EndCardData? = null
) : Item(), Serializable {
    override fun toString(): String {
        return "EndCardItem(endCardData=$endCardData, super=${super.toString()})"
    }
}
