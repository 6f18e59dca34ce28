/*
 * Binds a GridSection's items into a recycler grid through data binding. Null or empty data is
 * skipped. Otherwise populateGrid creates and attaches a list adapter on the first bind, with
 * series and video item-type adapters built from the view model's event relays, and on later binds
 * it only replaces the item list. configureLayoutManager then installs a grid layout manager and a
 * matching spacing decoration once, taking the column count and the spacing from resources.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.tabsselectablegroupsection;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cylara.commonui.CommonDimens;
import com.cylara.commonui.IntegerRes;
import com.cylara.commonui.adapters.LegacyListAdapter;
import com.cylara.commonui.components.ui.bffcomponent.adapter.SeriesItemTypeAdapter;
import com.cylara.commonui.components.ui.bffcomponent.adapter.VideoItemTypeAdapter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.widgets.GridSpacingDecoration;
import com.cylara.commonui.widgets.NBCRecyclerView;
import com.cylara.data.model.api.bff.GridSection;

public class TabsSelectableGroupBindingAdapter {

    /**
     * Data binding calls this only when a layout sets both attributes; returning early on missing
     * or empty data leaves whatever the grid showed before.
     */
    @BindingAdapter({"bffViewModel", "gridSection"})
    public static void bindGridSection(NBCRecyclerView grid, BffViewModel bffViewModel, GridSection section) {
        if (section == null || section.getGridData() == null) return;

        if (section.getGridData().getItems() == null || section.getGridData().getItems().isEmpty())
            return;

        populateGrid(grid, section, bffViewModel);
        configureLayoutManager(grid);
    }

    private static void populateGrid(NBCRecyclerView gridView, GridSection items, BffViewModel viewModel) {
        // An attached adapter marks a grid that was already set up, and it must be a
        // LegacyListAdapter or the cast throws.
        LegacyListAdapter gridAdapter = (LegacyListAdapter) gridView.getAdapter();

        if (gridAdapter == null) {
            gridAdapter = new LegacyListAdapter();
            SeriesItemTypeAdapter seriesItemTypeAdapter = new SeriesItemTypeAdapter(viewModel.getSeriesTileEvents());
            VideoItemTypeAdapter videoItemTypeAdapter = new VideoItemTypeAdapter(viewModel.getVideoItemEvents(), viewModel);
            gridAdapter.addItemType(seriesItemTypeAdapter);
            gridAdapter.addItemType(videoItemTypeAdapter);
            gridAdapter.setFilteredItems(items.getGridData().getItems());
            // Stable ids are set before setAdapter because RecyclerView rejects changing that flag
            // once the adapter has observers.
            gridAdapter.setHasStableIds(true);
            gridView.setAdapter(gridAdapter);
            gridView.setHasFixedSize(true);
            gridView.setNestedScrollingEnabled(true);
        } else {
            gridAdapter.setFilteredItems(items.getGridData().getItems());
        }
    }

    private static void configureLayoutManager(NBCRecyclerView gridView) {
        // Checking for an existing layout manager keeps repeated binds from stacking extra spacing
        // decorations.
        if (gridView.getLayoutManager() == null) {
            int columnCount = gridView.getContext().getResources().getInteger(IntegerRes.shows_column_number);
            GridLayoutManager layoutManager = new GridLayoutManager(gridView.getContext(), columnCount);
            gridView.setLayoutManager(layoutManager);

            int padding = (int) gridView.getContext().getResources().getDimension(CommonDimens.show_item_spacing);
            // Uses the same column count as the layout manager so the spacing lines up with the
            // columns.
            GridSpacingDecoration decoration = new GridSpacingDecoration(columnCount, padding, true);
            gridView.addItemDecoration(decoration);
        }
    }
}
