package com.cylara.commonui.bindingadapters;

import android.view.View;

/**
 * Boolean to visibility conversion used by the bindings.
 */
public final class BooleanConversionAdapter {

    private BooleanConversionAdapter() {
    }

    /** VISIBLE when true, GONE otherwise. */
    public static int booleanToVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden view takes no space in the layout.
        return visible ? View.VISIBLE : View.GONE;
    }
}
