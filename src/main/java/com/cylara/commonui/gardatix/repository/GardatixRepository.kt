/*
 * Wraps a GardatixManager to fetch video preview responses and keeps those with a non-empty
 * preview URL in a map keyed by response id. The manager is built once in init; if its constructor
 * throws, the field stays null and every later call does nothing. One postRequests overload
 * signals completion through isDataLoaded and can first drop earlier responses. The other forwards
 * success or error to a caller's listener and never clears the map.
 */
package com.cylara.commonui.gardatix.repository

import android.content.Context
import app.gardatix.core.GardatixManager
import app.cache.model.VideoRequest
import app.cache.model.VideoResponse
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class GardatixRepository(private val context: Context, apiKey: String) {

    /**
     * Batches accumulate here; a response whose id is already present replaces the stored one.
     */
    private val _responses: MutableMap<String, VideoResponse> = mutableMapOf()
    val responses: Map<String, VideoResponse>
        get() = _responses
    val isDataLoaded: PublishSubject<Boolean> = PublishSubject.create()

    private var manager: GardatixManager? = null

    init {
        initGardatixManager(context, apiKey)
        isDataLoaded.onNext(false)
    }

    fun clearCache() {
        manager?.clearCache(context)
    }

    /**
     * Errors from this path are only logged, so isDataLoaded emits nothing on failure.
     */
    fun postRequests(requests: List<VideoRequest>, clearPreviousResponse: Boolean) {
        manager?.getGardatixResponses(
            ArrayList(requests),
            null,
            getPreviewListener(clearPreviousResponse)
        )
    }

    fun postRequests(
        requests: List<VideoRequest>,
        previewListener: GardatixResponseListener?
    ) {
        manager?.getGardatixResponses(
            ArrayList(requests),
            null,
            object : GardatixManager.GardatixListener {
                override fun onError(error: String) {
                    previewListener?.onError()
                }

                override fun onSuccess(response: ArrayList<VideoResponse>) {
                    setFilteredResponses(response)
                    previewListener?.onSuccess()
                }
            }
        )
    }

    /**
     * Clearing runs only inside the success callback, so a failed request leaves the previous
     * responses in place.
     */
    private fun clearPreviousResponse(clearPreviousResponse: Boolean) {
        if (clearPreviousResponse) {
            _responses.clear()
        }
    }

    private fun getPreviewListener(clearPreviousResponse: Boolean) =
        object : GardatixManager.GardatixListener {
            override fun onError(error: String) {
                Timber.tag("Gardatix").e(error)
            }

            override fun onSuccess(response: ArrayList<VideoResponse>) {
                clearPreviousResponse(clearPreviousResponse)
                setFilteredResponses(response)
                isDataLoaded.onNext(true)
            }
        }

    private fun initGardatixManager(context: Context, apiKey: String) {
        try {
            manager = GardatixManager(context, apiKey)
        } catch (e: Exception) {
            Timber.tag("Gardatix").e("Couldn't create GardatixManager : ${e.message}")
        }
    }

    /**
     * Entries with an empty previewUrl are skipped and never overwrite a stored response with the
     * same id.
     */
    private fun setFilteredResponses(response: List<VideoResponse>) {
        _responses.putAll(
            response
                .filter {
                    it.previewUrl.isNotEmpty()
                }
                .map {
                    // If one batch holds two responses with the same id, toMap keeps the later
                    // one.
                    it.id to it
                }.toMap()
        )
    }
}
