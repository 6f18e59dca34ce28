/*
 * Binds video tiles to the video item layout. For each VideoItem it asks OutOfPackageUtils whether
 * the tile is accessible, based on its resource id, watched state and lock flag. It then sets the
 * item, the accessibility flag with its matching alpha, the constructor's relay, the tile image
 * and the page flags as layout variables. The view model given at construction is read only to
 * tell whether the page is a title page.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyItemType;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

public class VideoItemTypeAdapter implements LegacyItemType<ViewDataBinding, Item>  {

    private final ItemEventRelay<VideoItem> videoEventHandler;
    private final BffViewModel viewModel;

    public VideoItemTypeAdapter(ItemEventRelay<VideoItem> videoEventHandler, BffViewModel viewModel) {
        this.videoEventHandler = videoEventHandler;
        // viewModel may be null, since SectionItemsBindingAdapter passes it through unchecked;
        // bind tests it before use.
        this.viewModel = viewModel;
    }

    @Override
    public boolean matches(Item item) {
        return item.getComponent() == Item.ComponentType.VIDEO_TILE;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, ItemEventRelay<Item> itemEventRelay, int position) {
        if (item instanceof VideoItem){
            VideoItem videoItem = (VideoItem) item;
            VideoTile tile = videoItem.getVideoTile();
            // getVideoTile() must not return null here; the tile's accessibility drives both the
            // isAccessible and alpha variables below.
            boolean isAccessible = OutOfPackageUtils.isTileAccessible(tile.getResourceId(), tile.isInWatchedState(), tile.isLocked());
            binding.setVariable(BindingVariables.videoItem, item);
            binding.setVariable(BindingVariables.isAccessible, isAccessible);
            binding.setVariable(BindingVariables.eventHandler, videoEventHandler);
            binding.setVariable(BindingVariables.tileImage, createTileImage(videoItem));
            binding.setVariable(BindingVariables.alpha, OutOfPackageUtils.getAlphaForState(isAccessible));
            // False when there is no view model or its page type is not TITLE; equals is called on
            // the constant, so a null page type also yields false.
            binding.setVariable(BindingVariables.isTitlePage, viewModel != null && Page.PageType.TITLE.equals(viewModel.getPageType()));
            // Video tiles are bound unselected by this adapter.
            binding.setVariable(BindingVariables.isSelected, false);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.bff_section_video_item;
    }


    private BffImage createTileImage(VideoItem videoItem) {
        return OutOfPackageUtils.createTileImage(videoItem);
    }

}
