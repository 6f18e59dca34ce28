package app.player.control

import com.google.android.exoplayer2.ExoPlaybackException
import com.uicentric.uicvideoplayer.ui.VideoViewListener
import player.model.PlaybackState
import player.model.PlayerEventListener
import d.b.m

/**
 * Playback control plus state streams for position, buffered position, playback state and playback
 * errors.
 */
interface PlayerController2 {

  val playerState: m<PlaybackState>

  val position: m<Long>

  val bufferedPosition: m<Long>

  val playbackErrors: m<ExoPlaybackException>

  fun addEventListener(playerEventListener: PlayerEventListener)

  fun removeEventListener(playerEventListener: PlayerEventListener)

  fun seekTo(position: Long)

  fun resume()

  fun pause()

  fun removeListener(listener: PlayerEventListener)

  fun addViewListener(viewListener: VideoViewListener)

  fun release()
}
