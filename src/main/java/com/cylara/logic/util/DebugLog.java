/*
 * Sends verbose, debug and error messages to logcat, but only while AppConfig reports QA mode;
 * otherwise every call returns without logging.
 */
package com.cylara.logic.util;

import android.util.Log;

import com.cylara.logic.config.AppConfig;

public class DebugLog {
    /**
     * Passing MyView.class or a MyView instance yields the same fully qualified class name as the
     * tag. A null obj throws.
     */
    private static String tagOf(Object obj) {
        return (obj instanceof Class ? (Class <?>) obj : obj.getClass()).getName();
    }

    @SuppressWarnings("unused")
    public static void verbose(String tag, String message) {
        log(Log.VERBOSE, tag, message, null);
    }

    @SuppressWarnings("unused")
    public static void error(Object obj, Throwable t, String message) {
        error(tagOf(obj), t, message);
    }

    public static void debug(Object obj, String message) {
        debug(tagOf(obj), message);
    }

    public static void error(String tag, Throwable t, String message) {
        log(Log.ERROR, tag, message, t);
    }

    public static void debug(String tag, String message) {
        log(Log.DEBUG, tag, message, null);
    }

    private static void log(int level, String tag, String message, Throwable t) {
        AppConfig cfg = AppConfig.getInstance();
        if (!cfg.isQAMode()) {
            return;
        }

        if (t != null) {
            // The throwable's toString goes on a new line after the message, and its stack trace
            // is also printed to standard error.
            Log.println(level, tag, message + "\n" + t);
            t.printStackTrace();
        } else if (message != null) {
            Log.println(level, tag, message);
        }
    }
}
