package app.utils

import app.gardatix.core.Measurement
import app.gardatix.core.logging.LoggerInstance
import com.cylara.logic.config.AppConfig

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
            = "${AppConfig.getInstance().backendBaseUrl}/videocdn/$hash/${videoQuality.quality}"

        fun buildImageUrl(hash: String, imageQuality: ImageQuality): String
            = "${AppConfig.getInstance().backendBaseUrl}/videocdn/$hash/${imageQuality.quality}"

        /**
         * Calls toViewRatio first, and that call always throws a NullPointerException.
         */
        fun reportMissingVideoQuality(frame: Measurement) {
            LoggerInstance.get().warningLogger("VideoUtils", "Video quality missing for a request with measurement $frame")
        }

        fun reportMissingImageQuality(frame: Measurement) {
            LoggerInstance.get().warningLogger("VideoUtils", "Image quality missing for a request with measurement $frame")
        }

        fun frameToVideoQuality(frame: Measurement): VideoQuality {
            frame.toViewRatio()
            throw NullPointerException()
        }

        fun frameToImageQuality(frame: Measurement): ImageQuality {
            frame.toViewRatio()
            throw NullPointerException()
        }

        // Measures the frame (measure() throws), so this always fails with a NullPointerException.
        private fun Measurement.toViewRatio(): ViewRatio {
            measure()
            throw NullPointerException()
        }
    }
}
