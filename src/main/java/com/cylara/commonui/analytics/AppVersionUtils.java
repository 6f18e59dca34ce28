package com.cylara.commonui.analytics;

import com.cylara.logic.preferences.AppPreferences;

/**
 * App version state kept in the preferences.
 */
public class AppVersionUtils {
    /** True when the preferences record that this run follows an app upgrade. */
    public static boolean isAppUpgraded() {
        // False when the flag was never written.
        return AppPreferences.getPreferences().getBoolean("appUpgraded", false);
    }
}
