/*
 * Data-binding adapters that fill the shows screen's three leanback grids: the network row, the
 * category row and the vertical grid of shows. Each list adapter creates its SelectableListAdapter
 * on the first binding and reuses it afterwards. Setup such as listeners, item types and
 * decorations therefore happens once, while later bindings only replace items. The selection
 * adapters look up that existing adapter and do nothing until the list adapter has installed it.
 * Rebinding the show list restarts the layout animation and fade-in.
 */
package com.cylara.nbctvapp.shows.bindings;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.databinding.BindingAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.SelectableListAdapter;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.Item;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.util.ScreenUtils;
import com.cylara.nbctvapp.bff.section.SeriesAndMovieTileListPresenter;
import com.cylara.nbctvapp.shows.animation.ShowsSpacingDecoration;
import com.cylara.nbctvapp.shows.binders.CategoryItemBinder;
import com.cylara.nbctvapp.shows.binders.NetworkItemBinder;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.util.List;

public class ShowsBindingAdapters {

    /**
     * Total row width is each item plus one spacing, plus the horizontal margin on both sides. For
     * example, three items of 200 px with 20 px spacing and a 40 px margin give (200 + 20) * 3 +
     * 80 = 740 px.
     */
    private static int calculateGridWidth(Context context, int itemWidth, int itemCount) {
        int padding = context.getResources().getDimensionPixelSize(R.dimen.shows_horizontal_margin);
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.shows_horizontal_spacing);
        return (itemWidth + spacing) * itemCount + (padding * 2);
    }

    /** Networks */

    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"networkItemsTv", "networkEventHandler"})
    public static void bindNetworkItems(HorizontalGridView gridView, List<BrandTileItem> networks,
                                        ItemEventRelay<BrandTileItem> eventRelay) {
        // The adapter and decoration are added only here, on the first binding, so repeated
        // bindings do not stack decorations, and a relay passed on a later binding is not applied.
        SelectableListAdapter adapter = (SelectableListAdapter) gridView.getAdapter();
        if (adapter == null) {
            adapter = new SelectableListAdapter<>();
            adapter.setListener(eventRelay);
            adapter.setCircular(true);
            adapter.setHasStableIds(true);
            adapter.addItemType(new NetworkItemBinder());
            gridView.setAdapter(adapter);

            gridView.addItemDecoration(new ShowsSpacingDecoration());
        }

        // A null list leaves the current items and width unchanged.
        if (networks != null) {
            int screenWidth = ScreenUtils.getScreenWidth(gridView.getContext());
            int itemSize = gridView.getContext().getResources().getDimensionPixelSize(R.dimen.all_shows_network_item_size);
            int size = calculateGridWidth(gridView.getContext(), itemSize, networks.size());

            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            // Rows narrower than the screen wrap to their computed width; wider ones fill the
            // parent.
            params.width = size >= screenWidth ? ViewGroup.LayoutParams.MATCH_PARENT : size;
            gridView.setLayoutParams(params);


            adapter.setItems(networks);
        }
    }

    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"selectedNetwork"})
    public static void bindSelectedNetwork(HorizontalGridView networks, BrandTileItem selectedNetwork) {
        SelectableListAdapter<BrandTileItem> adapter = (SelectableListAdapter<BrandTileItem>) networks.getAdapter();

        if (adapter != null) {
            // The index comes from equals on the adapter's items; notifyDataSetChanged then
            // redraws every tile, so both the old and the new selection update.
            int index = adapter.getItems().indexOf(selectedNetwork);
            adapter.setSelectedItem(selectedNetwork);
            networks.setSelectedPosition(index);
            adapter.notifyDataSetChanged();
        }
    }

    /** Categories */

    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"categoryItems", "categoryEventHandler"})
    public static void bindCategoryItems(HorizontalGridView gridView, List<String> networks,
                                         ItemEventRelay<String> eventRelay) {
        SelectableListAdapter adapter = (SelectableListAdapter) gridView.getAdapter();
        // Built like the network row, but without circular scrolling.
        if (adapter == null) {
            adapter = new SelectableListAdapter<>();
            adapter.setListener(eventRelay);
            adapter.setHasStableIds(true);
            adapter.addItemType(new CategoryItemBinder());
            gridView.setAdapter(adapter);

            gridView.addItemDecoration(new ShowsSpacingDecoration());
        }

        if (networks != null) {
            adapter.setItems(networks);
        }
    }

    private static void animateIn(VerticalGridView shows) {
        shows.setAlpha(0.f);
        // Fades the grid from transparent to opaque over 400 ms.
        shows.animate().alpha(1.f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(400).start();

    }

    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"selectedCategory"})
    public static void bindSelectedCategory(HorizontalGridView categories, String selectedCategory) {
        // Same steps as bindSelectedNetwork, for category strings.
        SelectableListAdapter<String> adapter = (SelectableListAdapter<String>) categories.getAdapter();

        if (adapter != null) {
            int index = adapter.getItems().indexOf(selectedCategory);
            adapter.setSelectedItem(selectedCategory);
            categories.setSelectedPosition(index);
            adapter.notifyDataSetChanged();
        }
    }

    /** All (Items) Shows */

    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"allShowsItemsTv", "showListEventHandler", "gardatixCoordinator"})
    public static void bindAllShowsItems(VerticalGridView shows, List<Item> showItems,
                                         ItemEventRelay<Item> eventRelay, PreviewCoordinator coordinator) {
        SelectableListAdapter adapter = (SelectableListAdapter) shows.getAdapter();
        if (adapter == null) {
            adapter = new SelectableListAdapter<>();

            // The preview flag is read once, when the adapter is created; later bindings keep that
            // presenter.
            adapter.addItemType(new SeriesAndMovieTileListPresenter(eventRelay, null,
                    coordinator, LaunchDarklyManager2.isPreviewShowEnabled()));

            adapter.setListener(eventRelay);
            shows.setAdapter(adapter);

            // Sets 27 dp between rows; an alignment offset of 100 places each item's alignment
            // point at its bottom edge.
            shows.setVerticalSpacing((int) ScreenUtils.dpToPx(27.f, shows.getContext()));
            shows.setItemAlignmentOffsetPercent(100);
        }
        if (showItems != null) {
            adapter.setItems(showItems);
            // The first item is selected only when one exists, but focus and grid selection reset
            // to position 0 on every non-null list, even an empty one.
            if (!showItems.isEmpty()) {
                adapter.setSelectedItem(showItems.get(0));
            }
            adapter.setFocusedPosition(0);
            shows.setSelectedPosition(0);
            runLayoutAnimation(shows);
        }
    }

    private static void runLayoutAnimation(VerticalGridView shows) {
        // Loads the shows layout animation and rebinds all children so it applies to the new
        // items. It then schedules the animation for the next layout and fades the grid in.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(shows.getContext(), R.anim.layout_animation_shows);


        shows.setLayoutAnimation(controller);
        shows.getAdapter().notifyDataSetChanged();
        shows.scheduleLayoutAnimation();

        animateIn(shows);
    }

    /**
     * Same as bindSelectedCategory, under the name the shows layout's binding calls.
     */
    public static void setSelectedTitle(HorizontalGridView categories, String selectedCategory) {
        bindSelectedCategory(categories, selectedCategory);
    }
}
