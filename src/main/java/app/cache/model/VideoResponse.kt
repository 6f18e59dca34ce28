/*
 * Holds a video's id, a mutable hash and its quality settings, and two responses count as equal
 * when their ids match. The title, subtitle and url are only constructor inputs and are not stored
 * as properties.
 */
package app.cache.model

import app.utils.ImageQuality
import app.utils.VideoQuality

class VideoResponse(
    val id: String,
    var hash: String,
    title: String,
    subtitle: String,
    videoUrl: String,
    quality: VideoQuality,
    imageQuality: ImageQuality,
) {
    var previewUrl: String = ""
    var resolution = quality
    var imageResolution = imageQuality

    /** The thumbnail url is not kept. */
    fun setThumbnailUrl(thumbnailUrl: String) {
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            javaClass != other?.javaClass -> false
            else -> id == (other as VideoResponse).id
        }
    }
}
