package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

/**
 * Abstract base for playlist payloads whose fields Gson fills from JSON. The private setters let
 * only this class assign them, so other code reads them only. items and moreItems are separate
 * lists, and the sponsor fields hold a logo image, its alt text and a name.
 */
abstract class PlaylistData : BaseBffData() {

    @SerializedName("items")
    var items: List<Item>? = null
        private set

    @SerializedName("lastModified")
    var lastModified: String? = null
        private set

    @SerializedName("listTitle")
    var listTitle: String? = null
        private set

    @SerializedName("moreItems")
    var moreItems: List<Item>? = null
        private set

    @SerializedName("playlistMachineName")
    var playlistMachineName: String? = null
        private set

    @SerializedName("sponsorLogo")
    var sponsorLogo: BffImage? = null
        private set

    @SerializedName("sponsorLogoAltText")
    var sponsorLogoAltText: String? = null
        private set

    @SerializedName("sponsorName")
    var sponsorName: String? = null
        private set

    /**
     * Throws NullPointerException when items was never set, so call it only when items is known to
     * be present.
     */
    fun getItemsSize(): Int = items!!.size
}
