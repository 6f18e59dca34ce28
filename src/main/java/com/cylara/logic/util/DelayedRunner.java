/*
 * Runs tasks on the main thread's looper, either at the next turn of the loop or after a delay.
 * Each call wraps the DelayedTask in a Runnable and creates a new Handler. No handle is returned,
 * so a posted task cannot be cancelled through this class.
 */
package com.cylara.logic.util;

import android.os.Handler;
import android.os.Looper;

public class DelayedRunner {
    /**
     * time is in milliseconds, as postDelayed expects.
     */
    public static void runDelayed(int time, DelayedTask task) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                task.run();
            }
        }, time);
    }

    public static void runOnMain(DelayedTask task) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                task.run();
            }
        });
    }

    public interface DelayedTask {
        void run();
    }
}
