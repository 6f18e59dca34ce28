/*
 * Binds a caption color swatch's background from a color and a selected flag.
 */
package com.cylara.commonui.adapters3;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.cylara.commonui.DrawableIds;

public class CaptionColorBindingAdapter {

    @BindingAdapter({"captionColorBackground", "captionColorIsSelected"})
    public static void setCaptionColor(View view, int color, boolean isSelected) {
        // When selected, a drawable resource is loaded and then recolored, so that resource must
        // inflate to a GradientDrawable or the cast fails. When not selected, a flat color is
        // used.
        if (isSelected) {
            view.setBackgroundResource(DrawableIds.caption_item_selected_background);
            GradientDrawable shape = (GradientDrawable) view.getBackground();
            shape.setColor(color);
        } else {
            view.setBackgroundColor(color);
        }
    }

}
