/*
 * Makes a ConstraintLayout act as a tap-to-expand description. Each click flips the layout between
 * a fixed collapsed height and wrap-content, shows or hides a gradient view, and swaps the
 * read-more or read-less label. The current state is read back from the layout's own height, so no
 * separate flag is kept.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.descriptionsection;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import com.cylara.commonui.CommonDimens;
import com.cylara.commonui.StringIds;

public class DescriptionExpandableItemBindingAdapter {

    @BindingAdapter(value = {"bottomGradient", "readMoreLessText"})
    public static void bindReadMoreToggle(ConstraintLayout layout, View view, TextView textView) {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDescription(layout, view, textView);
            }
        });
    }

    private static void collapseDescription(ConstraintLayout layout, View view, TextView textView) {
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.height = layout.getResources().getDimensionPixelSize(CommonDimens.about_height);
        view.setVisibility(View.VISIBLE);
        textView.setText(layout.getResources().getString(StringIds.show_description_read_more_text));
        // Assigning the changed params back makes the layout request a new layout pass, so the new
        // height takes effect on screen.
        layout.setLayoutParams(layoutParams);
    }

    private static void expandDescription(ConstraintLayout layout, View view, TextView textView) {
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        view.setVisibility(View.GONE);
        textView.setText(layout.getResources().getString(StringIds.show_description_read_less_text));
        layout.setLayoutParams(layoutParams);
    }

    private static void toggleDescription(ConstraintLayout layout, View view, TextView textView) {
        // Only WRAP_CONTENT counts as expanded. Any other height counts as collapsed, so a tap
        // from that state expands the description.
        if (layout.getLayoutParams().height == ConstraintLayout.LayoutParams.WRAP_CONTENT) {
            collapseDescription(layout, view, textView);
        } else {
            expandDescription(layout, view, textView);
        }
    }
}
