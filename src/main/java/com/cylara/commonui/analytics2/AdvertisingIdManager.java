package com.cylara.commonui.analytics2;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The device's advertising id, as shown in the developer settings.
 */
public final class AdvertisingIdManager {

    private AdvertisingIdManager() {
    }

    /**
     * The advertising id, or an empty string when Play services cannot give one (it must not be
     * called on the main thread for a real answer).
     */
    public static String getAdvertisingId(Context context) {
        // Any exception from the lookup is caught, so callers always get a string and never null
        // or a throw.
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return info != null && info.getId() != null ? info.getId() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
