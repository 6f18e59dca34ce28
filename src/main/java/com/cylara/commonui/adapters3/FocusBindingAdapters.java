/*
 * Binds a focus-change listener through the focusListener attribute.
 */
package com.cylara.commonui.adapters3;

import android.view.View;
import androidx.databinding.BindingAdapter;

/**
 * Focus binding adapters.
 */
public final class FocusBindingAdapters {

    private FocusBindingAdapters() {
    }

    @BindingAdapter("focusListener")
    public static void setFocusListener(View view, View.OnFocusChangeListener listener) {
        // A view holds one focus listener, so this replaces any set earlier, including one from
        // validateOnFocusChange.
        view.setOnFocusChangeListener(listener);
    }
}
