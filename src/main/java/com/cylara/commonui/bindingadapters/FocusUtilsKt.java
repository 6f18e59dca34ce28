package com.cylara.commonui.bindingadapters;

import android.view.View;
import androidx.databinding.BindingAdapter;

/**
 * Focus binding adapters.
 */
public final class FocusUtilsKt {

    private FocusUtilsKt() {
    }

    /** Takes the focus when asked to. */
    @BindingAdapter("requestFocus")
    public static void setFocus(View view, boolean focus) {
        // False does nothing. It never clears focus the view already holds.
        if (focus) {
            view.requestFocus();
        }
    }
}
