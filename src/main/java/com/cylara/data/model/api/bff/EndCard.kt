/*
 * Holds the end card item that Gson reads from the "endCard" field; it is null when that field is
 * absent.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EndCard(
    @SerializedName("endCard")
    val endCardItem: EndCardItem? = null
) : Serializable
