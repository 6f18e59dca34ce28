package com.cylara.logic.util;

import android.os.SystemClock;

import timber.log.Timber;

/**
 * Logs how long the app has been at work: each logElapsed names the time passed since the timer
 * started (the first use) and since the previous log.
 */
public class PerformanceTimer {
    public static final PerformanceTimer instance = new PerformanceTimer();

    /**
     * Set when the static instance is created, which happens on first use of the class.
     */
    private final long startTime = SystemClock.elapsedRealtime();
    private long lastTime = startTime;

    public synchronized void logElapsed(String label) {
        long now = SystemClock.elapsedRealtime();
        Timber.tag("PerformanceTimer").d("%s: %d ms (+%d ms)", label, now - startTime, now - lastTime);
        // Each call resets the interval, so the +ms part counts from the previous label.
        lastTime = now;
    }
}
