package com.cylara.commonui.gardatix.repository

import android.content.Context
import app.gardatix.core.GardatixManager
import com.gardatix.sdk.model.GardatixRequest
import com.gardatix.sdk.model.GardatixResponse
import io.reactivex.subjects.PublishSubject
import k.a.a

/**
 * If the manager cannot be built, every request and cache call silently does nothing.
 */
class GardatixRepository(private val context: Context, apiKey: String) {

    private val _responses: MutableMap<String, GardatixResponse> = mutableMapOf()
    val responses: Map<String, GardatixResponse>
        get() = _responses
    val isDataLoaded: PublishSubject<Boolean> = PublishSubject.create()

    private var manager: GardatixManager? = null

    init {
        initGardatixManager(context, apiKey)
        // Emitted during construction, before anyone can subscribe, so subscribers only see later
        // values.
        isDataLoaded.onNext(false)
    }

    fun clearCache() {
        manager?.clearCache(context)
    }

    /**
     * The previous responses are cleared only when this batch succeeds, so an error keeps the old
     * data.
     */
    fun postRequests(requests: List<GardatixRequest>, clearPreviousResponse: Boolean) {
        manager?.getGardatixResponses(
            ArrayList(requests),
            null,
            getPreviewListener(clearPreviousResponse)
        )
    }

    fun postRequests(
        requests: List<GardatixRequest>,
        previewListener: GardatixResponseListener?
    ) {
        manager?.getGardatixResponses(
            ArrayList(requests),
            null,
            object : GardatixManager.GardatixListener {
                override fun onError(error: String) {
                    previewListener?.onError()
                }

                // Responses are merged into the existing map here and never cleared.
                override fun onSuccess(response: ArrayList<GardatixResponse>) {
                    setFilteredResponses(response)
                    previewListener?.onSuccess()
                }
            }
        )
    }

    private fun clearPreviousResponse(clearPreviousResponse: Boolean) {
        if (clearPreviousResponse) {
            _responses.clear()
        }
    }

    private fun getPreviewListener(clearPreviousResponse: Boolean) =
        object : GardatixManager.GardatixListener {
            override fun onError(error: String) {
                a.a("Gardatix").b(error)
            }

            override fun onSuccess(response: ArrayList<GardatixResponse>) {
                clearPreviousResponse(clearPreviousResponse)
                setFilteredResponses(response)
                isDataLoaded.onNext(true)
            }
        }

    private fun initGardatixManager(context: Context, apiKey: String) {
        try {
            manager = GardatixManager(context, apiKey)
        } catch (e: Exception) {
            a.a("Gardatix").d("Couldn't create GardatixManager : ${e.message}")
        }
    }

    /**
     * Drops responses without a preview URL; a repeated id overwrites the earlier entry.
     */
    private fun setFilteredResponses(response: List<GardatixResponse>) {
        _responses.putAll(
            response
                .filter {
                    it.previewUrl.isNotEmpty()
                }
                .map {
                    it.id to it
                }.toMap()
        )
    }
}
