/*
 * Declares the measurement that request validation reports missing video or image qualities
 * against.
 */
package app.gardatix.core

class Measurement {
    fun measure():Double = throw NullPointerException()
}
