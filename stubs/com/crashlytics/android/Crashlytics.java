// Stand-in for Crashlytics (Fabric) crash reporting: log(priority, tag, msg) goes to the device log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}
