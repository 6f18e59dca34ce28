/*
 * Measures named sections with SystemClock.elapsedRealtime and logs their length through Timber: a
 * start time is stored under the name and removed when the section ends. Sections of INSTANCE and
 * traces of TraceLogger live in separate maps, each guarded by its own lock.
 */
package com.cylara.logic.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Debug timing of named sections: begin/end pairs and named traces, logged through Timber with the
 * elapsed milliseconds.
 */
public final class DebugLogger {

    public static final DebugLogger INSTANCE = new DebugLogger();

    private final Map<String, Long> sections = new HashMap<>();

    private DebugLogger() {
    }

    public synchronized void begin(String name) {
        sections.put(name, SystemClock.elapsedRealtime());
    }

    public synchronized void end(String name) {
        // Because the entry is removed, an end with no begin, or a second end, logs nothing; for
        // example a begin at 1000 ms and an end at 1250 ms logs "name took 250 ms".
        Long start = sections.remove(name);
        if (start != null) {
            Timber.tag("DebugLogger").d("%s took %d ms", name, SystemClock.elapsedRealtime() - start);
        }
    }

    /** Traces that may span threads and callbacks. */
    public static final class TraceLogger {

        private static final Map<String, Long> traces = new HashMap<>();

        private TraceLogger() {
        }

        public static synchronized void startTrace(String name) {
            traces.put(name, SystemClock.elapsedRealtime());
        }

        public static synchronized void endTrace(String name) {
            Long start = traces.remove(name);
            if (start != null) {
                Timber.tag("TraceLogger").d("%s took %d ms", name, SystemClock.elapsedRealtime() - start);
            }
        }
    }
}
