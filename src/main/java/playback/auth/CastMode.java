/*
 * Holds a process-wide cast mode in a lazily created single instance that starts as LOCAL;
 * isChromecast reports whether it was switched to CHROMECAST.
 */
package playback.auth;

public class CastMode {
  private static CastMode instance;
  private Mode mode;

  public static CastMode getInstance() {
    if (instance == null) {
      instance = new CastMode();
      instance.mode = Mode.LOCAL;
    }
    return instance;
  }

  public static boolean isChromecast() {
    return getInstance().mode != null && getInstance().mode == Mode.CHROMECAST;
  }

  public void setMode(Mode m) {
    this.mode = m;
  }

  public enum Mode {
    LOCAL,
    CHROMECAST;
  }
}
