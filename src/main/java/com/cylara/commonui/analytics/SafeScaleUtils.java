package com.cylara.commonui.analytics;

import android.view.View;

/**
 * Scales a view only while it is attached to a window.
 */
public final class SafeScaleUtils {

    private SafeScaleUtils() {
    }

    public static void scaleIfAttached(float scale, View view) {
        // A null or detached view is left unscaled, and no layout is requested, unlike
        // ScaleAnimationUtils.
        if (view != null && view.isAttachedToWindow()) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
