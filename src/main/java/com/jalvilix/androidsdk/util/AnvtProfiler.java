/*
 * Times named steps: startMethodTracking stores the wall-clock start under the name in a static
 * map, and stopMethodTracking removes it and logs the elapsed milliseconds through AnvtLog.d.
 */
package com.jalvilix.androidsdk.util;

import java.util.HashMap;

/**
 * Measures how long named steps take and logs each time at debug level.
 */
public final class AnvtProfiler {
    private static final String TAG = "AnvtProfiler";
    private static final HashMap<String, Long> starts = new HashMap<>();

    private AnvtProfiler() {
    }

    public static synchronized void startMethodTracking(String name) {
        starts.put(name, System.currentTimeMillis());
    }

    public static synchronized void stopMethodTracking(String name) {
        // Removing the entry gives at most one log per start; a stop with no matching start logs
        // nothing, and a second start of the same name overwrites the first.
        Long start = starts.remove(name);
        if (start != null) {
            AnvtLog.d(TAG, name + " took " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
