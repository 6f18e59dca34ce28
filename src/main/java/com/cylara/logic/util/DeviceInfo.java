package com.cylara.logic.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.cylara.logic.config.AppConfig;

/**
 * Facts about the app and the device for the settings screens and feedback mails: app name,
 * version and key, API base URL, device model and OS version.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /** The installed version name; "" when the package cannot be read. */
    public static String getAppVersion(Context context) {
        try {
            // versionName can be null when the manifest sets none. Returning "" spares callers a
            // null check.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDeviceModel() {
        // The manufacturer and model are joined by one space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppName() {
        return AppConfig.getInstance().getAppName();
    }

    public static String getApiBaseUrl() {
        // The base URL reported here is AppConfig's tertiary API URL.
        return AppConfig.getInstance().getTertiaryApiUrl();
    }

    public static String getAppKey() {
        return AppConfig.getInstance().getCpcAppKey();
    }

    public static boolean isPhone(Activity activity) {
        return DeviceType.getInstance().isPhone();
    }
}
