package com.cylara.logic.managers;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Measures named activities of the app (e.g. loading a video): started by name, their duration
 * is logged when they finish.
 */
public class ProfilerManager {
    /**
     * Created lazily under the class lock, so every caller shares one instance and one map of
     * start times.
     */
    private static ProfilerManager instance;

    private final Map<String, Long> startTimes = new HashMap<>();

    public static synchronized ProfilerManager getInstance() {
        if (instance == null) {
            instance = new ProfilerManager();
        }
        return instance;
    }

    public synchronized void startActivity(String name) {
        // Starting a running name again overwrites its start time. elapsedRealtime is monotonic,
        // so wall-clock changes do not skew durations.
        startTimes.put(name, SystemClock.elapsedRealtime());
    }

    /** Logs the activity's duration; an activity never started is ignored. */
    public synchronized void finishActivity(String name) {
        // remove() logs each start at most once, so a second finish for the same name is ignored.
        Long start = startTimes.remove(name);
        if (start != null) {
            Timber.tag("ProfilerManager").d("%s took %d ms", name, SystemClock.elapsedRealtime() - start);
        }
    }
}
