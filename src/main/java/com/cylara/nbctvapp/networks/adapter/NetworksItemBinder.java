/*
 * Binds brand tiles into the list_item_networks layout for a SelectableListAdapter. matches
 * accepts only BrandTileItem, and bind pushes the item, the constructor's listener and the
 * gradient event into binding variables. When a preview coordinator exists and previews are
 * switched on, it also looks up a preview response and builds analytics data for it.
 * gardatixEnabled is true only if a preview URL is available.
 */
package com.cylara.nbctvapp.networks.adapter;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.PositionalItemType;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import app.cache.model.VideoResponse;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.Item;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

public class NetworksItemBinder implements PositionalItemType<ViewDataBinding, Item> {

    /**
     * Bound as the eventHandler variable for every tile.
     */
    private ItemEventRelay<BrandTileItem> itemListener;
    private GradientBackgroundEvent gradientEvent;
    private final PreviewCoordinator previewHelper;
    private boolean showPreview;

    public NetworksItemBinder(ItemEventRelay<BrandTileItem> itemListener, GradientBackgroundEvent gradientEvent,
                              PreviewCoordinator previewCoordinator, boolean showPreview) {
        this.itemListener = itemListener;
        this.gradientEvent = gradientEvent;
        this.previewHelper = previewCoordinator;
        this.showPreview = showPreview;

    }

    @Override
    public boolean matches(Item item, int position) {
        return item instanceof BrandTileItem;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, Item item, ItemEventRelay<Item> itemEventRelay) {

        viewDataBinding.setVariable(BR.item, item);

        viewDataBinding.setVariable(BR.eventHandler, itemListener);

        viewDataBinding.setVariable(BR.gradientBackgroundEvent, gradientEvent);

        // Previews need both a non-null coordinator and the flag; if either is missing, no preview
        // response or preview analytics is set.
        boolean isPreviewFlag = previewHelper != null && showPreview;

        VideoResponse videoPreviewResponse = null;

        if (isPreviewFlag) {

            videoPreviewResponse = previewHelper.getPreviewResponseForItem(item);

            if (videoPreviewResponse != null)
                viewDataBinding.setVariable(BR.gardatixResponse, videoPreviewResponse);

            // The cast relies on matches having accepted this item as a BrandTileItem.
            BrandTileItem brandItem = (BrandTileItem) item;
            // The analytics data uses the parent's position and sponsor name plus the item's own
            // position, with an empty string as the second argument.
            GardatixAnalyticsData gardatixAnalyticsData = new GardatixAnalyticsData(
                    brandItem.getVideoPreviewAnalyticsData(), "",
                    item.getAnalyticsData().getParentAnalyticsData().getPosition(),
                    item.getAnalyticsData().getPosition(),
                    item.getAnalyticsData().getParentAnalyticsData().getSponsorName()
            );
            viewDataBinding.setVariable(BR.gardatixAnalyticsData, gardatixAnalyticsData);

        }

        // True only when previews are on, a response was found and it carries a preview URL; it is
        // set on every bind, so a rebound tile without a preview gets false.
        viewDataBinding.setVariable(BR.gardatixEnabled, (isPreviewFlag && videoPreviewResponse != null && videoPreviewResponse.getPreviewUrl() != null));
        // Set even when null, so the layout receives the coordinator value either way.
        viewDataBinding.setVariable(BR.gardatixCoordinator, previewHelper);

    }


    @Override
    public int getLayoutId() {
        return R.layout.list_item_networks;
    }
}
