/*
 * Binds one video-tile item into the movie-page smart tile layout, for a list adapter that calls
 * matches first and then bind. bind reads the item's VideoTile and derives one accessibility flag
 * from its resource id, watched state and lock state. That flag goes to the layout both directly
 * and as a text alpha. Preview analytics and the preview coordinator are bound only when a
 * coordinator was supplied and showPreview is true. The gradient event is bound on every VideoItem
 * bind.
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

public class MovieVideoTilePresenter implements LegacyItemType<ViewDataBinding, Item> {

    private final ItemEventRelay<VideoItem> listener;
    private final PreviewCoordinator coordinator;
    /**
     * Assigned only in the constructor; together with a non-null coordinator it decides whether
     * bind sets the three preview variables.
     */
    private boolean showPreview;
    private final GradientBackgroundEvent gradientEvent;

    public MovieVideoTilePresenter(final ItemEventRelay<VideoItem> listener,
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
        // Matching looks only at the component type; bind also checks the runtime class, so a
        // VIDEO_TILE item that is not a VideoItem matches but leaves the binding untouched.
        return item != null && item.getComponent() != null && item.getComponent() == Item.ComponentType.VIDEO_TILE;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, ItemEventRelay<Item> relay, int position) {
        if (item instanceof VideoItem) {
            VideoItem videoItem = (VideoItem) item;
            VideoTile tile = videoItem.getVideoTile();
            // getVideoTile must return non-null here, because its accessors are called without a
            // check. The one flag feeds both isBrandInPackage and textOpacity below, so the two
            // always agree for a tile.
            boolean isTileAvailable = OutOfPackageUtils.isTileAccessible(tile.getResourceId(), tile.isInWatchedState(), tile.isLocked());
            // Generated data binding variable ids
            binding.setVariable(BR.videoItem, item);
            binding.setVariable(BR.isBrandInPackage, isTileAvailable);
            binding.setVariable(BR.eventHandler, listener);
            binding.setVariable(BR.image, videoTileInfo(videoItem));
            binding.setVariable(BR.textOpacity, OutOfPackageUtils.getAlphaForState(isTileAvailable));
            // When this branch is skipped, gardatixAnalyticsData, gardatixEnabled and
            // gardatixCoordinator keep whatever values the binding already held.
            if (coordinator != null && showPreview) {
                // The parent title, position and sponsor come from the analytics that
                // SmartTilePresenter links to the video item before the row binds; an item without
                // analytics data or parent would throw here.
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
     * Builds the tile image from the whole item through OutOfPackageUtils rather than from the
     * tile alone.
     */
    private BffImage videoTileInfo(VideoItem item) {
        return OutOfPackageUtils.createTileImage(item);
    }

    @Override
    public int getLayoutId() {
        // Movie-page layout; VideoTilePresenter matches the same component type but returns the
        // general smart tile layout.
        return R.layout.bff_movie_smart_tile_video_item;
    }
}
