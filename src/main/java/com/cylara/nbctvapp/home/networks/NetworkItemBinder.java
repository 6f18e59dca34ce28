/*
 * Binds brand tiles in a list: matches accepts only BrandTileItem, getLayoutId names the networks
 * row layout, and bind fills the row's binding variables. The event handler it binds is the relay
 * given to the constructor. Preview analytics variables are added only when a PreviewCoordinator
 * exists and analytics were enabled at construction.
 */
package com.cylara.nbctvapp.home.networks;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyItemType;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.Item;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

public class NetworkItemBinder implements LegacyItemType<ViewDataBinding, Item> {

    private ItemEventRelay<BrandTileItem> listAdapter;
    private GradientBackgroundEvent backgroundEvent;
    private final PreviewCoordinator tracker;
    private boolean analyticsEnabled;

    public NetworkItemBinder(ItemEventRelay<BrandTileItem> listAdapter,  GradientBackgroundEvent backgroundEvent,
                             PreviewCoordinator previewTracker, boolean analyticsEnabled) {
        this.listAdapter = listAdapter;
        this.backgroundEvent = backgroundEvent;
        this.tracker = previewTracker;
        this.analyticsEnabled = analyticsEnabled;
    }

    @Override
    public boolean matches(Item forItem) {
        return forItem instanceof BrandTileItem;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, ItemEventRelay<Item> itemEventRelay, int position) {

        binding.setVariable(BR.item,item);
        binding.setVariable(BR.eventHandler,listAdapter);
        binding.setVariable(BR.gradientBackgroundEvent,backgroundEvent);

        // Both conditions must hold; a null coordinator turns analytics off even when the flag is
        // true.
        boolean isAnalyticsEnabled = tracker != null && analyticsEnabled;
        if (isAnalyticsEnabled) {
            // The cast relies on bind being called only for items that matches accepted. The
            // analytics data joins the tile's preview data with, in order, the parent title, the
            // parent position, the item's own position and the parent sponsor name.
            binding.setVariable(BR.gardatixAnalyticsData, new GardatixAnalyticsData(((BrandTileItem)item).getVideoPreviewAnalyticsData(),
                    item.getAnalyticsData().getParentAnalyticsData().getTitle(), item.getAnalyticsData().getParentAnalyticsData().getPosition(),
                    item.getAnalyticsData().getPosition(), item.getAnalyticsData().getParentAnalyticsData().getSponsorName()));
            binding.setVariable(BR.gardatixEnabled, true);
            binding.setVariable(BR.gardatixCoordinator, tracker);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_networks;
    }

}
