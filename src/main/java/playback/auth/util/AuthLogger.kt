/*
 * Measures wall-clock time between start(key) and stop(key) and logs it with Timber at debug
 * level. All calls share one singleton whose map keeps start timestamps by key, and calling start
 * again overwrites the earlier time. stop logs using the thread name and then removes the key, so
 * a stop without a matching start logs nothing.
 */
package playback.auth.util

import timber.log.Timber

class AuthLogger (val cache: MutableMap<String, Long>) {

    companion object {
        private val instance: AuthLogger = AuthLogger(mutableMapOf())

        fun getTracker(): AuthLogger {
            return instance
        }

        fun start(key: String) {
            getTracker().cache[key] = System.currentTimeMillis()
        }

        fun stop(key: String) {
            val thread: Thread = Thread.currentThread()
            val threadName: String = thread.name
            stop(key, threadName)
        }

        // Logs the time elapsed since start(key) and forgets the key
        fun stop(key: String, thread: String) {
            val timeStamp = getTracker().cache[key]
            if (timeStamp != null) {
                val timeStampLong = timeStamp
                Timber.d("$thread thread took: ${System.currentTimeMillis() - timeStampLong}ms for: $key")
                getTracker().cache.remove(key)
            }
        }
    }
}
