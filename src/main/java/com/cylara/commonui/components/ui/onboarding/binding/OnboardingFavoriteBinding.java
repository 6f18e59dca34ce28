/*
 * Binding adapter that fills the onboarding favorites grid with a legacy list adapter. First bind
 * sets up a fixed-size grid using the all-shows column count and vertical spacing; each bind with
 * a non-empty item list sets the filtered items and animates the rows in with a fade.
 */
package com.cylara.commonui.components.ui.onboarding.binding;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.AnimRes;
import com.cylara.commonui.IntegerRes;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyListAdapter;
import com.cylara.commonui.components.ui.allshows.helper.ShowsTilesVerticalSpaceItemDecoration;
import com.cylara.commonui.components.ui.onboarding.adapter.OnboardingFavoriteAdapter;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SeriesItem;

import java.util.List;

public class OnboardingFavoriteBinding {
    @BindingAdapter({"onboardingShowItems", "favoriteListEventHandler"})
    public static void bindFavorites(RecyclerView recyclerView, List<Item> items, ItemEventRelay<SeriesItem> eventHandler) {
        LegacyListAdapter adapter = (LegacyListAdapter) recyclerView.getAdapter();

        // Setup runs only when no adapter is attached, so the decoration is added once per view.
        if (adapter == null) {
            adapter = new LegacyListAdapter();
            adapter.addItemType(new OnboardingFavoriteAdapter(eventHandler));
            final int showsPerRow = recyclerView.getContext().getResources().getInteger(IntegerRes.all_shows_grid_columns);


            // Fixed size tells RecyclerView that item changes do not resize the view itself.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), showsPerRow));
            recyclerView.addItemDecoration(new ShowsTilesVerticalSpaceItemDecoration());
            recyclerView.setAdapter(adapter);
        }

        // Null or empty lists change nothing: no items are set, no notify runs and no animation
        // plays.
        if (items != null && items.size() > 0) {
            // The rows refresh through the notify inside animateIn, not through any call here.
            adapter.setFilteredItems(items);
            animateIn(recyclerView);
        }
    }


    private static void fadeIn(RecyclerView recyclerView) {
        // Alpha is reset to zero so the 400 ms fade always starts from invisible.
        recyclerView.setAlpha(0);
        recyclerView.animate().alpha(1).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(400).start();
    }

    private static void animateIn(RecyclerView recyclerView) {
        // Uses the shows layout animation rather than the onboarding category one.
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), AnimRes.layout_animation_shows));
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
        fadeIn(recyclerView);
    }
}
