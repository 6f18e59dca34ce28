/*
 * Data binding adapters that build and refresh three lists: horizontal selectable rows of networks
 * and of category strings, and a grid of show tiles. Each list setter creates its adapter, layout
 * manager and spacing decoration the first time it sees a RecyclerView with no adapter and reuses
 * them afterwards, so the selection setters act only after the matching list setter has run. The
 * grid refreshes with a layout animation plus a fade, and a separate adapter slides an underline
 * in or hides it.
 */
package com.cylara.commonui.components.ui.allshows.binding;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.AnimRes;
import com.cylara.commonui.CommonDimens;
import com.cylara.commonui.IntegerRes;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyListAdapter;
import com.cylara.commonui.adapters.SelectableListAdapter;
import com.cylara.commonui.components.ui.allshows.adapter.CategoryAdapter;
import com.cylara.commonui.components.ui.allshows.adapter.NetworkAdapter;
import com.cylara.commonui.components.ui.allshows.helper.ShowsItemDecoration;
import com.cylara.commonui.components.ui.allshows.helper.ShowsTilesVerticalSpaceItemDecoration;
import com.cylara.commonui.components.ui.bffcomponent.adapter.SeriesItemTypeAdapter;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SeriesItem;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ShowsBinding {
  @BindingAdapter("selectedNetwork")
  public static void setSelectedNetwork(final RecyclerView recyclerView, final BrandTileItem item) {
    // The layout manager cast relies on the horizontal LinearLayoutManager installed by
    // setNetworkItems.
    final SelectableListAdapter adapter = (SelectableListAdapter) recyclerView.getAdapter();
    if (adapter != null) {
      final int pos = adapter.getItems().indexOf(item);
      adapter.setSelectedItem(item);
      final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
      final int circleDiameter = recyclerView.getContext().getResources().getDimensionPixelSize(CommonDimens.network_circle_diameter);
      // The offset centres the chosen circle: a 1080-pixel list and a 200-pixel circle give 540 -
      // 100 = 440 pixels from the start edge.
      linearLayoutManager.scrollToPositionWithOffset(pos, recyclerView.getWidth() / 2 - circleDiameter / 2);
      adapter.notifyDataSetChanged();
    }
  }

  @BindingAdapter(value = {"networkItems", "networkEventHandler"})
  public static void setNetworkItems(final RecyclerView recyclerView, final List<BrandTileItem> items, final ItemEventRelay<BrandTileItem> adapterEventHandler) {
    SelectableListAdapter<BrandTileItem> adapter = (SelectableListAdapter<BrandTileItem>) recyclerView.getAdapter();
    // Setup runs only on the first call, so the handler, layout manager and decoration are applied
    // once; later calls only replace the items and never swap the handler.
    if (adapter == null) {
      adapter = new SelectableListAdapter<>();
      adapter.setListener(adapterEventHandler);
      adapter.setSelectOnFocus(true);
      // setHasStableIds has to run before setAdapter, because RecyclerView rejects the change once
      // the adapter has observers.
      adapter.setHasStableIds(true);
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
      adapter.addItemType(new NetworkAdapter());
      recyclerView.setAdapter(adapter);
      final int horizontalSpacing = recyclerView.getContext().getResources().getDimensionPixelSize(CommonDimens.network_horizontal_spacing);
      recyclerView.addItemDecoration(new ShowsItemDecoration(horizontalSpacing));
    }
    // Null items leave the current list shown.
    if (items != null) {
      adapter.setItems(items);
      adapter.notifyDataSetChanged();
    }
  }

  @BindingAdapter(value = {"showItems", "showListEventHandler"})
  public static void setShowItems(final RecyclerView recyclerView, final List<Item> items, final ItemEventRelay<SeriesItem> adapterEventHandler) {
    LegacyListAdapter<Item> adapter = (LegacyListAdapter<Item>) recyclerView.getAdapter();
    if (adapter == null) {
      adapter = new LegacyListAdapter<>();
      // The handler goes into the item type rather than onto the adapter, and the column count
      // comes from an integer resource.
      adapter.addItemType(new SeriesItemTypeAdapter(adapterEventHandler));
      final int gridColumns = recyclerView.getContext().getResources().getInteger(IntegerRes.all_shows_grid_columns);
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), gridColumns));
      recyclerView.addItemDecoration(new ShowsTilesVerticalSpaceItemDecoration());
      recyclerView.setAdapter(adapter);
    }
    if (items != null) {
      // Unlike the selectable rows, new items go through setFilteredItems and are shown with the
      // layout animation and fade instead of a bare notify.
      adapter.setFilteredItems(items);
      animateShowsList(recyclerView);
    }
  }

  private static void animateFadeIn(final RecyclerView view) {
    // Alpha is forced to zero first so every refresh fades from invisible to opaque over 400 ms.
    view.setAlpha(0);
    view.animate().alpha(1).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(400).start();
  }

  @BindingAdapter(value = {"categoryItems", "categoryEventHandler"})
  public static void setCategoryItems(final RecyclerView recyclerView, final List<String> items, final ItemEventRelay<String> adapterEventHandler) {
    SelectableListAdapter<String> adapter = (SelectableListAdapter<String>) recyclerView.getAdapter();
    if (adapter == null) {
      adapter = new SelectableListAdapter<>();
      adapter.setListener(adapterEventHandler);
      adapter.setSelectOnFocus(true);
      adapter.setHasStableIds(true);
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
      adapter.addItemType(new CategoryAdapter());
      recyclerView.setAdapter(adapter);
      // Categories reuse the network spacing dimension and decoration.
      final int horizontalSpacing = recyclerView.getContext().getResources().getDimensionPixelSize(CommonDimens.network_horizontal_spacing);
      recyclerView.addItemDecoration(new ShowsItemDecoration(horizontalSpacing));
    }
    if (items != null) {
      adapter.setItems(items);
      adapter.notifyDataSetChanged();
    }
  }

  @BindingAdapter("selectedCategory")
  public static void setSelectedCategory(final RecyclerView recyclerView, final String category) {
    final SelectableListAdapter adapter = (SelectableListAdapter) recyclerView.getAdapter();
    if (adapter != null) {
      // Unlike the network row, selecting a category only rebinds the items and does not scroll.
      adapter.setSelectedItem(category);
      adapter.notifyDataSetChanged();
    }
  }

  private static void animateShowsList(final RecyclerView recyclerView) {
    final LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), AnimRes.layout_animation_shows);
    recyclerView.setLayoutAnimation(animationController);
    // Notifying before scheduleLayoutAnimation lets the next layout pass rebind the new items and
    // play the item animation on them alongside the fade.
    recyclerView.getAdapter().notifyDataSetChanged();
    recyclerView.scheduleLayoutAnimation();
    animateFadeIn(recyclerView);
  }

  @BindingAdapter("animateUnderline")
  public static void setAnimateUnderline(final View underline, final boolean animate) {
    if (underline != null) {
      // Clearing first stops a slide still in progress before visibility changes.
      underline.clearAnimation();
      if (!animate) {
        underline.setVisibility(View.GONE);
      } else {
        underline.setVisibility(View.VISIBLE);

        // Slides from one parent width left of its place to its place, with no vertical movement.
        final Animation animation = new TranslateAnimation(
          Animation.RELATIVE_TO_PARENT, -1.00f, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
          Animation.RELATIVE_TO_PARENT, 0);

        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());
        // setAnimation attaches the animation without starting it explicitly; it plays as the view
        // next draws.
        underline.setAnimation(animation);
      }
    }
  }
}
