/*
 * Media to play: a video URL and a start time defaulting to 0.
 */
package player.model

data class PlayerAsset(
        val videoUrl: String,
        val startTime: Int? = 0
)
