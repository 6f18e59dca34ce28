/*
 * Helpers over Android services: TV and tablet checks from the UI mode and screen layout, random
 * alphanumeric strings, a per-installation UUID kept in SharedPreferences, a bandwidth estimate
 * for the active network, and a sleep that keeps the thread's interrupt status.
 */
package com.jalvilix.androidsdk.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Small device and text helpers of the SDK.
 */
public final class UtilityFunctions {

    private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();
    /**
     * Preference file and key of the stored UUID; renaming either makes getUUID create a new id.
     */
    static final String PREFS = "jalvilix-sdk";
    static final String KEY_UUID = "device-uuid";

    private UtilityFunctions() {
    }

    public static boolean isTV(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // A missing UiModeManager counts as not a TV.
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** A screen of at least "large" size counts as a tablet. */
    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits; LARGE and XLARGE pass, while NORMAL, SMALL and
        // UNDEFINED do not.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** A random string of letters and digits. */
    public static String getRandomString(int length) {
        // Length 0 gives an empty string; a negative length makes the StringBuilder constructor
        // throw.
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ALPHANUMERIC.charAt(random.nextInt(ALPHANUMERIC.length())));
        }
        return sb.toString();
    }

    /** An id of this installation, made once and kept in the SDK's preferences. */
    public static UUID getUUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY_UUID, null);
        // The first call makes and stores the id; apply writes asynchronously, and later calls
        // read the same value back.
        if (stored == null) {
            stored = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, stored).apply();
        }
        return UUID.fromString(stored);
    }

    /** The active network's downstream bandwidth estimate in bits per second, 0 when unknown. */
    public static long getInitialBitrate(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm != null ? cm.getActiveNetwork() : null;
        NetworkCapabilities caps = network != null ? cm.getNetworkCapabilities(network) : null;
        // Kbps times 1000L in long arithmetic, so 5000 kbps gives 5,000,000 bps; a missing
        // manager, network or capabilities object gives 0.
        return caps != null ? caps.getLinkDownstreamBandwidthKbps() * 1000L : 0;
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Re-sets the interrupt flag so callers can still see the interruption; the sleep ends
            // early.
            Thread.currentThread().interrupt();
        }
    }
}
