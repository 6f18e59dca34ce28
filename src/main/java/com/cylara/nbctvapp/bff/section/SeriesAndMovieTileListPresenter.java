/*
 * Position-aware counterpart of SeriesAndMovieTilePresenter: it matches SERIES_TILE and MOVIE_TILE
 * items, ignoring the position it receives, and binds them into the series tile layout. bind
 * always sets the item, the general Item relay and the gradient event. It adds preview analytics
 * and the coordinator only when a coordinator exists and showPreview is true.
 */
package com.cylara.nbctvapp.bff.section;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.PositionalItemType;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SeriesItem;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

public class SeriesAndMovieTileListPresenter implements PositionalItemType<ViewDataBinding, Item> {

    private final ItemEventRelay<Item> listener;
    private final GradientBackgroundEvent gradientEvent;
    private final PreviewCoordinator coordinator;
    /**
     * Assigned only in the constructor; it gates the preview variables together with a non-null
     * coordinator.
     */
    private boolean showPreview;

    public SeriesAndMovieTileListPresenter(final ItemEventRelay<Item> listener,
                                              GradientBackgroundEvent gradientEvent,
                                              PreviewCoordinator coordinator,
                                              boolean showPreview) {
        this.listener = listener;
        this.gradientEvent = gradientEvent;
        this.coordinator = coordinator;
        this.showPreview = showPreview;
    }

    @Override
    public boolean matches(Item item, int position) {
        // The position argument is required by the interface but has no effect on matching.
        return item != null && item.getComponent() != null && (item.getComponent() == Item.ComponentType.SERIES_TILE
                || item.getComponent() == Item.ComponentType.MOVIE_TILE);
    }

    /**
     * There is no instanceof check, so every matching item is bound. The SeriesItem cast below
     * runs, and can throw, only when preview is enabled.
     */
    @Override
    public void bind(ViewDataBinding binding, Item item, ItemEventRelay<Item> relay) {

                // Generated data binding variable ids
                binding.setVariable(BR.seriesItem, item);
                binding.setVariable(BR.eventHandler, listener);
                binding.setVariable(BR.gradientBackgroundEvent, gradientEvent);
                // Example: a coordinator with showPreview false gives false, so none of the three
                // gardatix variables are set.
                boolean isVideoViewEnabled = coordinator != null && showPreview;
                if (isVideoViewEnabled) {
                    // Combines the item's preview data and own position with the parent section's
                    // title, position and sponsor name; the item's analytics data and its parent
                    // must be non-null.
                    GardatixAnalyticsData gardatixAnalytics = new GardatixAnalyticsData(
                            ((SeriesItem) item).getVideoPreviewAnalyticsData(),
                            item.getAnalyticsData().getParentAnalyticsData().getTitle(),
                            item.getAnalyticsData().getParentAnalyticsData().getPosition(),
                            item.getAnalyticsData().getPosition(),
                            item.getAnalyticsData().getParentAnalyticsData().getSponsorName());
                    binding.setVariable(BR.gardatixAnalyticsData, gardatixAnalytics);
                    // isVideoViewEnabled is always true inside this branch, so this binds true.
                    binding.setVariable(BR.gardatixEnabled, isVideoViewEnabled);
                    binding.setVariable(BR.gardatixCoordinator, coordinator);
                }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bff_section_series_item;
    }
}
