/*
 * Pairs a VideoTile with an EndCardAlternateItem as one end card choice and exposes both through
 * getters. Two options are equal only when both the tile and the alternate item compare equal by
 * their own equals.
 */
package com.cylara.commonui.endcard.option

import com.cylara.data.model.api.bff.EndCardAlternateItem
import com.cylara.data.model.api.bff.VideoTile

class EndCardOption(
    private val videoTile: VideoTile,
    private val endCardAlternateItem: EndCardAlternateItem
) {
    fun getEndCardAlternateItem(): EndCardAlternateItem { return endCardAlternateItem }
    fun getVideoTile(): VideoTile { return videoTile }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EndCardOption) return false

        return videoTile == other.videoTile &&
                endCardAlternateItem == other.endCardAlternateItem
    }

    /**
     * Combines the two hashes as 31 times the tile hash plus the item hash, over the same fields
     * that equals compares.
     */
    override fun hashCode(): Int {
        var result = videoTile.hashCode()
        result = 31 * result + endCardAlternateItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "EndCardOption(videoTile=$videoTile, endCardAlternateItem=$endCardAlternateItem)"
    }
}
