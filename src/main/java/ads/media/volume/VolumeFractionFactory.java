/*
 * Supplies a new VolumeFraction calculator on every call.
 */
package ads.media.volume;

public class VolumeFractionFactory {

  public VolumeFraction createVolumeFraction() {
    return new VolumeFraction();
  }

}
