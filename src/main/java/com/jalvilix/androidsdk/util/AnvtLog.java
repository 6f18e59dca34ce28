/*
 * Gate in front of android.util.Log: each level method asks on() whether the configured
 * JalvilixConfig.logLevel admits its level, and only then passes the tag and text to the matching
 * Log call.
 */
package com.jalvilix.androidsdk.util;

import android.util.Log;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.player.JalvilixVideoSession;

/**
 * Logging of the video SDK, filtered by JalvilixConfig.logLevel.
 */
public final class AnvtLog {

    private static JalvilixVideoSession player;

    private AnvtLog() {
    }

    /** Remembers the current video session; null when none. */
    public static void setPlayer(JalvilixVideoSession session) {
        player = session;
    }

    /**
     * A level is enabled when the configured number is at least that level's enum ordinal, so a
     * larger logLevel admits more of the levels that sit later in the enum.
     */
    private static boolean on(JalvilixConfig.LogLevel level) {
        return JalvilixConfig.logLevel >= level.ordinal();
    }

    public static void d(String tag, String message) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        if (on(JalvilixConfig.LogLevel.debug)) Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        if (on(JalvilixConfig.LogLevel.info)) Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        if (on(JalvilixConfig.LogLevel.warning)) Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        if (on(JalvilixConfig.LogLevel.error)) Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable t) {
        if (on(JalvilixConfig.LogLevel.error)) Log.e(tag, String.valueOf(message), t);
    }
}
