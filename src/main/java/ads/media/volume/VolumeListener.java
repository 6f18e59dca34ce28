/*
 * Callback through which VolumeObserver reports the music stream volume ratio.
 */
package ads.media.volume;

public interface VolumeListener {
  void onVolumeChanged(float newVolume);
}
