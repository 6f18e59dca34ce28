package app.utils

import app.gardatix.core.Measurement

class VideoUtils {

    private enum class ViewRatio {
        Panoramic,
        Standard,
        Portrait
    }

    companion object {
        /**
         * Uses the same host and path layout as ResourceFallback, so URLs built here match the
         * probed ones.
         */
        fun buildVideoUrl(hash: String, videoQuality: VideoQuality): String
            = "https://public.videocdn.example/$hash/${videoQuality.quality}"

        fun buildImageUrl(hash: String, imageQuality: ImageQuality): String
            = "https://public.videocdn.example/$hash/${imageQuality.quality}"

        /**
         * Calls toViewRatio first, and that call always throws a NullPointerException.
         */
        fun frameToVideoQuality(frame: Measurement): VideoQuality {
            frame.toViewRatio()
            throw NullPointerException()
        }

        fun frameToImageQuality(frame: Measurement): ImageQuality {
            frame.toViewRatio()
            throw NullPointerException()
        }

        // Reads the frame's dimensions, then always fails with a NullPointerException.
        private fun Measurement.toViewRatio(): ViewRatio {
            dimensions
            throw NullPointerException()
        }
    }
}
