package com.cylara.commonui.gardatix.listener

import com.cylara.commonui.model.label.GardatixAnalyticsData
import com.gardatix.sdk.model.GardatixResponse

/**
 * Callbacks for the lifetime of a single preview, from start through progress to completion.
 */
interface PreviewEventListener {
    fun onPreviewStart()
    fun onPreviewProgress(viewedMillis: Long)
    fun onPreviewComplete(viewData: GardatixAnalyticsData, startMillis: Long, viewedMillis: Long)
    fun onResponse(response: GardatixResponse)
}
