/*
 * Process-wide logger gated by a level that starts at None. Debug and metrics lines reach Logcat
 * only when the level is exactly Debug, and warnings are written regardless.
 */
package app.gardatix.core.logging

import android.util.Log
import app.logging.LogLevel

/**
 * The preview SDK's logger: debug and metrics lines are written only at LogLevel.Debug,
 * warnings always.
 */
class LoggerInstance private constructor() {

    /**
     * Volatile, so a level set on one thread is seen by logging calls on others.
     */
    @Volatile
    var logLevel: LogLevel = LogLevel.None
        private set

    fun setLogLevel(level: LogLevel) {
        logLevel = level
    }

    fun debugLogger(tag: String, message: String) {
        if (logLevel == LogLevel.Debug) Log.d(tag, message)
    }

    fun metricsLogger(tag: String, message: String) {
        if (logLevel == LogLevel.Debug) Log.i(tag, message)
    }

    fun warningLogger(tag: String, message: String) {
        Log.w(tag, message)
    }

    companion object {
        private val INSTANCE = LoggerInstance()

        @JvmStatic
        fun get(): LoggerInstance = INSTANCE
    }
}
