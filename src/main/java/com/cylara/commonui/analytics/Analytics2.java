/*
 * Process-wide singleton, created lazily under a class lock. logEvent, trackEvent and trackAction
 * are interchangeable: each records the name and label joined by a space and logs them under the
 * Analytics2 tag.
 */
package com.cylara.commonui.analytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Click and action events of the device analytics channel: recorded (name and label) and logged.
 */
public final class Analytics2 {

    private static Analytics2 instance;
    private final List<String> recorded = new ArrayList<>();

    private Analytics2() {
    }

    public static synchronized Analytics2 getInstance() {
        if (instance == null) {
            instance = new Analytics2();
        }
        return instance;
    }

    /**
     * Synchronized, so calls from several threads append to the shared list one at a time. A null
     * label is recorded as the text null.
     */
    private synchronized void record(String name, String label) {
        recorded.add(name + " " + label);
        Timber.tag("Analytics2").d("%s %s", name, label);
    }

    public void logEvent(String name, String label) {
        record(name, label);
    }

    public void trackEvent(String name, String label) {
        record(name, label);
    }

    public void trackAction(String name, String label) {
        record(name, label);
    }
}
