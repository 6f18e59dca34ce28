/*
 * Declares a log source that can be read, possibly throwing IOException, and cleared.
 */
package com.cylara.logic.managers.logger

import java.io.IOException

interface LogSource {
    @Throws(IOException::class)
    fun read()

    fun clear()
}
