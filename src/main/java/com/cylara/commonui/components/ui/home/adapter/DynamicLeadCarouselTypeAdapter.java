/*
 * Binds carousel slide items to a data-binding layout. matches accepts only SlideItem objects and
 * stores the position it was given in the position field. bind reads that field, so matches must
 * run just before bind for the same item. Otherwise the AdapterItem and the first-item flag carry
 * the last matched position. The layout also gets the click relay and a destination type taken
 * from the slide's call-to-action link.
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
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;

import java.util.List;

public class DynamicLeadCarouselTypeAdapter implements PositionalItemType<ViewDataBinding, Item> {

    // Position of the most recently matched slide, used when binding.
    private int position = -1;
    /**
     * Once true, it stays true for the life of this adapter.
     */
    private boolean firstBindDone = false;

    @Override
    public boolean matches(Item item, int position) {
        if(item instanceof SlideItem) {
            // Stored here because bind has no position argument of its own.
            this.position = position;
            return true;
        }
        return false;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, ItemEventRelay<Item> clickListener) {
        // The cast assumes matches accepted this item; any other Item type throws
        // ClassCastException.
        SlideItem slideItem = (SlideItem) item;
        binding.setVariable(BindingVariables.slideItem, item);
        binding.setVariable(BindingVariables.listAdapterHandler, new AdapterItem<>(slideItem, position));
        binding.setVariable(BindingVariables.listItemHandler, clickListener);
        binding.setVariable(BindingVariables.contentType, getDestinationType(slideItem));
        // Every bind sets the flag from the slide's position, so recycled views are reset.
        firstBindDone = true;
        // True only for the slide at index 0; while position is still -1 because nothing has
        // matched, it is false.
        binding.setVariable(BindingVariables.isFirstItem, position == 0);
    }

    private CtaLink.DestinationType getDestinationType(SlideItem slideItem) {
        // Walks slide, tile, CTA and link; a null at any step yields a null destination type
        // instead of an exception, so the layout must handle a null contentType.
        if(slideItem != null && slideItem.getSlideTile() != null && slideItem.getSlideTile().getCta() != null && slideItem.getSlideTile().getCta().getCtaLink() != null) {
            return slideItem.getSlideTile().getCta().getCtaLink().getDestinationType();
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dynamic_lead_carousel_item;
    }

    public void setCarouselListener(PreviewCoordinator coordinator) {

    }

    public void setScrollPages(List<CarouselScrollPageData> scrollPages) {

    }
}
