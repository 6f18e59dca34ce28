/*
 * Binds series and movie tiles to the series item layout, passing the item and the relay given at
 * construction as layout variables.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyItemType;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SeriesItem;

public class SeriesItemTypeAdapter implements LegacyItemType<ViewDataBinding, Item>  {

    private final ItemEventRelay<SeriesItem> eventHandler;

    public SeriesItemTypeAdapter(ItemEventRelay<SeriesItem> eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public boolean matches(Item item) {
        return item.getComponent() == Item.ComponentType.SERIES_TILE || item.getComponent() == Item.ComponentType.MOVIE_TILE;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, ItemEventRelay<Item> itemEventRelay, int position) {
        if (item instanceof SeriesItem){
            // Stores the adapter position in the item's analytics data on every bind, so a later
            // trackSeries call reports the tile's current place in the shelf. getAnalyticsData()
            // must therefore be non-null for any SeriesItem bound here.
            item.getAnalyticsData().setPosition(position);
            binding.setVariable(BindingVariables.seriesItem, item);
            binding.setVariable(BindingVariables.eventHandler, eventHandler);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.bff_section_series_item;
    }
}
