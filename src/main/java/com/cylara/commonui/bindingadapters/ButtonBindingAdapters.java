package com.cylara.commonui.bindingadapters;

import android.widget.Button;
import androidx.databinding.BindingAdapter;

/**
 * Binding adapters of buttons.
 */
public final class ButtonBindingAdapters {

    private ButtonBindingAdapters() {
    }

    /** Enables the button, dimming it while disabled. */
    @BindingAdapter("buttonEnabled")
    public static void setButtonEnabled(Button button, boolean enabled) {
        button.setEnabled(enabled);
        // Half opacity while disabled. Enabling restores full opacity, overriding any alpha set
        // elsewhere.
        button.setAlpha(enabled ? 1f : 0.5f);
    }
}
