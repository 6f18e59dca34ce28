package com.cylara.commonui.binding;

import android.util.TypedValue;
import android.widget.TextView;
import androidx.databinding.BindingAdapter;

/**
 * Text style binding adapters.
 */
public final class TextStyleBindingAdapter {

    private TextStyleBindingAdapter() {
    }

    /** Text size as a percentage (the caption style's 75, 100, 150) of 24 scaled pixels. */
    @BindingAdapter("fontSize")
    public static void setFontSize(TextView view, int size) {
        // A percentage of 24sp: 75 gives 18sp, 100 gives 24sp, 150 gives 36sp, and 0 gives size 0.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f * size / 100);
    }
}
