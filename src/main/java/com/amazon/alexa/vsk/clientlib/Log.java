/*
 * Forwards to android.util.Log at the same level and tag, prefixing each message with the package
 * name reported by AlexaClientEventManager, so "ready" is logged as that name followed by ":
 * ready". The two overloads that take only a Throwable pass it through with no prefix.
 */
package com.amazon.alexa.vsk.clientlib;

final class Log {
    static void d(String tag, String message) {
        android.util.Log.d(tag, modifyLogMessage(message));
    }

    static void e(String tag, String message) {
        android.util.Log.e(tag, modifyLogMessage(message));
    }

    static void i(String tag, String message) {
        android.util.Log.i(tag, modifyLogMessage(message));
    }

    static void w(String tag, String message) {
        android.util.Log.w(tag, modifyLogMessage(message));
    }

    static void wtf(String tag, String message) {
        android.util.Log.wtf(tag, modifyLogMessage(message));
    }

    static void d(String tag, String message, Throwable tr) {
        android.util.Log.d(tag, modifyLogMessage(message), tr);
    }

    static void e(String tag, String message, Throwable tr) {
        android.util.Log.e(tag, modifyLogMessage(message), tr);
    }

    static void i(String tag, String message, Throwable tr) {
        android.util.Log.i(tag, modifyLogMessage(message), tr);
    }

    static void w(String tag, String message, Throwable tr) {
        android.util.Log.w(tag, modifyLogMessage(message), tr);
    }

    static void wtf(String tag, String message, Throwable tr) {
        android.util.Log.wtf(tag, modifyLogMessage(message), tr);
    }

    static void w(String tag, Throwable tr) {
        android.util.Log.w(tag, tr);
    }

    static void wtf(String tag, Throwable tr) {
        android.util.Log.wtf(tag, tr);
    }

    /**
     * Builds the prefix on every call, so it reflects whatever getPackageName returns at that
     * moment.
     */
    private static String modifyLogMessage(String input) {
        StringBuilder metaData = new StringBuilder();
        metaData.append(AlexaClientEventManager.getPackageName());

        return metaData.toString() + ": " + input;
    }
}
