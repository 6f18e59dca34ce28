/*
 * Reads launch values from the shared app preferences, giving false or an empty string when a key
 * was never written, and holds a mutable static default font name.
 */
package com.cylara.commonui.analytics;

import com.cylara.logic.preferences.AppPreferences;

public class AppLaunchPrefs {
    public static boolean isFirstLaunch() {
        return AppPreferences.getPreferences().getBoolean("is_app_first_launch", false);
    }

    public static String getFirstLaunchDate() {
        return AppPreferences.getPreferences().getString("first_app_launch_date", "");
    }

    public static String defaultFontName = "Open";
}
