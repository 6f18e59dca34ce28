/*
 * Binds shelf video-tile items into the bff_section_video_item layout through data binding
 * variables. matches accepts only items whose component is VIDEO_TILE. bind fills the layout only
 * for VideoItem instances. It takes the access state from OutOfPackageUtils and the click relay
 * and gradient event from the constructor. It adds preview analytics only when a
 * PreviewCoordinator is present and previews are enabled.
 */
package com.cylara.nbctvapp.bff.section;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyItemType;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

public class ShelfVideoTileBinder implements LegacyItemType<ViewDataBinding, Item> {

    private final PreviewCoordinator trackingHandler;
    private final GradientBackgroundEvent gradientEvent;
    /**
     * Relay bound as the layout's eventHandler on every tile; the relay passed into bind is not
     * used for this.
     */
    private final ItemEventRelay<VideoItem> sectionItems;
    /**
     * Set at construction and, together with a non-null trackingHandler, it gates every preview
     * analytics variable set in bind.
     */
    private boolean previewEnabled;
    private final BffViewModel viewModel;

    public ShelfVideoTileBinder(ItemEventRelay<VideoItem> sectionItems,
                                PreviewCoordinator trackingHandler,
                                boolean previewEnabled, GradientBackgroundEvent gradientEvent, BffViewModel viewModel) {
        this.sectionItems = sectionItems;
        this.trackingHandler = trackingHandler;
        this.previewEnabled = previewEnabled;
        this.gradientEvent = gradientEvent;
        this.viewModel = viewModel;
    }

    @Override
    public boolean matches(Item event) {
        return event != null
                && event.getComponent() != null
                && event.getComponent() == Item.ComponentType.VIDEO_TILE;
    }

    @Override
    public void bind(ViewDataBinding item, Item event, ItemEventRelay<Item> relay, int position) {

        // Items that pass matches but are not VideoItem instances leave the binding untouched, so
        // none of its variables are set by this call.
        if (event instanceof VideoItem) {
            VideoTile videoTile = ((VideoItem) event).getVideoTile();
            // The result of isTileAccessible is kept as showLock and drives both isBrandInPackage
            // and the text alpha below, so those two values always come from the same check.
            boolean showLock = OutOfPackageUtils.isTileAccessible(videoTile.getResourceId(),
                    videoTile.isInWatchedState(), videoTile.isLocked());
            item.setVariable(BR.videoItem, event);
            item.setVariable(BR.isBrandInPackage, showLock);
            item.setVariable(BR.eventHandler, sectionItems);

            // Both conditions must hold; otherwise none of the three gardatix variables is set.
            // The title, shelf position and sponsor come from the parent analytics data attached
            // to the item, and the tile's own position comes from its analytics data.
            if (trackingHandler != null && previewEnabled) {
                item.setVariable(BR.gardatixAnalyticsData,
                        new GardatixAnalyticsData(((VideoItem) event).getVideoPreviewAnalyticsData(),
                                event.getAnalyticsData().getParentAnalyticsData().getTitle(),
                                event.getAnalyticsData().getParentAnalyticsData().getPosition(),
                                event.getAnalyticsData().getPosition(),
                                event.getAnalyticsData().getParentAnalyticsData().getSponsorName()));
                item.setVariable(BR.gardatixEnabled, true);
                item.setVariable(BR.gardatixCoordinator, trackingHandler);
            }

            item.setVariable(BR.image, resolveTile(((VideoItem) event)));
            item.setVariable(BR.textOpacity, OutOfPackageUtils.getAlphaForState(showLock));
            item.setVariable(BR.gradientBackgroundEvent, gradientEvent);
            // True only when a view model exists and its page type equals TITLE; a null view model
            // gives false.
            item.setVariable(BR.isShowHome, viewModel != null && Page.PageType.TITLE.equals(viewModel.getPageType()));
        }
    }

    /**
     * Builds the image from the whole VideoItem through OutOfPackageUtils, not from the VideoTile
     * alone.
     */
    private BffImage resolveTile(VideoItem tileItem) {

        return OutOfPackageUtils.createTileImage(tileItem);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bff_section_video_item;
    }
}
