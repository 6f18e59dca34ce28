/*
 * Item type for the shared list adapter that renders brand tiles: it claims any BrandTileItem at
 * any position and binds the item, plus the brand click relay given at construction, into the
 * networks list layout.
 */
package com.cylara.commonui.components.ui.networks.adapter;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.PositionalItemType;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.Item;

public class NetworkAdapter implements PositionalItemType<ViewDataBinding, Item> {
    /**
     * Every row gets this brand-typed relay as its eventHandler variable, rather than the generic
     * relay passed to bind.
     */
    private ItemEventRelay<BrandTileItem> eventHandler;

    public NetworkAdapter(ItemEventRelay<BrandTileItem> eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public boolean matches(Item item, int position) {
        return item instanceof BrandTileItem;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, ItemEventRelay<Item> eventRelay) {
        // The layout receives these two binding variables, item and eventHandler, on each bind.
        binding.setVariable(BindingVariables.item, item);
        binding.setVariable(BindingVariables.eventHandler, eventHandler);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.list_item_networks;
    }
}
