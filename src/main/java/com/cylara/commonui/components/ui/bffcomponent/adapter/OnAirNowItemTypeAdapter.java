/*
 * Binds on-air-now shelf items to the tile metadata layout. An item matches when its component is
 * ON_AIR_NOW, and binding sets the item along with the relay given at construction, which
 * SectionItemsBindingAdapter takes from the view model's content events.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter;

import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.databinding.TileMetadataBinding;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyItemType;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.OnAirNowItem;

public class OnAirNowItemTypeAdapter implements LegacyItemType<TileMetadataBinding, Item> {

    private final ItemEventRelay<OnAirNowItem> eventHandler;

    public OnAirNowItemTypeAdapter(ItemEventRelay<OnAirNowItem> eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public boolean matches(Item item) {
        return item.getComponent() == Item.ComponentType.ON_AIR_NOW;
    }

    @Override
    public void bind(TileMetadataBinding binding, Item item, ItemEventRelay<Item> itemEventRelay, int position) {
        binding.setItem((OnAirNowItem) item);
        // The relay bound here is the one given at construction, not the itemEventRelay passed to
        // bind.
        binding.setItemWrapper(eventHandler);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.bff_section_on_air_now_item;
    }
}
