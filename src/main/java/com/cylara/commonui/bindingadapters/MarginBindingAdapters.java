/*
 * Data-binding adapter for "layout_marginTop" that sets a view's top margin, in pixels, from a
 * float.
 */
package com.cylara.commonui.bindingadapters;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.BindingAdapter;

/**
 * Margins from bindings.
 */
public final class MarginBindingAdapters {

    private MarginBindingAdapters() {
    }

    @BindingAdapter("layout_marginTop")
    public static void setLayoutMarginTop(View view, float margin) {
        // Views whose params carry no margins, or have no params, are left unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = (int) margin;
            // Needed because the params are changed in place, and the cast truncates, for example
            // 12.7 becomes 12.
            view.requestLayout();
        }
    }
}
