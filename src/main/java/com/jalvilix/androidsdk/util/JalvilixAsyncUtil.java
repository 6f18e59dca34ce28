package com.jalvilix.androidsdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * GET requests off the calling thread.
 */
public final class JalvilixAsyncUtil {

    /**
     * Cached pool: a thread is created when none is idle and reused later, so calls are never
     * queued behind each other.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private JalvilixAsyncUtil() {
    }

    /**
     * Fetches url on a worker thread and waits at most timeoutMs for it; the body text, or null
     * on failure or timeout. Must not be called on the main thread.
     */
    public static String asyncWget(final String url, int timeoutMs) {
        // One attempt, and timeoutMs bounds the connect, the read and the wait alike. The wait may
        // end before the worker gives up.
        Future<String> result = executor.submit(() -> JalvilixNetwork.wgetText(url, 1, timeoutMs, timeoutMs));
        try {
            return result.get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // cancel(true) interrupts the worker and the caller gets null; the request may still
            // finish unseen.
            result.cancel(true);
            return null;
        }
    }

    /** Fetches url on a worker thread; callback gets the body text, or null, on that thread. */
    public static void asyncWget(final String url, final int timeoutMs, final Callback callback) {
        // The callback runs on the worker thread, not the caller's, and gets null on any failure.
        executor.execute(() -> callback.call(JalvilixNetwork.wgetText(url, 1, timeoutMs, timeoutMs)));
    }
}
