package com.jalvilix.androidsdk.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a callback on the main thread after a delay, unless cancelled first.
 */
public class Timeout {

    /**
     * Shared handler on the main looper: callbacks run on the main thread, whatever thread
     * scheduled them.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable runnable;
    private final long delayMs;

    private Timeout(long delayMs, final Callback callback) {
        this.delayMs = delayMs;
        // The callback gets null, and its return value is dropped.
        this.runnable = () -> callback.call(null);
    }

    /** Schedules callback after delayMs milliseconds. */
    public static Timeout setTimeout(long delayMs, Callback callback) {
        Timeout timeout = new Timeout(delayMs, callback);
        handler.postDelayed(timeout.runnable, delayMs);
        return timeout;
    }

    public void cancel() {
        // Removes only this timeout's runnable. It has no effect once the callback has run.
        handler.removeCallbacks(runnable);
    }

    /**
     * The delay as given, not the time left.
     */
    public long longValue() {
        return delayMs;
    }
}
