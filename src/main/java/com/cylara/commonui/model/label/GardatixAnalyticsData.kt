/*
 * Analytics payload for one preview tile and its position within a shelf.
 */
package com.cylara.commonui.model.label

import com.cylara.data.model.api.bff.analytics.VideoPreviewAnalyticsData

data class GardatixAnalyticsData(
    val videoPreviewData: VideoPreviewAnalyticsData,
    val shelfTitle: String?,
    val shelfPosition: Int,
    val itemPosition: Int,
    val sponsorName: String?
) {
    /**
     * Declared outside the constructor, so these mutable fields are ignored by equals, hashCode
     * and copy.
     */
    var visible: Boolean = false
    var viewedMillis: Long = 0
    var startMillis: Long = 0
}
