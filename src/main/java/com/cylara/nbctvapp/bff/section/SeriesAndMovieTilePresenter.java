/*
 * Binds SERIES_TILE and MOVIE_TILE items that are SeriesItem instances into the series tile
 * layout, along with the series relay and the gradient event. With the four-argument constructor,
 * preview analytics and the coordinator are bound when a coordinator is given and showPreview is
 * true. The one-argument constructor leaves the gradient event and coordinator null and preview
 * off, so only the item and relay carry values.
 */
package com.cylara.nbctvapp.bff.section;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyItemType;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SeriesItem;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

public class SeriesAndMovieTilePresenter implements LegacyItemType<ViewDataBinding, Item> {

    private final ItemEventRelay<SeriesItem> listener;
    private final GradientBackgroundEvent gradientEvent;
    private final PreviewCoordinator coordinator;
    private boolean showPreview;

    public SeriesAndMovieTilePresenter(final ItemEventRelay<SeriesItem> listener,
                                       GradientBackgroundEvent gradientEvent,
                                       PreviewCoordinator coordinator,
                                       boolean showPreview) {
        this.listener = listener;
        this.gradientEvent = gradientEvent;
        this.coordinator = coordinator;
        this.showPreview = showPreview;
    }

    /**
     * Listener-only form: with coordinator null and showPreview false, bind never sets the
     * gardatix variables, and the gradient variable is bound as null.
     */
    public SeriesAndMovieTilePresenter(final ItemEventRelay<SeriesItem> listener) {
        this.listener = listener;
        gradientEvent = null;
        coordinator = null;
        showPreview = false;
    }

    @Override
    public boolean matches(Item item) {
        // Same component test as SeriesAndMovieTileListPresenter; here bind additionally requires
        // a SeriesItem.
        return item != null && item.getComponent() != null && (item.getComponent() == Item.ComponentType.SERIES_TILE
                || item.getComponent() == Item.ComponentType.MOVIE_TILE);
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, ItemEventRelay<Item> relay, int position) {
        // A matching item of another class leaves the binding untouched.
        if (item instanceof SeriesItem) {
            // Generated data binding variable ids
            binding.setVariable(BR.seriesItem, item);
            binding.setVariable(BR.eventHandler, listener);
            binding.setVariable(BR.gradientBackgroundEvent, gradientEvent);
            // Example: ShelfSectionBindingAdapter passes the preview-show flag here, so with that
            // flag off no analytics object is built even when a coordinator exists.
            if (coordinator != null && showPreview) {
                // Reads the parent analytics that ShelfPresenter.populateAnalytics attaches to
                // each non-null shelf item; an item without analytics data or a parent would throw
                // here.
                binding.setVariable(BR.gardatixAnalyticsData, new GardatixAnalyticsData(
                        ((SeriesItem) item).getVideoPreviewAnalyticsData(),
                        item.getAnalyticsData().getParentAnalyticsData().getTitle(),
                        item.getAnalyticsData().getParentAnalyticsData().getPosition(),
                        item.getAnalyticsData().getPosition(),
                        item.getAnalyticsData().getParentAnalyticsData().getSponsorName()));
                binding.setVariable(BR.gardatixEnabled, true);
                binding.setVariable(BR.gardatixCoordinator, coordinator);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bff_section_series_item;
    }
}
