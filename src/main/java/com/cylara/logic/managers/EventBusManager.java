/*
 * Keeps one process-wide Otto bus, created on first use with ThreadEnforcer.ANY so events may be
 * posted and handlers registered from any thread.
 */
package com.cylara.logic.managers;

import android.util.Log;

import androidx.annotation.NonNull;

public class EventBusManager {
    private static com.squareup.otto.Bus bus;

    public static com.squareup.otto.Bus getBus() {
        if (bus == null) {
            bus = new com.squareup.otto.Bus(com.squareup.otto.ThreadEnforcer.ANY);
        }
        return bus;
    }

    /**
     * Registration errors that Otto reports as IllegalArgumentException are logged through Timber
     * rather than thrown to the caller.
     */
    public static void registerBus(@NonNull Object eventClass) {
        Log.d("alexaMessage", "EventManager.registerBus: " + eventClass.getClass().getName());

        try {
            getBus().register(eventClass);
        } catch (IllegalArgumentException ex) {
            timber.log.Timber.e(ex);
        }
    }

    public static void unregisterBus(@NonNull Object eventClass) {
        try {
            getBus().unregister(eventClass);
            // Logged only after unregister succeeds; any failure is printed and swallowed.
            Log.d("alexaMessage", "EventManager.unregisterBus: " + eventClass.getClass().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
