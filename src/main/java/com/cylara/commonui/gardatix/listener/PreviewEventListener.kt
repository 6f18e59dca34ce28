/*
 * Callback contract for one preview's lifecycle: start, viewed-millisecond progress, completion
 * with analytics and timings, and a fetched response.
 */
package com.cylara.commonui.gardatix.listener

import com.cylara.commonui.model.label.GardatixAnalyticsData
import app.cache.model.VideoResponse

interface PreviewEventListener {
    fun onPreviewStart()
    fun onPreviewProgress(viewedMillis: Long)
    fun onPreviewComplete(viewData: GardatixAnalyticsData, startMillis: Long, viewedMillis: Long)
    fun onResponse(response: VideoResponse)
}
