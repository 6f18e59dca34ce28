/*
 * Sets a text view's typeface from the platform's sans-serif family names, one weight per method,
 * always in the normal style.
 */
package com.cylara.commonui.analytics;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Applies the app's font weights to text views.
 */
public final class FontUtils {

    private FontUtils() {
    }

    /**
     * Typeface.create falls back to the default family when a name is not found on the device.
     */
    public static void applyLightFont(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }

    public static void applyRegularFont(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }

    /**
     * Semibold maps to the sans-serif-medium family.
     */
    public static void applySemiboldFont(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
