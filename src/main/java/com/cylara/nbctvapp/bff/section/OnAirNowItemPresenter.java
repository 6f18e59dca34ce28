/*
 * Binds ON_AIR_NOW items into a gradient-background tile through the layout's generated typed
 * setters rather than variable ids. It keeps the on-air relay and the gradient event from
 * construction and hands both to every bound row.
 */
package com.cylara.nbctvapp.bff.section;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyItemType;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.OnAirNowItem;
import com.cylara.nbctvapp.databinding.GradientBackgroundTileBinding;
import com.nbcu.tve.oxygentv.androidtv.R;

public class OnAirNowItemPresenter implements LegacyItemType<GradientBackgroundTileBinding, Item> {

    private final GradientBackgroundEvent gradientEvent;
    private final ItemEventRelay<OnAirNowItem> listener;

    public OnAirNowItemPresenter(ItemEventRelay<OnAirNowItem> listener,
                                 GradientBackgroundEvent gradientEvent) {
        this.gradientEvent = gradientEvent;
        this.listener = listener;
    }

    @Override
    public boolean matches(Item item) {
        // Like the other item presenters, a null item or one whose
        // component is null fails to match.
        return item != null && item.getComponent() == Item.ComponentType.ON_AIR_NOW;
    }

    @Override
    public void bind(GradientBackgroundTileBinding binding, Item item, ItemEventRelay<Item> relay, int position) {

        // There is no instanceof check here, so an ON_AIR_NOW item of any other class throws
        // ClassCastException on this cast.
        binding.setItem((OnAirNowItem) item);
        // Despite the setter's name, the value passed is the event relay given at construction,
        // not a list; the relay passed to bind is not used.
        binding.setItems(listener);
        binding.setGradientEvent(gradientEvent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.bff_section_on_air_now_item;
    }
}
