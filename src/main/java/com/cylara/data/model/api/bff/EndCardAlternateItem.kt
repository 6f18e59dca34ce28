package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Item subtype whose JSON "data" field holds alternate end card content. Its toString prints that
 * content followed by Item's toString.
 */
data class EndCardAlternateItem(
        @SerializedName("data")
        val endCardAlternateData : EndCardAlternateData? = null

) : Item(), Serializable {

    override fun toString(): String {
        return "EndCardAlternateData(endCardAlternateData=$endCardAlternateData, super=${super.toString()})"
    }
}
