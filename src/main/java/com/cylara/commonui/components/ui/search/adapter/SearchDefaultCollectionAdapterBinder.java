/*
 * Binds the series items of the default search collection to a RecyclerView. Because requireAll is
 * false, data binding applies this when any of its attributes is set, and missing ones arrive as
 * null. Nothing happens while the item list is null. The first non-null list sets up the grid,
 * decoration, click handler and adapter, and every list scrolls back to the top before it is
 * shown.
 */
package com.cylara.commonui.components.ui.search.adapter;

import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.IntegerRes;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.allshows.helper.ShowsTilesVerticalSpaceItemDecoration;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.util.DeviceType;

import java.util.List;

public class SearchDefaultCollectionAdapterBinder {
    @BindingAdapter(value = {"showItems", "searchViewModel", "onFocusChangeListener", "gardatixCoordinator"}, requireAll = false)
    public static void bindShowItems(RecyclerView recyclerView, List<SeriesItem> items, SearchViewModel viewModel, View.OnFocusChangeListener focusListener, PreviewCoordinator tileProvider) {
        SearchDefaultCollectionAdapter adapter;
        if (items != null) {
            if (recyclerView.getAdapter() == null) {
                // The preview flag and column count are read only when the adapter is created, so
                // later changes to them do not reach an existing adapter.
                final boolean enabled = LaunchDarklyManager2.isPreviewShowEnabled();
                final int gridSize = recyclerView.getContext().getResources().getInteger(IntegerRes.all_shows_grid_columns);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), gridSize));
                // The decoration is added only in this first-time branch, so repeated bindings do
                // not stack spacing.
                recyclerView.addItemDecoration(new ShowsTilesVerticalSpaceItemDecoration());
                viewModel.setClickHandler(new SearchClickHandler(viewModel));
                // The TV device check is passed as the adapter's third argument.
                adapter = new SearchDefaultCollectionAdapter(viewModel, focusListener, DeviceType.getInstance().isTvDevice(), tileProvider, enabled);
                recyclerView.setAdapter(adapter);
            } else {
                adapter = (SearchDefaultCollectionAdapter) recyclerView.getAdapter();
            }
            // Scrolling to the first position before replacing the items makes each new list start
            // at its top.
            recyclerView.getLayoutManager().scrollToPosition(0);
            adapter.setItems(items);
        }
    }

    /**
     * This method is not annotated as a binding adapter; it forwards its arguments unchanged to
     * bindShowItems.
     */
    public static void bindCollections(RecyclerView recyclerView, List<SeriesItem> items, SearchViewModel viewModel, View.OnFocusChangeListener focusListener, PreviewCoordinator tileProvider) {
        bindShowItems(recyclerView, items, viewModel, focusListener, tileProvider);
    }
}
