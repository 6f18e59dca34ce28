package app.player.control

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import k.a.a_2

/**
 * Implements every Player.EventListener callback with a log line only, so subclasses override just
 * the events they need to act on.
 */
abstract class PlayerEventAdapter : Player.EventListener {

  override fun onLoadingChanged(isLoading: Boolean) {
    // The Boolean is turned into a String to match the %s placeholder.
    a_2.a("onLoadingChanged: isLoading: %s", isLoading.toString())
  }

  override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    a_2.a("onPlaybackParametersChanged: playbackParameters: %s", playbackParameters)
  }

  override fun onPlayerError(error: ExoPlaybackException) {
    a_2.a("onPlayerError: error: %s", error)
  }

  override fun onPositionDiscontinuity(reason: Int) {
    a_2.a("onPositionDiscontinuity: reason %d", reason)
  }

  override fun onRepeatModeChanged(repeatMode: Int) {
    a_2.a("onRepeatModeChanged: repeatMode %d", repeatMode)
  }

  override fun onSeekProcessed() {
    a_2.a("onSeekProcessed")
  }

  override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    a_2.a("onShuffleModeEnabledChanged: shuffleModeEnabled %s", shuffleModeEnabled.toString())
  }

  /**
   * Timeline and manifest may be null and are logged as they are.
   */
  override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {
    a_2.a("onTimelineChanged: timeline: %s, mainfest: %s, reason: %d", timeline, manifest, reason)
  }

  override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
    a_2.a("onTracksChanged: trackGroups: %s, trackSelections: %s", trackGroups, trackSelections)
  }
}
