/*
 * Data-binding adapter for the colors and isForTextColors attributes. Each call puts a fresh
 * ColorsAdapter on the RecyclerView. The first call for a view that has no layout manager also
 * sets up a four-column grid with a spacing decoration.
 */
package com.cylara.nbctvapp.binding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.widgets.GridSpacingDecoration;
import com.cylara.logic.model.ColorOption;

import java.util.List;

public class ColorsBindingAdapter {

    /**
     * One decoration instance is shared by all grids set up here and is created lazily the first
     * time a grid is set up.
     */
    private static GridSpacingDecoration gridDecoration;

    @BindingAdapter(value = {"colors", "isForTextColors"})
    public static void bindColors(RecyclerView recyclerView, List<ColorOption> colors, boolean isForTextColors) {
        setColorsAdapter(recyclerView, colors, isForTextColors);
        setupGrid(recyclerView);
    }

    // Programmatically set the color adapter on the recyclerview
    private static void setColorsAdapter(RecyclerView recyclerView, List<ColorOption> colors, boolean isForTextColors) {
        recyclerView.setAdapter(ColorsAdapter.create(colors, isForTextColors));
    }

    private static void setupGrid(RecyclerView recyclerView) {
        // A layout manager that is already present means an earlier binding pass set up the grid,
        // so later passes only swap the adapter.
        if(recyclerView.getLayoutManager() == null) {
            final int spanCount = 4;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);
            recyclerView.setHasFixedSize(false);
            if (gridDecoration == null) {
                // Setup an item decoration to control the spacing around each element in the grid
                gridDecoration = new GridSpacingDecoration(spanCount, 0, true, 0, 0);
            }
            // Removing before adding keeps the shared decoration from being attached twice to the
            // same RecyclerView.
            recyclerView.removeItemDecoration(gridDecoration);
            recyclerView.addItemDecoration(gridDecoration);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
    }

}
