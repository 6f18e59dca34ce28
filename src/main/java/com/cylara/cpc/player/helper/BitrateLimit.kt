package com.cylara.cpc.player.helper

import android.content.Context
import android.net.ConnectivityManager

/** Cap on mobile and other metered networks, in bits per second. */
const val MOBILE_MAX_BITRATE = 3_000_000L

/**
 * The highest video bitrate to select on the current connection: no cap on Wi-Fi and Ethernet,
 * MOBILE_MAX_BITRATE on any other connection.
 */
fun getMaxBitrateForConnectionType(context: Context): Long {
    // No ConnectivityManager or no active network gives a null type, and null falls to the mobile
    // cap.
    @Suppress("DEPRECATION")
    val type = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
        ?.activeNetworkInfo?.type
    return when (type) {
        ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_ETHERNET -> Long.MAX_VALUE
        else -> MOBILE_MAX_BITRATE
    }
}
