/*
 * Binds brand tile items to the network homepage list layout. matches accepts only BrandTileItem.
 * bind ignores the relay it receives and sets the listener passed to the constructor instead, so
 * clicks reach a relay typed to BrandTileItem.
 */
package com.cylara.commonui.components.ui.home.adapter;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyItemType;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.Item;

public class NetworkHomeTypeAdapter implements LegacyItemType<ViewDataBinding, Item> {
    /**
     * Fixed at construction and shared by every row this adapter binds.
     */
    private ItemEventRelay<BrandTileItem> clickListener;

    public NetworkHomeTypeAdapter(ItemEventRelay<BrandTileItem> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.list_item_networks_homepage;
    }

    @Override
    public boolean matches(Item item) {
        return item instanceof BrandTileItem;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, ItemEventRelay<Item> clickListener, int position) {
        binding.setVariable(BindingVariables.networkItem, item);
        binding.setVariable(BindingVariables.clickListener, this.clickListener);
    }
}
