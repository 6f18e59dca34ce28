package ad.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state for the ad requests.
 */
public final class ConnectivityHelper {
    private ConnectivityHelper() {
    }

    /** True when a network is connected; false for a null context. */
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        // A null manager or no active network both count as not connected.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** "wifi", "mobile", "ethernet" or another lower-case type name of the active network. */
    public static String getConnectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // Null when no network is active. Locale.US keeps the lower-casing fixed, e.g. "WIFI"
        // gives "wifi" whatever the device's default locale is.
        return info != null ? info.getTypeName().toLowerCase(java.util.Locale.US) : null;
    }
}
