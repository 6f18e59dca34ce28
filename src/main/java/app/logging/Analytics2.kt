package app.logging

import app.gardatix.core.logging.LoggerInstance

/**
 * Debug and info lines of the preview cache and mapper; written through the SDK logger, so only
 * at LogLevel.Debug.
 */
class Analytics2 private constructor() {

    fun debug(tag: String, message: String) {
        LoggerInstance.get().debugLogger(tag, message)
    }

    fun info(tag: String, message: String) {
        // Logs at info level, but only under LogLevel.Debug, because it goes through
        // metricsLogger.
        LoggerInstance.get().metricsLogger(tag, message)
    }

    companion object {
        /**
         * Created eagerly. The level lives in LoggerInstance, so this object holds no state.
         */
        @JvmStatic
        val instance = Analytics2()
    }
}
