/*
 * Guard checks called at the start of ad-session methods: argument presence, main-thread use, and
 * session life-cycle state read from AdSessionImpl's started and finished flags.
 */
package modules.ads.tracking.omsdk.core.validation;

import android.os.Looper;

import ads.session.AdSessionImpl;

/**
 * Argument and state checks of the ad-session API; each failure throws IllegalArgumentException or
 * IllegalStateException with the given message.
 */
public final class ValidationUtils {
  private ValidationUtils() {
  }

  public static void validateNotNull(Object value, String message) {
    // An empty String counts as missing, just like null.
    if (value == null || (value instanceof String && ((String) value).isEmpty())) {
      throw new IllegalArgumentException(message);
    }
  }

  public static void validateMainThread() {
    // A thread without a Looper gets null here, which also fails the check.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("Method called on a thread other than the main thread");
    }
  }

  public static void validateSessionImpl(AdSessionImpl session) {
    // Checks only the finished flag; a null session throws NullPointerException.
    if (session.isFinished()) {
      throw new IllegalStateException("AdSession is finished");
    }
  }

  public static void validateNotStarted(AdSessionImpl session) {
    if (session.isStarted()) {
      throw new IllegalStateException("AdSession is started");
    }
  }

  public static void validateStarted(AdSessionImpl session) {
    if (!session.isStarted()) {
      throw new IllegalStateException("AdSession is not started");
    }
  }
}
