/*
 * Carries the id, texts, url and optional qualities describing one video to look up.
 */
package app.cache.model

import app.utils.ImageQuality
import app.utils.VideoQuality

class VideoRequest(
    val videoId: String,
    val title: String,
    val subtitle: String,
    val videoUrl: String,
    val quality: VideoQuality?,
    val imageQuality: ImageQuality?,
)
