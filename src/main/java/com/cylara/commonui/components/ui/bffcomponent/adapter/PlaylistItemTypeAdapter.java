/*
 * Binds playlist tiles to their layout. An item matches when it is non-null with component
 * PLAYLIST_TILE, and binding sets the item and the constructor's relay, which
 * SectionItemsBindingAdapter takes from the view model's layout events.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyItemType;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.PlaylistItem;

public class PlaylistItemTypeAdapter implements LegacyItemType<ViewDataBinding, Item> {

    private final ItemEventRelay<PlaylistItem> eventHandler;

    public PlaylistItemTypeAdapter(ItemEventRelay<PlaylistItem> eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public boolean matches(Item item) {
        return item != null && item.getComponent() != null && item.getComponent() == Item.ComponentType.PLAYLIST_TILE;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, ItemEventRelay<Item> itemEventRelay, int position) {
        // Binding variables are set only for a PlaylistItem; a matching item of another class
        // leaves the binding as it was.
        if (item instanceof PlaylistItem) {
            binding.setVariable(BindingVariables.playlistItem, item);
            binding.setVariable(BindingVariables.eventHandler, eventHandler);
        }

    }

    @Override
    public int getLayoutId() {
        return LayoutIds.bff_section_playlist_item;
    }
}
