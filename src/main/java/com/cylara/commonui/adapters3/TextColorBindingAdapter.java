/*
 * Sets a TextView's text color from a Color model; a null color leaves the current color
 * unchanged.
 */
package com.cylara.commonui.adapters3;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.cylara.logic.model.Color;

public class TextColorBindingAdapter {

    @BindingAdapter({"viewTextColor"})
    public static void setViewTextColor(TextView view, Color color) {
        if (color != null) {
            // Only the light primary value is used.
            view.setTextColor(color.light.primary);
        }
    }

}
