/*
 * Counts a grace period in steps. triggerGracePeriod activates it only for a positive length, each
 * incrementCounter call adds one step, and reaching the length deactivates it and resets the
 * counter and last-seen second.
 */
package com.cylara.cpc.player.adsModel;

public class GracePeriod {
  private int gracePeriod_in_seconds;
  private int gracePeriodCounter;
  private Long lastCountUpForGracePeriod;
  private boolean isInGracePeriod;

  public GracePeriod() {

    gracePeriod_in_seconds = 0;
    lastCountUpForGracePeriod = Long.valueOf(0);
  }

  private void endGracePeriod() {
    if (isInGracePeriod) {
      isInGracePeriod = false;
      lastCountUpForGracePeriod = (long)0;
      gracePeriodCounter = 0;
    }
  }

  public Long getlastCountUpForGracePeriod() {
    return lastCountUpForGracePeriod;
  }

  /**
   * The counter rises on every call, whether or not seconds differs from the stored value.
   */
  public void incrementCounter(Long seconds) {
    gracePeriodCounter++;
    if (!lastCountUpForGracePeriod.equals(seconds)) {
      lastCountUpForGracePeriod = seconds;
    }
    if (gracePeriodCounter >= gracePeriod_in_seconds) {
      endGracePeriod();
    }
  }

  public boolean isInGracePeriod() {
    return isInGracePeriod;
  }

  public void setGracePeriod_in_seconds(int gracePeriod_in_seconds) {
    this.gracePeriod_in_seconds = gracePeriod_in_seconds;
  }

  public void triggerGracePeriod() {
    if (gracePeriod_in_seconds > 0) {
      if (!isInGracePeriod) {
        isInGracePeriod = true;
      }
    }
  }
}
