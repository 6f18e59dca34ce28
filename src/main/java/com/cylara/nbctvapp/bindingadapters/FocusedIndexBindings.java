/*
 * Scales a view up slightly when its position matches the focused index.
 */
package com.cylara.nbctvapp.bindingadapters;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.cylara.nbctvapp.utils.ScaleAnimator;

public class FocusedIndexBindings {

    @BindingAdapter({"bind:focusedIndex", "bind:position"})
    public static void setFocusedIndex(View view, int focusedIndex, String position) {
        if (position != null) {
            // The position arrives as text and is parsed here, so a non-numeric value throws.
            // Example: index 2 with "2" gives a scale of 1.02, and with "3" gives 1.0.
            if (focusedIndex == Integer.parseInt(position)) {
                ScaleAnimator.focusExpand(1.02f, view);
            } else {
                ScaleAnimator.focusExpand(1.0f, view);
            }
        }
    }
}
