/*
 * Data-binding adapter that gives a view a new two-colour linear gradient background, running from
 * the start colour to the end colour in the given orientation.
 */
package com.cylara.commonui.bindingadapters;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import androidx.databinding.BindingAdapter;

/**
 * Gradient backgrounds.
 */
public final class GradientBindingAdapters {

    /**
     * Holds only the static adapter.
     */
    private GradientBindingAdapters() {
    }

    /** Background of a two-colour gradient in the given direction. */
    @BindingAdapter({"gradientStart", "gradientEnd", "gradientOrientation"})
    public static void setGradientBackground(View view, int startColor, int endColor, GradientDrawable.Orientation orientation) {
        // GradientDrawable takes colour ints, not resource ids.
        view.setBackground(new GradientDrawable(orientation, new int[]{startColor, endColor}));
    }
}
