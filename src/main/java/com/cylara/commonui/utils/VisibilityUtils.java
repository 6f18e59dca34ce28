package com.cylara.commonui.utils;

import android.view.View;

/**
 * Boolean to view visibility, for the bindings.
 */
public final class VisibilityUtils {

    private VisibilityUtils() {
    }

    /** VISIBLE when true, GONE otherwise. */
    public static int booleanToVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        return visible ? View.VISIBLE : View.GONE;
    }

    /**
     * Same mapping as booleanToVisibility.
     */
    public static int toVisibility(boolean visible) {
        return booleanToVisibility(visible);
    }
}
