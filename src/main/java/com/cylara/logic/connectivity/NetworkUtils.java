package com.cylara.logic.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

/**
 * Network state of the device.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * A null context and a missing service both give null, so the public methods report no network
     * ("none") instead of throwing.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }

    /** True when a network is connected. */
    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** True when a network is connected or connecting. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Connecting also counts, so this can be true before any traffic can flow.
        return info != null && info.isConnectedOrConnecting();
    }

    /** The active network's type ("wifi", "mobile", "ethernet"...), or "none". */
    public static String getConnectionType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Locale.US keeps the result independent of the device locale. For example, "WIFI" always
        // becomes "wifi".
        return info != null ? info.getTypeName().toLowerCase(Locale.US) : "none";
    }
}
