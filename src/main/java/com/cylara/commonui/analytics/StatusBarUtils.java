/*
 * Adjusts an activity window's status bar. It can let content draw underneath the bar or switch
 * the bar between transparent and a solid color. The color methods act only on Lollipop and later,
 * and setWindowFlag sets or clears window layout flag bits for all of them.
 */
package com.cylara.commonui.analytics;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cylara.commonui.ColorResources;

public class StatusBarUtils {
    public static void applyImmersiveLayout(Activity activity) {
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the layout extend behind the status bar while
        // keeping insets steady as system bars show and hide.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Applies only to API levels 19 and 20, where setStatusBarColor does not exist, so a
        // translucent status bar is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static void setStatusBarTransparency(Activity activity, boolean shouldBeTransparent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (shouldBeTransparent) {
                // A translucent status bar overrides any color set with setStatusBarColor, so both
                // branches clear that flag first.
                setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
            } else {
                setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                activity.getWindow().setStatusBarColor(activity.getResources().getColor(ColorResources.colorPrimaryDark));
            }
        }
    }

    /**
     * Behaves like setStatusBarTransparency, but the solid color comes from a caller-supplied
     * color resource id rather than colorPrimaryDark. The argument is looked up as a resource, not
     * used as an ARGB value.
     */
    public static void setStatusBarColor2(Activity activity, boolean shouldBeTransparent, int resourceColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (shouldBeTransparent) {
                setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
            } else {
                setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                activity.getWindow().setStatusBarColor(activity.getResources().getColor(resourceColor));
            }
        }
    }

    private static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            // OR turns on only the given bits, and AND with the complement removes only those
            // bits; other flags stay as they were.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The copied params take effect only when written back with setAttributes.
        win.setAttributes(winParams);
    }


}
