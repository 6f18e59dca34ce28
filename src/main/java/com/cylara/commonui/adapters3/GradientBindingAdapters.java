package com.cylara.commonui.adapters3;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import androidx.databinding.BindingAdapter;

/**
 * Gradient overlays of images.
 */
public final class GradientBindingAdapters {

    private GradientBindingAdapters() {
    }

    /** A gradient from the colour to transparent, top to bottom. */
    @BindingAdapter("gradientColor")
    public static void setGradientColor(ImageView view, int color) {
        // Replaces the image content with a drawable that fills the view, going from the colour at
        // the top to clear at the bottom.
        view.setImageDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color, Color.TRANSPARENT}));
    }
}
