package com.cylara.commonui.analytics;

import android.view.View;

/**
 * Scales a view and requests a new layout, so its parent lays out around the new size.
 */
public final class ScaleAnimationUtils {

    private ScaleAnimationUtils() {
    }

    public static void scaleWithLayoutRequest(float scale, View view) {
        scaleXYWithLayoutRequest(scale, scale, view);
    }

    public static void scaleXYWithLayoutRequest(float scaleX, float scaleY, View view) {
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        // Scale alone changes only drawing; this asks for a new layout pass as well.
        view.requestLayout();
    }
}
