package app.utils

import app.cache.network.ResourceExist
import com.cylara.logic.config.AppConfig

class ResourceFallback {
    companion object {
        /**
         * Probes the requested quality first and reports the URL that should be played. If the
         * probe says the file is missing, or the probe fails, it reports the preview fallback
         * instead. Both outcomes call finalUrl exactly once.
         */
        fun loadVideoWithFallback(
            hash: String,
            quality: VideoQuality,
            finalUrl: (String, VideoQuality) -> Unit
        ) {
            val url = "${AppConfig.getInstance().backendBaseUrl}/videocdn/$hash/${quality.quality}"

            ResourceExist.resourceExist(
                url = url,
                response = { exists ->
                    if (exists) {
                        finalUrl(url, quality)
                    } else {
                        // For anything other than a PRO23 quality the fallback is the same
                        // quality, so the same URL is reported again.
                        val fallbackQuality = getPreviewFallback(quality)
                        // Example: hash "abc" with VIDEO_PRO23_HIGH_QUALITY falls back to
                        // ".../abc/pro.viwindow.mp4".
                        val fallbackUrl = "${AppConfig.getInstance().backendBaseUrl}/videocdn/$hash/${fallbackQuality.quality}"
                        finalUrl(fallbackUrl, fallbackQuality)
                    }
                },
                error = {
                    val fallbackQuality = getPreviewFallback(quality)
                    val fallbackUrl = "${AppConfig.getInstance().backendBaseUrl}/videocdn/$hash/${fallbackQuality.quality}"
                    finalUrl(fallbackUrl, fallbackQuality)
                }
            )
        }

        /**
         * True exactly for the three PRO23 video qualities, which are the ones getPreviewFallback
         * remaps.
         */
        fun is23VideoResolution(resolution: VideoQuality): Boolean {
            return when (resolution) {
                VideoQuality.VIDEO_PRO23_HIGH_QUALITY -> true
                VideoQuality.VIDEO_PRO23_MID_QUALITY -> true
                VideoQuality.VIDEO_PRO23_GALLERY_QUALITY -> true
                else -> false
            }
        }

        /**
         * Maps PRO23 high and mid to short and PRO23 gallery to short gallery. Every other quality
         * maps to itself.
         */
        fun getPreviewFallback(resolution: VideoQuality): VideoQuality {
            return when (resolution) {
                VideoQuality.VIDEO_PRO23_HIGH_QUALITY -> VideoQuality.VIDEO_SHORT_QUALITY
                VideoQuality.VIDEO_PRO23_MID_QUALITY -> VideoQuality.VIDEO_SHORT_QUALITY
                VideoQuality.VIDEO_PRO23_GALLERY_QUALITY -> VideoQuality.VIDEO_SHORT_GALLERY_QUALITY
                else -> resolution
            }
        }

        /**
         * Image counterpart of getPreviewFallback, with the same mapping rules.
         */
        fun getThumbnailFallback(resolution: ImageQuality): ImageQuality {
            return when (resolution) {
                ImageQuality.IMAGE_PRO23_HIGH_QUALITY -> ImageQuality.IMAGE_SHORT_QUALITY
                ImageQuality.IMAGE_PRO23_MID_QUALITY -> ImageQuality.IMAGE_SHORT_QUALITY
                ImageQuality.IMAGE_PRO23_GALLERY_QUALITY -> ImageQuality.IMAGE_SHORT_GALLERY_QUALITY
                else -> resolution
            }
        }
    }
}
