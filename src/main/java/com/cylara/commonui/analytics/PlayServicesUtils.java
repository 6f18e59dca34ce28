package com.cylara.commonui.analytics;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Whether Google Play services (needed for casting) are usable on the device.
 */
public final class PlayServicesUtils {

    private PlayServicesUtils() {
    }

    public static boolean isAvailable(Context context) {
        // A null context counts as unavailable, and so does any result but SUCCESS, including one
        // that needs an update.
        return context != null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
