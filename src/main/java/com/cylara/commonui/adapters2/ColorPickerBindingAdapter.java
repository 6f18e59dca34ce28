/*
 * Data binding adapter for the "viewModel" attribute on a RecyclerView. Each non-null view model
 * installs a fresh ColorPickerAdapter, while the grid layout and its spacing are set up only the
 * first time.
 */
package com.cylara.commonui.adapters2;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.CommonDimens;
import com.cylara.commonui.viewmodel.CaptionStyleViewModel;
import com.cylara.commonui.widgets.GridSpacingDecoration;
import com.cylara.logic.util.ScreenUtils;

public class ColorPickerBindingAdapter {

    @BindingAdapter(value = "viewModel")
    public static void bindViewModel(RecyclerView recyclerView, CaptionStyleViewModel viewModel) {
        // A null view model changes nothing, so any adapter already set stays in place.
        if(viewModel != null) {
            ColorPickerAdapter adapter = new ColorPickerAdapter(viewModel);
            setupGrid(recyclerView);
            recyclerView.setAdapter(adapter);
        }
    }

    private static void setupGrid(RecyclerView recyclerView) {
        // Without this guard every rebind would add another GridSpacingDecoration, and the spacing
        // offsets would stack.
        if(recyclerView.getLayoutManager() == null) {
            // Three columns in landscape, two in portrait; the count is fixed when the layout
            // manager is first created.
            int span = ScreenUtils.isLandscape() ? 3 : 2;
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), span));
            // getDimension returns pixels as a float and the cast truncates it, so 12.75 becomes
            // 12.
            int spacing = (int) recyclerView.getContext().getResources().getDimension(CommonDimens.settings_detail_cc_color_picker_separation);
            recyclerView.addItemDecoration(new GridSpacingDecoration(span, spacing, true));
        }
    }
}
