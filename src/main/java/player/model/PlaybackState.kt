/*
 * Player states; READY_TO_PLAY and PLAYING differ only in playWhenReady.
 */
package player.model

enum class PlaybackState {
    IDLE, READY_TO_PLAY, BUFFERING, PLAYING, ENDED
}
