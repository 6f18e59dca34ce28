/*
 * Measures wall-clock time between start and stop for named keys, keeping start times in one
 * shared map and logging each duration through Timber.
 */
package com.cylara.logic.util

import timber.log.Timber

class ExecutionTracker(val cache: MutableMap<String, Long>) {

    companion object {
        private val INSTANCE: ExecutionTracker = ExecutionTracker(mutableMapOf())
        val instance
            get() = INSTANCE
        private val tracker
        get() = instance

        fun start(key: String) {
            // Starting a key again overwrites its earlier start time.
            tracker.cache[key] = System.currentTimeMillis()
        }

        @JvmOverloads
        fun stop(key: String, thread: String = Thread.currentThread().name) {
            // A stop with no matching start logs nothing, and so does a repeated stop, because the
            // key is removed after reporting.
            tracker.cache[key]?.let {
                reportElapsed(it, key, thread)
                tracker.cache.remove(key)
            }
        }

        private fun reportElapsed(startTime: Long, key: String, thread: String) {
            Timber.d("$thread thread took: ${System.currentTimeMillis() - startTime}ms for: $key")
        }
    }
}
