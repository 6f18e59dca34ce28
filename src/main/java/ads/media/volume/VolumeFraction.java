/*
 * Turns a stream volume and its maximum into a ratio clamped to 0..1.
 */
package ads.media.volume;

public class VolumeFraction {
  public float computeVolumeRatio(int currentVolume, int maxVolume) {
    if (maxVolume <= 0 || currentVolume <= 0) {
      return 0;
    }
    float ratio = (float) currentVolume / (float) maxVolume;
    return ratio > 1 ? 1 : ratio;
  }
}
