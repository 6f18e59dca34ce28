/*
 * Binds a VIDEO_TILE item into the general smart tile video layout; SmartTileBindingAdapter picks
 * it for any page that is not a movie page. bind derives one accessibility flag from the tile's
 * resource id, watched state and lock state. It binds the item, that flag, the video relay, a tile
 * image and the matching text alpha. Preview analytics and the coordinator follow only when a
 * coordinator exists and showPreview is true, and the gradient event is bound last in every case.
 */
package com.cylara.nbctvapp.bff.section;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyItemType;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

public class VideoTilePresenter implements LegacyItemType<ViewDataBinding, Item> {

    private final ItemEventRelay<VideoItem> listener;
    private final PreviewCoordinator coordinator;
    /**
     * Assigned only in the constructor; combined with a non-null coordinator it controls the
     * preview variables.
     */
    private boolean showPreview;
    private final GradientBackgroundEvent gradientEvent;

    public VideoTilePresenter(final ItemEventRelay<VideoItem> listener,
                              PreviewCoordinator coordinator,
                              boolean showPreview,
                              GradientBackgroundEvent gradientEvent) {

        this.listener = listener;
        this.coordinator = coordinator;
        this.showPreview = showPreview;
        this.gradientEvent = gradientEvent;
    }

    @Override
    public boolean matches(Item item) {
        // Matching uses only the component type; bind also requires a VideoItem, so any other
        // class matches but binds nothing.
        return item != null && item.getComponent() != null && item.getComponent() == Item.ComponentType.VIDEO_TILE;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, ItemEventRelay<Item> relay, int position) {
        if (item instanceof VideoItem) {
            VideoItem videoItem = (VideoItem) item;
            // The video tile must be non-null, because its accessors are called directly.
            VideoTile tile = videoItem.getVideoTile();
            // This single flag drives both isBrandInPackage and textOpacity, so a dimmed text
            // state always accompanies an inaccessible tile.
            boolean isTileAvailable = OutOfPackageUtils.isTileAccessible(tile.getResourceId(), tile.isInWatchedState(), tile.isLocked());
            // Generated data binding variable ids
            binding.setVariable(BR.videoItem, item);
            binding.setVariable(BR.isBrandInPackage, isTileAvailable);
            binding.setVariable(BR.eventHandler, listener);
            binding.setVariable(BR.image, videoTileInfo(videoItem));
            binding.setVariable(BR.textOpacity, OutOfPackageUtils.getAlphaForState(isTileAvailable));
            // When preview is off or no coordinator exists, the three gardatix variables are not
            // touched and keep their earlier values.
            if (coordinator != null && showPreview) {
                // The parent fields come from the section analytics that SmartTilePresenter
                // attaches to the video item; missing analytics data or a missing parent would
                // throw here.
                binding.setVariable(BR.gardatixAnalyticsData, new GardatixAnalyticsData(
                        videoItem.getVideoPreviewAnalyticsData(),
                        item.getAnalyticsData().getParentAnalyticsData().getTitle(),
                        item.getAnalyticsData().getParentAnalyticsData().getPosition(),
                        item.getAnalyticsData().getPosition(),
                        item.getAnalyticsData().getParentAnalyticsData().getSponsorName()));
                binding.setVariable(BR.gardatixEnabled, true);
                binding.setVariable(BR.gardatixCoordinator, coordinator);
            }
            binding.setVariable(BR.gradientBackgroundEvent, gradientEvent);
        }
    }

    /**
     * Builds the tile image from the whole item through OutOfPackageUtils.
     */
    private BffImage videoTileInfo(VideoItem item) {
        return OutOfPackageUtils.createTileImage(item);
    }

    @Override
    public int getLayoutId() {
        // General smart tile layout; movie pages use MovieVideoTilePresenter's layout instead.
        return R.layout.bff_smart_tile_video_item;
    }
}
