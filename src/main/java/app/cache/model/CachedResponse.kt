/*
 * Pairs a video response with the millisecond time it was cached.
 */
package app.cache.model

data class CachedResponse(val cachedTime: Long, val response: VideoResponse)
