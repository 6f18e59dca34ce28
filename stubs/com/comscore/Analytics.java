// Stand-in for comScore android-analytics (com.comscore.Analytics): the vendor SDK is not served by
// a registry. It keeps the configured publishers and the foreground state in this process only.
package com.comscore;

import android.content.Context;

public final class Analytics {

    private static final Configuration configuration = new Configuration();
    private static boolean started;
    private static boolean foreground;

    private Analytics() {
    }

    public static Configuration getConfiguration() {
        return configuration;
    }

    public static synchronized void start(Context context) {
        started = true;
    }

    public static synchronized boolean isStarted() {
        return started;
    }

    public static synchronized void notifyEnterForeground() {
        foreground = true;
    }

    public static synchronized void notifyExitForeground() {
        foreground = false;
    }
}
