/*
 * Keeps an in-memory map of video responses by id, each stamped with the time it was stored;
 * readers get immutable copies from snapshot.
 */
package app.cache.repository

import app.cache.model.CachedResponse
import app.cache.model.VideoResponse

class GetHashesCacheDataSource  {
    /** Cached responses by id */
    private var cachedResponses: MutableMap<String, CachedResponse> = mutableMapOf()

    fun snapshot() = cachedResponses.toMap()

    /**
     * Adds the responses to the cached elements.
     */
    fun cacheResponses(responses: List<VideoResponse>) {
        // One timestamp covers the whole batch, and a repeated id overwrites the earlier entry.
        val cacheTime = System.currentTimeMillis()
        responses.forEach { response ->
            cachedResponses[response.id] = CachedResponse(cacheTime, response)
        }
    }
}
