/*
 * Declares a player controller that exposes playback state, position, buffered position and
 * playback errors as RxJava streams. It also offers commands to seek, pause, resume, attach a
 * view, add or remove per-asset listeners and release the player.
 */
package app.player.control

import com.google.android.exoplayer2.ExoPlaybackException
import com.uicentric.uicvideoplayer.ui.VideoViewListener
import player.model.PlaybackState
import player.model.PlayerAsset
import io.reactivex.Observable

interface PlayerController2 {

  val playerState: Observable<PlaybackState>

  val position: Observable<Long>

  val bufferedPosition: Observable<Long>

  val playbackErrors: Observable<ExoPlaybackException>

  fun addEventListener(asset: PlayerAsset)

  fun removeEventListener(asset: PlayerAsset)

  fun seekTo(contentPositionInMills: Long)

  fun resume()

  fun pause()

  fun removeListener(asset: PlayerAsset)

  fun setView(playerView: VideoViewListener)

  fun release()
}
