/*
 * Binding adapter that passes a bound float straight to the view's alpha.
 */
package com.cylara.commonui.adapters3;

import android.view.View;
import androidx.databinding.BindingAdapter;

/**
 * Binding adapter setting a view's alpha.
 */
public final class AlphaAdapter {

    private AlphaAdapter() {
    }

    /**
     * Takes values from 0 (transparent) to 1 (opaque).
     */
    @BindingAdapter("viewAlpha")
    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
