/*
 * Gives Player.EventListener implementations a base class whose overrides only write debug logs
 * through Timber, so a subclass overrides just the events it acts on.
 */
package app.player.control

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import timber.log.Timber

/**
 * The class is abstract even though every method shown has a body, so it can only be used as a
 * superclass.
 */
abstract class PlayerEventAdapter : Player.EventListener {

  override fun onLoadingChanged(isLoading: Boolean) {
    Timber.d("onLoadingChanged: isLoading: %s", isLoading.toString())
  }

  override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    Timber.d("onPlaybackParametersChanged: playbackParameters: %s", playbackParameters)
  }

  /**
   * Errors are only logged here; a subclass must override this method to react to a failure.
   */
  override fun onPlayerError(error: ExoPlaybackException) {
    Timber.d("onPlayerError: error: %s", error)
  }

  /**
   * The reason is ExoPlayer's integer code, logged as a plain number.
   */
  override fun onPositionDiscontinuity(reason: Int) {
    Timber.d("onPositionDiscontinuity: reason %d", reason)
  }

  override fun onRepeatModeChanged(repeatMode: Int) {
    Timber.d("onRepeatModeChanged: repeatMode %d", repeatMode)
  }

  override fun onSeekProcessed() {
    Timber.d("onSeekProcessed")
  }

  override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    Timber.d("onShuffleModeEnabledChanged: shuffleModeEnabled %s", shuffleModeEnabled.toString())
  }

  /**
   * The manifest may be null and is logged as it is.
   */
  override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
    // A null manifest is formatted by %s as the text null, so no null check is needed before
    // logging.
    Timber.d("onTimelineChanged: timeline: %s, mainfest: %s, reason: %d", timeline, manifest, reason)
  }

  override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
    Timber.d("onTracksChanged: trackGroups: %s, trackSelections: %s", trackGroups, trackSelections)
  }
}
