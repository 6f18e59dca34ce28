/*
 * Timeouts in seconds: 14 days until stale, 5 minutes until a refresh.
 */
package app.playerconfig.store

data class PlayerConfigData(

        val staleTimeoutSeconds: Long = 60 * 60 * 24 * 14,
        val updateTimeoutSeconds: Long = 60 * 5
)
