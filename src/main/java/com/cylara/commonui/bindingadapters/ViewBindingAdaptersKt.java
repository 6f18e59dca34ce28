package com.cylara.commonui.bindingadapters;

import android.view.View;

/**
 * View conversions used by the bindings.
 */
public final class ViewBindingAdaptersKt {

    private ViewBindingAdaptersKt() {
    }

    /** VISIBLE when true, GONE otherwise. */
    public static int booleanToVisibility(boolean visible) {
        // Same mapping as BooleanConversionAdapter.booleanToVisibility.
        return visible ? View.VISIBLE : View.GONE;
    }
}
