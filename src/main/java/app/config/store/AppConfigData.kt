/*
 * Holds the platform, version and brand, plus two timeout lengths in seconds.
 */
package app.config.store

data class AppConfigData(
    val platform: String,
    val version: String,
    val brand: String,
    val staleTimeoutSeconds: Long,
    val updateTimeoutSeconds: Long
)
