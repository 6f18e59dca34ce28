/*
 * Sends a preview's analytics item only once it counts as seen.
 */
package com.cylara.commonui.itemtype

import com.cylara.commonui.components.ui.bffcomponent.analytics.BffAnalytics
import com.cylara.commonui.model.label.GardatixAnalyticsData

object AnalyticsTracker {
    @JvmStatic
    fun track(bffAnalytics: BffAnalytics, data: GardatixAnalyticsData) {
        // Either condition suffices: an invisible item viewed 2500 ms is tracked, one viewed 1999
        // ms is not.
        if (data.visible || data.viewedMillis >= 2000) {
            bffAnalytics.trackGenericItem(data)
        }
    }
}
