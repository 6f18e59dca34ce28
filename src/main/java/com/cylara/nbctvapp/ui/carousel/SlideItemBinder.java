/*
 * Binds slide items into a data-bound slide layout. matches() accepts SlideItem instances,
 * getLayoutId() names the layout to inflate, and bind() fills the layout's variables from the view
 * model, the gradient event and, when allowed, the preview coordinator. All four values are fixed
 * in the constructor, so every item this binder handles shares the same stream, calculator,
 * gradient event and coordinator.
 */
package com.cylara.nbctvapp.ui.carousel;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyItemType;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffSlideLeadItemViewModel;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

/**
 * Binds slide items of a shelf into the bff_brand_slideshow_item layout.
 */
public class SlideItemBinder implements LegacyItemType<ViewDataBinding, Item> {

    private final BffSlideLeadItemViewModel viewModel;
    private final GradientBackgroundEvent gradientEvent;
    private final PreviewCoordinator coordinator;
    private final boolean previewEnabled;

    public SlideItemBinder(BffSlideLeadItemViewModel viewModel, GradientBackgroundEvent gradientEvent,
                           PreviewCoordinator coordinator, boolean previewEnabled) {
        this.viewModel = viewModel;
        this.gradientEvent = gradientEvent;
        this.coordinator = coordinator;
        this.previewEnabled = previewEnabled;
    }

    @Override
    public boolean matches(Item item) {
        // Any other Item subtype, and null, give false, so such items are left to another item
        // type.
        return item instanceof SlideItem;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, ItemEventRelay<Item> relay, int position) {
        binding.setVariable(BR.slideItem, item);
        // Events from the slide view go to the view model's slide item stream rather than to the
        // relay passed into bind().
        binding.setVariable(BR.eventHandler, viewModel.getSlideItemStream());
        binding.setVariable(BR.calc, viewModel.getLeadDimensionCalculator());
        binding.setVariable(BR.gradientBackgroundEvent, gradientEvent);
        // The coordinator variable is written only when a coordinator exists and previews are
        // enabled; otherwise bind() does not touch that variable.
        if (coordinator != null && previewEnabled) {
            binding.setVariable(BR.gardatixCoordinator, coordinator);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bff_brand_slideshow_item;
    }
}
