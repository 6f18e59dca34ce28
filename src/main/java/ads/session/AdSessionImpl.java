/*
 * Tracks one measurement session's lifecycle. start and stop toggle the running flag, while
 * finishSession ends the session for good, so later start calls do nothing. Ad views are held
 * through weak references, so registering a view does not keep it alive. The configuration and
 * context are fixed at construction.
 */
package ads.session;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The ad session: its configuration, the ad views it watches and whether it runs or finished.
 */
public class AdSessionImpl extends AdSession {

  /** The trackers registered on a session. */
  public static class SessionEvents {
    private final List<AdSessionTracker> trackers = new ArrayList<>();

    public void register(AdSessionTracker tracker) {
      trackers.add(tracker);
    }
  }

  private final AdSessionConfiguration configuration;
  private final AdSessionContext context;
  private final List<WeakReference<View>> adViews = new ArrayList<>();
  private final SessionEvents sessionEvents = new SessionEvents();
  private boolean started;
  private boolean finished;

  AdSessionImpl(AdSessionConfiguration configuration, AdSessionContext context) {
    this.configuration = configuration;
    this.context = context;
  }

  @Override
  public void start() {
    // Once finishSession has run, the finished flag blocks a restart, so started stays false.
    if (!finished) {
      started = true;
    }
  }

  @Override
  public void registerAdView(View adView) {
    adViews.add(new WeakReference<>(adView));
  }

  @Override
  public void removeAdView(View adView) {
    // Walks backwards so removing an index does not shift entries still to be checked. Matching is
    // by identity, so every reference to that view goes.
    for (int i = adViews.size() - 1; i >= 0; i--) {
      if (adViews.get(i).get() == adView) {
        adViews.remove(i);
      }
    }
  }

  @Override
  public void stop() {
    started = false;
  }

  public boolean isStarted() {
    return started;
  }

  public boolean isFinished() {
    return finished;
  }

  /** Ends the session for good; it cannot be started again. */
  public void finishSession() {
    started = false;
    finished = true;
    adViews.clear();
  }

  public SessionEvents getSessionEvents() {
    return sessionEvents;
  }

  public AdSessionConfiguration getConfiguration() {
    return configuration;
  }

  public AdSessionContext getContext() {
    return context;
  }
}
