package com.cylara.logic.managers;

import android.util.Log;

import androidx.annotation.NonNull;

public class EventBusManager {
    private static b.j.a.b_2 bus;

    /**
     * Created lazily on first call. The check is not synchronized, so concurrent first calls may
     * build separate buses.
     */
    public static b.j.a.b_2 getBus() {
        if (bus == null) {
            bus = new b.j.a.b_2(b.j.a.i_2.a);
        }
        return bus;
    }

    public static void registerBus(@NonNull Object eventClass) {
        Log.d("alexaMessage", "EventManager.registerBus: " + eventClass.getClass().getName());

        try {
            // Registering an object the bus rejects throws IllegalArgumentException, which is
            // logged here instead of propagating.
            getBus().b(eventClass);
        } catch (IllegalArgumentException ex) {
            k.a.a_2.b(ex);
        }
    }

    public static void unregisterBus(@NonNull Object eventClass) {
        try {
            // Any failure, such as unregistering an object never registered, is swallowed so
            // callers can unregister unconditionally.
            getBus().c(eventClass);
            Log.d("alexaMessage", "EventManager.unregisterBus: " + eventClass.getClass().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
