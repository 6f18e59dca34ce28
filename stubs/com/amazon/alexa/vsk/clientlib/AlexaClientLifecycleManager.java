// Stand-in for the Alexa video-skill client library (com.amazon.alexa.vsk.clientlib, vendor AAR): tracks whether the app is in the foreground.
package com.amazon.alexa.vsk.clientlib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class AlexaClientLifecycleManager implements Application.ActivityLifecycleCallbacks {
    private static int startedActivities;
    private static boolean backgroundChecking;

    static void startBackgroundChecking() {
        backgroundChecking = true;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { startedActivities++; }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { startedActivities--; }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
