/*
 * Holds the playback position of one video and derives whether it is still in progress, treating
 * playback as completed once progress reaches 95 percent of duration. Items whose guid is "Live"
 * report a resource id mapped from the channel id instead of the stored one. Equality and hashing
 * cover all five constructor values.
 */
package com.cylara.cloudpathwrapper

import com.cylara.cloudpathwrapper.mapping.BrandNameMapper

class VideoPlayerData(
    private val guid: String,
    private val channelId: String,
    private val resourceId: String?,
    private val progress: Int,
    private val duration: Int
) {

    private val completionThreshold = 0.95f

    /**
     * Truncates to a whole percent first: progress 949 of duration 1000 gives 94900 / 1000 = 94,
     * so 0.94 and not completed; a duration of zero or less gives 0.
     */
    private fun progressRatio(): Float =
        if (duration > 0) (progress * 100 / duration).toFloat() / 100 else 0f

    private fun isCompleted(): Boolean =
        progressRatio() >= completionThreshold

    fun getChannelId(): String = channelId

    fun getGuid(): String = guid

    fun getProgress(): Int = progress

    fun getResourceId(): String? =
        if (guid == "Live") BrandNameMapper.mapBrandName(channelId) else resourceId

    /**
     * Zero progress counts as not started, so only positive progress below the threshold is in
     * progress.
     */
    fun isInProgress(): Boolean =
        progress > 0 && !isCompleted()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoPlayerData) return false
        return guid == other.guid &&
                channelId == other.channelId &&
                resourceId == other.resourceId &&
                progress == other.progress &&
                duration == other.duration
    }

    override fun hashCode(): Int {
        var result = guid.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        result = 31 * result + progress
        result = 31 * result + duration
        return result
    }

    override fun toString(): String =
        "VideoPlayerData(guid=$guid, channelId=$channelId, resourceId=$resourceId, progress=$progress, duration=$duration)"
}
