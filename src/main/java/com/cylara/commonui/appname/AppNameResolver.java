/*
 * Picks the app-name string reported for the running device. The cloud path's isChromecast flag is
 * checked first, so when it is set CHROMECAST_APP_NAME is returned whatever the device type.
 * Otherwise the integer from DeviceType selects one of the platform names.
 */
package com.cylara.commonui.appname;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.logic.util.DeviceType;

/**
 * Helper class to provide an app name for various platforms.
 */
public class AppNameResolver {
    /**
     * Get app name.
     */
    public static String getAppName() {
        if (isChromecast()) {
            return Constants.CHROMECAST_APP_NAME;
        } else {
            return getPlatformAppName();
        }
    }

    /**
     * Get app name by platform.
     */
    private static String getPlatformAppName() {
        String appName;

        // 0 maps to PHONE_APP_NAME, 1 to TABLET_APP_NAME, 2 to KINDLEFIRE_APP_NAME, 3 to
        // ANDROIDTV_APP_NAME and 4 to AMAZONFIRETV_APP_NAME. Any other value, for example 7, falls
        // to the default and yields the literal "None".
        switch (getDeviceType()) {
            case 0:
                appName = Constants.PHONE_APP_NAME;
                break;
            case 1:
                appName = Constants.TABLET_APP_NAME;
                break;
            case 2:
                appName = Constants.KINDLEFIRE_APP_NAME;
                break;
            case 3:
                appName = Constants.ANDROIDTV_APP_NAME;
                break;
            case 4:
                appName = Constants.AMAZONFIRETV_APP_NAME;
                break;
            default:
                appName = "None";
        }
        return appName;
    }

    private static int getDeviceType() {
        return DeviceType.getInstance().getType();
    }

    private static boolean isChromecast() {
        return CloudPathManager.getInstance().getCloudPath().isChromecast();
    }

    /**
     * Holds the fixed values getAppName can return besides "None"; each string is returned
     * verbatim.
     */
    private static final class Constants {
        // App name custom variable values
        static final String AMAZONFIRETV_APP_NAME = "oneapp_ctv_vod_amazonfiretv";
        static final String KINDLEFIRE_APP_NAME = "oneapp_tablet_kindlefire_app_ondemand";
        static final String ANDROIDTV_APP_NAME = "oneapp_ott_androidtv_app_ondemand";
        static final String TABLET_APP_NAME = "oneapp_tablet_android_app_ondemand";
        static final String PHONE_APP_NAME = "oneapp_phone_android_app_ondemand";
        static final String CHROMECAST_APP_NAME = "oneapp_ott_chromecast_app_ondemand";
    }

}
