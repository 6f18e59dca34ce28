package com.cylara.commonui.adapters;

import android.view.View;
import androidx.databinding.BindingAdapter;

/**
 * Validation binding adapters of form fields.
 */
public final class ValidatorsBindingAdapters {

    private ValidatorsBindingAdapters() {
    }

    /** The listener that validates a field when it loses focus. */
    @BindingAdapter("validateOnFocusChange")
    public static void setOnFocusChangeListener(View view, View.OnFocusChangeListener listener) {
        // Sets the view's single focus listener, the same slot focusListener uses, so only one of
        // the two can be in effect.
        view.setOnFocusChangeListener(listener);
    }
}
