/*
 * Both public methods ask ConnectivityManager for the active network and treat a missing or
 * unconnected network as none. getType returns the raw type. getNetworkClass checks for Wi-Fi,
 * then Ethernet, and for a mobile network maps the radio subtype to a generation.
 */
package com.cylara.cpc.conviva;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The device's active connection: its ConnectivityManager type, and a readable class of it
 * ("WIFI", "ETHERNET", "2G", "3G", "4G", "5G", "UNKNOWN") for analytics.
 */
public final class CloudpathConnectionType {

    private CloudpathConnectionType() {
    }

    @SuppressWarnings("deprecation")
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the connectivity service is unavailable; both callers treat that as no
        // connection.
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }

    /** ConnectivityManager.TYPE_* of the active connection, -1 when there is none. */
    @SuppressWarnings("deprecation")
    public static int getType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Example: a connected Wi-Fi network gives ConnectivityManager.TYPE_WIFI, while a network
        // that exists but is still connecting gives -1.
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    @SuppressWarnings("deprecation")
    public static String getNetworkClass(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "UNKNOWN";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return "ETHERNET";
        }
        // Other types, such as Bluetooth or VPN, are reported as UNKNOWN before the subtype
        // switch, since those subtype values only describe mobile networks.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "UNKNOWN";
        }
        // Example: NETWORK_TYPE_HSPAP gives "3G" and NETWORK_TYPE_LTE gives "4G"; any subtype not
        // listed, including NETWORK_TYPE_UNKNOWN, falls to the default.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "UNKNOWN";
        }
    }
}
