/*
 * Binds a tracker to one AdSessionImpl for its whole life. startSession casts the given session,
 * runs ValidationUtils checks on it, creates the tracker and registers it with the session's
 * events. endSession runs its own checks and calls finishSession when isStarted returns true.
 */
package ads.session;

import modules.ads.tracking.omsdk.core.validation.ValidationUtils;

public final class AdSessionTracker {

  private final AdSessionImpl session;

  private AdSessionTracker(AdSessionImpl session) {
    this.session = session;
  }

  public static AdSessionTracker startSession(AdSession adSession) {
    AdSessionImpl adSessionImpl = (AdSessionImpl) adSession;
    ValidationUtils.validateNotNull(adSession, "AdSession is null");
    ValidationUtils.validateNotStarted(adSessionImpl);
    ValidationUtils.validateSessionImpl(adSessionImpl);

    AdSessionTracker tracker = new AdSessionTracker(adSessionImpl);
    adSessionImpl.getSessionEvents().register(tracker);

    return tracker;
  }

  public void endSession() {
    ValidationUtils.validateSessionImpl(session);
    ValidationUtils.validateStarted(session);
    if (!session.isStarted()) {
      try {
        session.stop();
      } catch (Exception e) {
      }
    }

    if (session.isStarted()) {
      session.finishSession();
    }
  }
}
