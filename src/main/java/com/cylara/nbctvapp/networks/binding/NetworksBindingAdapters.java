/*
 * A data-binding adapter that fills a VerticalGridView of network tiles from a view model and a
 * section list. The first call creates a four-column SelectableListAdapter with a
 * NetworksItemBinder and spacing decoration and stores it on the view; later calls reuse it
 * through getAdapter. Only a single grid section is accepted, and each item gets analytics
 * position data before the list is set.
 */
package com.cylara.nbctvapp.networks.binding;

import androidx.databinding.BindingAdapter;
import androidx.leanback.widget.VerticalGridView;

import com.cylara.commonui.adapters.SelectableListAdapter;
import com.cylara.data.model.api.bff.AnalyticsData;
import com.cylara.data.model.api.bff.GridSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.Section;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.nbctvapp.networks.adapter.NetworksItemBinder;
import com.cylara.nbctvapp.networks.viewmodel.NetworksViewModel2;

import java.util.List;

public class NetworksBindingAdapters {

    @BindingAdapter({"networksViewModelTv", "networkSectionsTV"})
    public static void bindNetworkSections(VerticalGridView recyclerView, NetworksViewModel2 viewModel,
            List<Section> mNetworkSections) {

        // Unchecked cast; any other adapter type already set on the view makes this throw
        // ClassCastException.
        SelectableListAdapter<Item> mNetworkItems = (SelectableListAdapter<Item>) recyclerView.getAdapter();

        if (mNetworkItems == null) {

            mNetworkItems = new SelectableListAdapter<>();
            recyclerView.setNumColumns(4);
            // The brand tile animation flag is read only here, when the adapter is first created,
            // so later changes to it do not reach the binder.
            mNetworkItems.addItemType(
                    new NetworksItemBinder(viewModel.getItemListener(), viewModel.getGradientEvent(),
                            viewModel.getPreviewHelper(), LaunchDarklyManager2.isBrandTileAnimationEnabled()));
            recyclerView.setAdapter(mNetworkItems);
            recyclerView.addItemDecoration(new NetworksItemSpacing());

        }

        if (mNetworkSections != null) {

            if (mNetworkSections.size() == 1){

                Section networkSection = mNetworkSections.get(0);

                if (networkSection != null)  {

                    // The single section must be a GridSection, or this cast throws.
                    List<Item> items = ((GridSection) networkSection).getGridData().getItems();

                    for (int i = 0; i < items.size(); i++) {

                        // Set Analytics position data
                        AnalyticsData itemAnalyticsData = items.get(i).getAnalyticsData();
                        itemAnalyticsData.setPositionIndex(i);
                        // Uses integer division of (i+1) by 4: index 2 gives 0, index 3 gives 1,
                        // and index 7 gives 2.
                        itemAnalyticsData.setContentAboveCount((i+1)/4);

                    }

                    mNetworkItems.setItems(items);

                }

            } else {

                // Any size other than one throws; null sections skip straight to the refresh
                // below.
                throw new IllegalStateException("Currently only supporting BONANZA size == 0");

            }

        }

        // Runs even when sections are null, redrawing whatever items the adapter already holds.
        mNetworkItems.notifyDataSetChanged(); //update recyclerview in UI.

    }

}
