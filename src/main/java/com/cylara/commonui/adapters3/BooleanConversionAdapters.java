package com.cylara.commonui.adapters3;

import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.BindingConversion;

public class BooleanConversionAdapters {
    /**
     * Lets data binding pass a boolean wherever an int visibility is expected; false means GONE,
     * not INVISIBLE.
     */
    @BindingConversion
    public static int booleanToVisibility(boolean bool) {
        return bool ? View.VISIBLE : View.GONE;
    }

    /** Shows the view only when not loading; while loading it is GONE. */
    @BindingAdapter("loading")
    public static void setLoading(View view, boolean loading) {
        view.setVisibility(booleanToVisibility(!loading));
    }
}
