/*
 * Binds video story tiles to their layout and prepares each tile's root view as a shared-element
 * transition source. Binding wraps the item and its position in an AdapterItem that also holds the
 * root view, and gives the root a transition name unique to the story's video id. It then sets the
 * item, its watched flag, the AdapterItem and the constructor's relay as layout variables.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyItemType;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.VideoStoryItem;

public class VideoStoryItemTypeAdapter implements LegacyItemType<ViewDataBinding, Item> {

    private final ItemEventRelay<VideoStoryItem> eventHandler;

    /**
     * The constructor is package-private, so only classes in this package, such as
     * SectionItemsBindingAdapter, create this type.
     */
    VideoStoryItemTypeAdapter(ItemEventRelay<VideoStoryItem> eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public boolean matches(Item item) {
        return item.getComponent() == Item.ComponentType.VIDEO_STORY_TILE;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, ItemEventRelay<Item> itemEventRelay, int position) {
        if (item instanceof VideoStoryItem) {
            View tileImage = binding.getRoot();
            VideoStoryItem videoStoryItem = (VideoStoryItem) item;
            AdapterItem<VideoStoryItem> adapterItem = new AdapterItem<>(videoStoryItem, position);
            adapterItem.setView(tileImage);
            // For a video id of 42 the name is MOBILE_DISCOVERY_SHARED_ELEMENT_TRANSITION_42; a
            // destination view must carry the same name for the shared-element transition to pair
            // with this tile.
            String transitionName = "MOBILE_DISCOVERY_SHARED_ELEMENT_TRANSITION_" + videoStoryItem.getVideoStoryTile().getVideoId();
            timber.log.Timber.d("Transition name is : %s", transitionName);
            ViewCompat.setTransitionName(tileImage, transitionName);
            binding.setVariable(BindingVariables.videoStoryItem, item);
            binding.setVariable(BindingVariables.isWatched, videoStoryItem.getVideoStoryTile().isWatched());
            binding.setVariable(BindingVariables.adapterItem, adapterItem);
            binding.setVariable(BindingVariables.eventHandler, eventHandler);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.bff_section_video_story_item;
    }
}
