/*
 * Binds slide items to the dynamic lead hero image layout with the same match-then-bind order as
 * the carousel adapter. matches accepts SlideItem objects and records the position it is asked
 * about. bind reads that position into an AdapterItem and passes it with the item and click relay.
 */
package com.cylara.commonui.components.ui.home.adapter;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.PositionalItemType;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;

import java.util.List;

public class DynamicLeadHeroImageTypeAdapter implements PositionalItemType<ViewDataBinding, Item> {

    // Position of the most recently matched slide, used when binding.
    private int position = -1;

    @Override
    public boolean matches(Item item, int position) {
        if(item instanceof SlideItem) {
            // Kept for the bind call that follows, which gets no position; bound without a prior
            // match, the AdapterItem position is -1.
            this.position = position;
            return true;
        }
        return false;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, ItemEventRelay<Item> clickListener) {
        // The cast assumes matches accepted this item first.
        SlideItem slideItem = (SlideItem) item;
        binding.setVariable(BindingVariables.item, item);
        binding.setVariable(BindingVariables.adapterItem, new AdapterItem<>(slideItem, position));
        binding.setVariable(BindingVariables.clickListener, clickListener);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dynamic_lead_hero_image_item;
    }

    public void setCarouselListener(PreviewCoordinator coordinator) {

    }

    public void setScrollPages(List<CarouselScrollPageData> scrollPages) {

    }
}
