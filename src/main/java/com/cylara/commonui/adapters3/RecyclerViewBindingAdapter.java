/*
 * Adds a GridSpacingDecoration built from the spacing, header and footer sizes to a RecyclerView.
 */
package com.cylara.commonui.adapters3;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.decoration.GridSpacingDecoration;

public class RecyclerViewBindingAdapter {

    @BindingAdapter(value = {"spacing", "headerSize", "footerSize"}, requireAll = false)
    public static void addSpacingDecoration(RecyclerView recyclerView,
                                            float spacing,
                                            float headerSize,
                                            float footerSize) {
        // Sizes are truncated to int, so 12.7 becomes 12. Because requireAll is false, an unset
        // attribute arrives as 0.
        recyclerView.addItemDecoration(new GridSpacingDecoration(recyclerView.getContext(),
                (int) spacing, (int) headerSize, (int) footerSize));
    }

}
