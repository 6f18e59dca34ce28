// Stand-in for Crashlytics (Fabric) crash reporting: log(priority, tag, msg) and logException go to
// the device log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    /** A non-fatal exception: logged with its stack trace. */
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "non-fatal", throwable);
    }
}
