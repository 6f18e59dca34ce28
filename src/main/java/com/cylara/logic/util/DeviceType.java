/*
 * Classifies the running device once detect is called and stores a type code, a display name and a
 * low-power flag in a shared instance that the is* queries read. detectType tests, in priority
 * order, for Fire TV, Android TV, Fire tablet, large screen and then phone, using package-manager
 * features, Build fields and the screen size bucket. Until detect runs, type is 0 and name is
 * null, so the queries report a default Android handset.
 */
package com.cylara.logic.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

/**
 * Singleton Class which detects device type: Handset, Tablet or Tv.
 * Type codes: 0 Android phone, 1 Android tablet, 2 Fire tablet, 3 Android TV, 4 Fire TV.
 */

public class DeviceType {
    private static DeviceType instance;
    private int type;
    /**
     * Only the Fire TV branch can set this; every other branch leaves it false.
     */
    private boolean lowPower;
    private String name;

    /**
     * Use this method to determine device type.
     * Detection needs a Context.
     *
     * @param context the application or activity context.
     */
    public void detect(Context context) {
        detectType(context);
    }

    private boolean detectAndroidTv(Context context) {
        // Excludes devices that carry the Fire TV feature, so only non-Fire televisions count
        // here.
        return isTelevision(context) && !hasFireTvFeature(context);
    }

    private boolean hasFireTvFeature(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
    }

    private boolean hasLowPowerFeature(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature("amazon.hardware.low_power");
    }

    private boolean hasLeanbackFeature(Context context) {
        // Leanback is checked only from API 21 on; a null context or package manager yields false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context != null && context.getPackageManager() != null && context.getPackageManager().hasSystemFeature("android.software.leanback");
    }

    private boolean hasTelevisionFeature(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && context != null && context.getPackageManager() != null && context.getPackageManager().hasSystemFeature("android.hardware.type.television");
    }

    private boolean isAndroidPhone(Context context) {
        return !isTelevision(context) && !isLargeScreen(context);
    }

    private boolean isLargeScreen(Context context) {
        // A null context counts as a large screen, so detect(null) yields type 1 unless Build
        // marks a Fire tablet; large means the LARGE or XLARGE bucket.
        return context == null || (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private boolean isTelevision(Context context) {
        return hasTelevisionFeature(context) || hasLeanbackFeature(context);
    }

    private void detectType(Context context) {
        // Reset first, so a repeated detect does not keep an earlier Fire TV low-power value.
        lowPower = false;
        if (hasFireTvFeature(context)) {
            type = 4;
            name = "FireTv";
            lowPower = hasLowPowerFeature(context);
        } else if (detectAndroidTv(context)) {
            type = 3;
            name = "AndroidTV";
        } else if (isFireTablet()) {
            type = 2;
            name = "Fire Tablet";
        } else if (isLargeScreen(context)) {
            type = 1;
            name = "Android";
        } else if (isAndroidPhone(context)) {
            type = 0;
            name = "Android";
        }
    }

    /**
     * Returns the shared instance
     */
    public static DeviceType getInstance() {
        // Created lazily on the first call; detect must still be called before the type means
        // anything.
        if (instance == null) {
            instance = new DeviceType();
        }
        return instance;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isFireTv() {
        return getType() == 4;
    }

    public boolean isFireTablet() {
        // Reads only Build fields, so it works before detect and without a Context: maker Amazon
        // with model Kindle Fire, or any model starting with KF.
        return (Build.MANUFACTURER.equals("Amazon") && Build.MODEL.equals("Kindle Fire")) || (Build.MODEL.startsWith("KF"));
    }

    public boolean isAndroidTv() {
        return getType() == 3;
    }

    public boolean isTablet() {
        return getType() == 1 || getType() == 2;
    }

    public boolean isDefaultAndroid() {
        return getType() == 0;
    }

    public boolean isHandset() {
        // Codes 0 and 1 both count, so a type-1 large-screen device is a handset here as well as a
        // tablet.
        return getType() == 0 || getType() == 1;
    }

    public boolean isTvDevice() {
        return getType() == 4 || getType() == 3;
    }

    public boolean isAmazonDevice() {
        // The Fire tablet part comes from Build rather than the stored type, so it can be true
        // before detect runs.
        return isFireTablet() || isFireTv();
    }

    public boolean isLowPower() {
        return lowPower;
    }

    /** A phone: a plain Android handset that is not a tablet. */
    public boolean isPhone() {
        return isDefaultAndroid();
    }

    public boolean isAmazon() {
        return isAmazonDevice();
    }

    public boolean isTv() {
        return isTvDevice();
    }

    /** Casting needs Google's cast framework, which Amazon devices lack. */
    public boolean isCastSupported() {
        return !isAmazonDevice();
    }
}
