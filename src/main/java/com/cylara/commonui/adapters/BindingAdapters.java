package com.cylara.commonui.adapters;

import android.view.View;

/**
 * Conversions used by the bindings.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** VISIBLE when true, GONE otherwise. */
    public static int booleanToVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        return visible ? View.VISIBLE : View.GONE;
    }
}
