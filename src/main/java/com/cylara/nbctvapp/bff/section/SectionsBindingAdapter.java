/*
 * Data binding adapter for a sections list on a ShelfRecyclerView. On the first bind it builds a
 * GridSelectionAdapter with one item type per section kind: message, shelf, smart tile and links
 * group. Later binds only replace the adapter's items. The view model and coordinator captured on
 * the first bind stay in the presenters for the adapter's life, and values passed on later binds
 * are ignored.
 */
package com.cylara.nbctvapp.bff.section;

import androidx.databinding.BindingAdapter;

import com.cylara.commonui.adapters.LegacyListAdapter;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.adapter.BffMessageSectionTypeAdapter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.Section;
import com.cylara.nbctvapp.bff.section2.LinksSelectableGroupBinder;
import com.cylara.nbctvapp.adapters.focus.FocusElevationAdapter;
import com.cylara.nbctvapp.adapters.focus.GridSelectionAdapter;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.util.List;

public class SectionsBindingAdapter {

    @BindingAdapter({"sections", "bffViewModel", "gardatixCoordinator"})
    public static <V extends BffViewModel> void bindSections(ShelfRecyclerView view, List<Section> sections,
                                                             V viewModel, final PreviewCoordinator coordinator) {

        // A null list leaves the current adapter and its items as they are.
        if (sections == null) return;
        // This cast runs on every bind, so whatever adapter the view holds must be a
        // FocusElevationAdapter.
        LegacyListAdapter adapter = (FocusElevationAdapter) view.getAdapter();
        if (adapter == null) {
            GridSelectionAdapter gridAdapter = new GridSelectionAdapter<>(R.id.categoryItemListRecyclerView);

            gridAdapter.addItemType(new BffMessageSectionTypeAdapter());
            gridAdapter.addItemType(new ShelfPresenter(viewModel, coordinator));
            gridAdapter.addItemType(new SmartTilePresenter(viewModel, coordinator));
            gridAdapter.addItemType(new LinksSelectableGroupBinder(viewModel, coordinator));

            gridAdapter.setFilteredItems(sections);
            gridAdapter.setHasStableIds(true);
            view.setAdapter(gridAdapter);
        } else {
            // Only the list changes here; the presenters, view model and coordinator from the
            // first bind remain.
            adapter.setFilteredItems(sections);
        }
    }
}
