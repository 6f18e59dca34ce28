/*
 * Static helpers for screen geometry, system-bar visibility and colors, and requested orientation.
 * The size readers all go through getRealSize, full-screen entry and exit wrap the system-UI flag
 * setters, and resetScreenMode combines the sensor setting with the portrait lock.
 * setNavigationBarColor also consults DeviceType, so its result depends on whether detect has run.
 * The orientation readers use the system Resources rather than an Activity.
 */
package com.cylara.logic.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.res.ResourcesCompat;

public class ScreenUtils {

    /**
     * Use this one to get the real screen size.
     */
    public static Point getRealSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // From API 17 on, the real size includes the system bars; if the method is missing, the
        // catch leaves the point at 0,0. Older versions report the usable display metrics instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //newer device
            try {
                wm.getDefaultDisplay().getRealSize(size);
            } catch (NoSuchMethodError ignored) {
            }
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            size.x = dm.widthPixels;
            size.y = dm.heightPixels;

        }
        return size;
    }

    /**
     * Use this one to get the real screen height.
     */
    public static int getScreenHeight(Context context) {
        return getRealSize(context).y;
    }

    /**
     * Use this one to get the real screen width
     */
    public static int getScreenWidth(Context context) {
        return getRealSize(context).x;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void showSystemUi(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void hideSystemUi(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            // KitKat gets non-sticky immersive mode without the layout flags; later versions also
            // lay the app out under the bars and use sticky immersive mode, in which bars swiped
            // into view hide again by themselves.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                // Make navbar and status bar sit on top of the app
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                // Hide the nav bar and status bar
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } else {
                // On KitKat, hide the nav and status bars in immersive mode
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE);
            }
        }
    }

    public static boolean isLandscape() {
        // Uses Resources.getSystem(), so no Context is needed.
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Lock to portrait orientation if device screen size is regular
     */
    public static void lockPortraitIfSmall(Activity activity) {
        int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // SMALL and NORMAL buckets, and an undefined size, fall below LARGE and are locked to
        // portrait; LARGE and XLARGE keep their current request.
        if (size < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }


    public static void lockLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public static void setNavigationBarColor(Activity activity, int color) {
        // Before DeviceType.detect runs, type 0 counts as a handset, so the color is applied then
        // too; TV types skip it.
        if (DeviceType.getInstance().isHandset() || DeviceType.getInstance().isTablet()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // color here is a color resource id that gets resolved, whereas setStatusBarColor
                // takes a color value directly.
                int currentColor = ResourcesCompat.getColor(activity.getResources(), color, null);
                window.setNavigationBarColor(currentColor);
            }
        }
    }

    public static String getOrientationName() {
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                "Landscape" : "Portrait";
    }

    public static void setFullSensorOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Converts density-independent pixels to pixels
     */
    public static float dpToPx(float dp, Context context) {
        // densityDpi divided by the 160 dpi baseline gives the scale: at 480 dpi, 10 dp becomes 30
        // px.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160.0F);
    }


    /**
     * This only works for Handsets
     *
     * @return navigationBar height in Pixels, 0 if does not have
     */
    public static float getNavigationBarHeight(Context context, boolean landscape) {
        Resources resources = context.getResources();
        // Looks up the platform dimension by name; an id of 0 means the platform lacks it, and 0
        // is returned.
        int resourceId = resources.getIdentifier(
                landscape ?
                        "navigation_bar_height_landscape" :
                        "navigation_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    /**
     * Applies the soft input mode only on API 19 and below
     */
    public static void setSoftInputMode(Activity activity, int softInputMode) {
        // Above API 19 the call is skipped, so the window keeps its existing soft-input mode.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
            activity.getWindow().setSoftInputMode(softInputMode);
    }

    /**
     * Compares the real display size with the usable display size to detect a soft navigation bar
     */
    public static boolean hasNavigationBar(WindowManager windowManager) {
        Display d = windowManager.getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        d.getRealMetrics(realDisplayMetrics);

        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        // Real metrics include the system bars and plain metrics exclude them, so a gap in either
        // direction means a bar takes space; a real height of 1920 against a usable 1794 returns
        // true.
        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }

    /** Full screen is the system UI hidden. */
    public static void enterFullScreen(Activity activity) {
        hideSystemUi(activity);
    }

    public static void exitFullScreen(Activity activity) {
        showSystemUi(activity);
    }

    /** The orientation outside full screen: free, but portrait on small screens. */
    public static void resetScreenMode(Activity activity) {
        // Order matters: the sensor orientation is set first so that the portrait lock on small
        // screens overrides it.
        setFullSensorOrientation(activity);
        lockPortraitIfSmall(activity);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity != null && activity.getWindow() != null) {
            // Skips a null activity or window; color is an ARGB value, not a resource id.
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public static float getNavigationBarSize(Context context, boolean landscape) {
        return getNavigationBarHeight(context, landscape);
    }
}
