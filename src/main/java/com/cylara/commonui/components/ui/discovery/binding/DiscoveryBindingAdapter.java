package com.cylara.commonui.components.ui.discovery.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.SelectableListAdapter;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.VideoStoryItem;
import com.uicentric.uicvideoplayer.ui.ExoPlayerVideoView;

import java.util.ArrayList;

import app.player.preview.state.PlayerStateHolder;

/**
 * Binding adapters for the discovery screen: its carousel of items and each tile's video preview.
 */
public final class DiscoveryBindingAdapter {

    private DiscoveryBindingAdapter() {
    }

    /**
     * The adapter and its scroll listener are made on the first bind; every bind sets the items
     * and, on the first load, moves to the given index without animation.
     */
    @BindingAdapter({"itemClickRelay", "carouselItems", "carouselIndex", "playerState", "pageChangeCallback", "consumeFirstLoad"})
    public static void bindCarouselItems(CarouselRecyclerView carouselView, ItemEventRelay<Item> itemClickRelay,
                                         ArrayList<Item> items, int index, PlayerStateHolder player,
                                         CarouselScrollListener.OnPageChangeCallback pageChangeCallback,
                                         boolean firstLoad) {
        // A null list leaves the carousel as it is.
        if (items == null) return;

        // Any adapter already set must be a SelectableListAdapter, or this cast fails.
        SelectableListAdapter<Item> adapter = (SelectableListAdapter<Item>) carouselView.getAdapter();
        if (adapter == null) {
            adapter = new SelectableListAdapter<>();
            adapter.setListener(itemClickRelay);
            carouselView.setAdapter(adapter);
            // The layout manager must be a LinearLayoutManager. The item count is taken on the
            // first bind only, and the listener is never recreated, so later lists of a different
            // size do not reach it.
            CarouselScrollListener scrollListener = new CarouselScrollListener((LinearLayoutManager) carouselView.getLayoutManager(), items.size());
            // The click relay and page callback are also fixed at the first bind; later values are
            // not applied.
            scrollListener.setOnPageChangeCallback(pageChangeCallback);
            carouselView.addOnScrollListener(scrollListener);
        }
        // Items are set before scrolling, so the target index exists.
        adapter.setItems(items);
        if (firstLoad) {
            // Jump without animation, once only: firstLoad is true on the first bind alone.
            carouselView.scrollToItem(index, false);
        }
    }

    /**
     * A playing tile gets the shared preview player and shows its media controls over the video;
     * otherwise the player is taken off the view and the info layout shows.
     */
    @BindingAdapter({"playerState", "infoLayout", "mediaController", "playing", "videoStoryTile"})
    public static void bindVideoPreview(ExoPlayerVideoView videoView, PlayerStateHolder playerState,
                                        ConstraintLayout infoLayout, ConstraintLayout mediaController,
                                        boolean playing, VideoStoryItem videoStoryItem) {
        // A null player state counts as not playing.
        if (playing && playerState != null) {
            videoView.setPlayer(playerState.getPlayer());
            videoView.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.GONE);
            mediaController.setVisibility(View.VISIBLE);
        } else {
            // Detaching the player from a tile that is not playing means only the playing tile
            // shows it.
            videoView.setPlayer(null);
            videoView.setVisibility(View.GONE);
            infoLayout.setVisibility(View.VISIBLE);
            mediaController.setVisibility(View.GONE);
        }
    }
}
