/*
 * Lets a layout binding set a view's left margin from a float value.
 */
package com.cylara.commonui.adapters;

import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.BindingAdapter;

/**
 * Margins from bindings.
 */
public final class MarginBindingAdapters {

    private MarginBindingAdapters() {
    }

    @BindingAdapter("layout_marginLeft")
    public static void setMarginLeft(View view, float margin) {
        // Views whose layout params carry no margins are left untouched. The float is truncated
        // toward zero, so 12.7 becomes 12 pixels, and requestLayout applies the change.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = (int) margin;
            view.requestLayout();
        }
    }
}
