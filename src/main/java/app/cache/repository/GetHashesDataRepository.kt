/*
 * Serves video hash lookups from the cache where it can and fetches only the missing or expired
 * ids from the remote source. getHashes splits the requests with isCacheValid, sends the stale
 * ones to the remote source, stores what comes back, and answers with responses in the original
 * request order. When every request is fresh, it answers from the snapshot without a network call.
 * Error strings from the remote source pass through unchanged.
 */
package app.cache.repository

import app.cache.model.CachedResponse
import app.cache.model.VideoRequest
import app.cache.model.VideoResponse
import app.logging.Analytics2

class GetHashesDataRepository(
    private val cacheDataSource: GetHashesCacheDataSource,
    private val remoteDataSource: GetHashesRemoteDataSource,
) {

    // Cached time to live.
    private val cacheTTL = 1000 * 60 * 60


    companion object {

        private val TAG = GetHashesDataRepository::class.java.toString()

    }

    fun getHashes(
        publicKey: String,
        videoRequests: List<VideoRequest>,
        onSuccess: (response: List<VideoResponse>) -> Unit,
        onError: (error: String) -> Unit,
    ) {
        // Taken once, so both filters and the branch where everything is cached read the same map.
        val cachedResponses = cacheDataSource.snapshot()

        // First filter the elements that are not inside the cache.
        // This means that its time is bigger than the one defined as to live.
        val requestsNotCached: List<VideoRequest> =
            videoRequests.filterNot { isCacheValid(it, cachedResponses) }
        Analytics2.instance.debug(TAG, "${requestsNotCached.size} requests were not cached.")
        // Filter the elements that are inside the cache and have the valid TTL.
        val cachedElements: List<VideoRequest> =
            videoRequests.filter { isCacheValid(it, cachedResponses) }
        Analytics2.instance.debug(TAG, "${cachedElements.size} requests were cached.")

        if (requestsNotCached.isNotEmpty()) {
            // Only expired or absent ids are sent. The answer is merged into the cache, and a
            // fresh snapshot supplies the cached entries too. A request whose id still has no
            // entry is dropped by mapNotNull, so the result can be shorter than videoRequests.
            remoteDataSource.getHashes(
                publicKey,
                requestsNotCached,
                onSuccess = { responses ->
                    cacheDataSource.cacheResponses(responses)

                    val completeList = cacheDataSource.snapshot()
                    val orderedRes = videoRequests.mapNotNull { request ->
                        completeList[request.videoId]
                    }
                    onSuccess(orderedRes.map { it.response })
                },
                onError = { onError.invoke(it) }
            )
        } else {
            // Reached only when nothing needs fetching; a request missing from the snapshot is
            // skipped by filterNotNull.
            val result = cachedElements.map {
                cachedResponses[it.videoId]?.response
            }.filterNotNull()
            onSuccess(result)
        }

    }

    /**
     * Valid means the id is present and the entry's age in milliseconds is at most cacheTTL, which
     * is 1000 * 60 * 60 = 3,600,000, one hour. Example: an entry stored at time t is valid when
     * checked at t + 3,600,000 and expired at t + 3,600,001.
     */
    private fun isCacheValid(
        request: VideoRequest,
        cachedResponses: Map<String, CachedResponse>
    ): Boolean =
        if (cachedResponses.containsKey(request.videoId)) {
            val isValid =
                System.currentTimeMillis() - cachedResponses[request.videoId]!!.cachedTime <= cacheTTL
            Analytics2.instance.debug(
                TAG,
                "The element ${request.videoId} is present on the cache and its TTL valid status is $isValid"
            )
            isValid
        } else {
            Analytics2.instance.debug(TAG, "Element was not present on the cache.")
            false
        }
}
