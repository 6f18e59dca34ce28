/*
 * Binding adapter that fills the brands grid RecyclerView. On first bind it builds the grid
 * layout, adapter and spacing decoration; on every bind it takes the single grid section, stamps
 * each item's analytics position and rows-above count, and refreshes the list.
 */
package com.cylara.commonui.components.ui.networks.binding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.CommonDimens;
import com.cylara.commonui.IntegerRes;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.SelectableListAdapter;
import com.cylara.commonui.components.ui.networks.adapter.NetworkAdapter;
import com.cylara.commonui.widgets.GridSpacingDecoration;
import com.cylara.data.model.api.bff.AnalyticsData;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.GridSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.Section;

import java.util.List;

public class NetworkBinding {


    @BindingAdapter({"networkSections", "eventHandler"})
    public static void bindSections(RecyclerView recyclerView, List<Section> sections, ItemEventRelay<BrandTileItem> eventHandler) {
        // An existing adapter means setup already ran for this view, so the layout manager and
        // decoration are added only once instead of stacking.
        SelectableListAdapter adapter = (SelectableListAdapter) recyclerView.getAdapter();
        // Column count is read on every call because the analytics row count below depends on it.
        int columnNum = recyclerView.getContext().getResources().getInteger(IntegerRes.all_shows_grid_columns);


        List<Item> items = null;
        if (adapter == null) {
            adapter = new SelectableListAdapter();
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), columnNum));
            adapter.addItemType(new NetworkAdapter(eventHandler));
            int itemSpacing = (int)recyclerView.getContext().getResources().getDimension(CommonDimens.network_spacing);
            recyclerView.addItemDecoration(new GridSpacingDecoration(columnNum, itemSpacing, true));

            recyclerView.setAdapter(adapter);
        }

        // A null list leaves the current items in place, but the list is still refreshed at the
        // end.
        if (sections != null) {
            // Anything other than exactly one section throws, including an empty list.
            if (sections.size() != 1) {
                throw new IllegalStateException("Currently only supporting BONANZA size == 0");
            }
            Section section = sections.get(0);
            if (section != null) {
                // The section is cast to GridSection, so any other section type fails with
                // ClassCastException.
                items = ((GridSection) section).getGridData().getItems();
                for (int i = 0; i < items.size(); i++) {
                    AnalyticsData analyticsData = items.get(i).getAnalyticsData();
                    analyticsData.setPositionIndex(i);
                    // Integer division of (i + 1) by the column count; with 3 columns, i = 0 and 1
                    // give 0, i = 2 to 4 give 1, and i = 5 gives 2.
                    analyticsData.setContentAboveCount((i + 1) / columnNum);
                }
                adapter.setItems(items);
            }
        }
        // Runs on every call, even when no new items were set.
        adapter.notifyDataSetChanged();
    }

    /**
     * Plain static entry that runs the same binding directly.
     */
    public static void setNetworks(RecyclerView recyclerView, List<Section> sections, ItemEventRelay<BrandTileItem> eventHandler) {
        bindSections(recyclerView, sections, eventHandler);
    }
}
