/*
 * Binds VIDEO_TILE items into the bff_section_video_item layout and is the video binder that
 * HorizontalSectionAdapters registers. bind fills the layout only for VideoItem instances. It
 * takes access state from OutOfPackageUtils and the click relay and gradient event from the
 * constructor. Preview analytics come from the parent data that applyShelfAnalytics attaches, and
 * are added only when a coordinator exists and previews are enabled.
 */
package com.cylara.nbctvapp.bff.section2;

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

public class VideoTileBinder implements LegacyItemType<ViewDataBinding, Item> {

    private final PreviewCoordinator trackingHandler;
    private final GradientBackgroundEvent gradientEvent;
    /**
     * Relay bound as eventHandler on every tile; the relay passed into bind is not used for this.
     */
    private final ItemEventRelay<VideoItem> sectionItems;
    private boolean previewEnabled;
    private final BffViewModel viewModel;


    public VideoTileBinder(ItemEventRelay<VideoItem> sectionItems,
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

        // Items that pass matches but are not VideoItem instances are left unbound by this call.
        if (event instanceof VideoItem) {
            VideoTile videoTile = ((VideoItem) event).getVideoTile();
            // The result of isTileAccessible, held as showLock, feeds both isBrandInPackage and
            // the text alpha, so the two stay consistent.
            boolean showLock = OutOfPackageUtils.isTileAccessible(videoTile.getResourceId(), videoTile.isInWatchedState(), videoTile.isLocked());
            item.setVariable(BR.videoItem, event);
            item.setVariable(BR.isBrandInPackage, showLock);
            item.setVariable(BR.eventHandler, sectionItems);
            item.setVariable(BR.image, resolveTile(((VideoItem) event)));
            item.setVariable(BR.textOpacity, OutOfPackageUtils.getAlphaForState(showLock));
            // A null view model gives false; otherwise this is true only for TITLE pages.
            item.setVariable(BR.isShowHome, viewModel != null && Page.PageType.TITLE.equals(viewModel.getPageType()));

            // The parent title, position and sponsor come from the analytics parent that
            // applyShelfAnalytics sets, and the tile position comes from the item's own analytics.
            // When the coordinator is null or previews are off, none of the three gardatix
            // variables is set.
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

            item.setVariable(BR.gradientBackgroundEvent, gradientEvent);
        }
    }

    /**
     * Builds the tile image from the whole VideoItem through OutOfPackageUtils.
     */
    private BffImage resolveTile(VideoItem tileItem) {
        return OutOfPackageUtils.createTileImage(tileItem);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bff_section_video_item;
    }
}
