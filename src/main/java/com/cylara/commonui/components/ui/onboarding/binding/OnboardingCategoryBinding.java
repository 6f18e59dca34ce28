/*
 * Binding adapter that fills the onboarding category grid. First bind sets up a grid layout, the
 * category item type and spacing decoration; each bind with a non-empty shelf section swaps in its
 * items and plays a layout animation with a fade-in.
 */
package com.cylara.commonui.components.ui.onboarding.binding;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.AnimRes;
import com.cylara.commonui.CommonDimens;
import com.cylara.commonui.IntegerRes;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.SelectableListAdapter;
import com.cylara.commonui.components.ui.onboarding.adapter.OnboardingCategoryAdapter;
import com.cylara.commonui.widgets.GridSpacingDecoration;
import com.cylara.data.model.api.bff.OnboardingCategoryItem;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.ShelfSection;

public class OnboardingCategoryBinding {

    @BindingAdapter({"onboardingCategorySections", "categoryEventHandler"})
    public static void bindCategories(RecyclerView recyclerView, Section section, ItemEventRelay<OnboardingCategoryItem> eventHandler) {
        // A missing adapter marks the first bind for this view; later binds reuse the adapter and
        // its decoration.
        SelectableListAdapter adapter = (SelectableListAdapter) recyclerView.getAdapter();

        // Column count comes from resources and sizes both the grid and the spacing decoration.
        final int categoriesPerRow = recyclerView.getContext().getResources().getInteger(IntegerRes.onboarding_categories_grid_columns);

        if (adapter == null) {
            adapter = new SelectableListAdapter();
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), categoriesPerRow));
            adapter.addItemType(new OnboardingCategoryAdapter(eventHandler));
            int itemSpacing = (int) recyclerView.getContext().getResources().getDimension(CommonDimens.onboarding_category_spacing);
            recyclerView.addItemDecoration(new GridSpacingDecoration(categoriesPerRow, itemSpacing, true));

            recyclerView.setAdapter(adapter);
        }


        // A null section keeps the current items, but the list is still refreshed at the end.
        if (section != null) {

            // Any section that is not a ShelfSection fails this cast with ClassCastException.
            ShelfSection shelfSection = (ShelfSection) section;

            // An empty item list leaves the old items and skips the animation.
            if (shelfSection.getData().getItems().size() > 0) {
                adapter.setItems(((ShelfSection) section).getData().getItems());
                // Items are set before animating, so the animation lays out the new rows.
                animateIn(recyclerView);
            }
        }

        // Runs on every call; when animateIn ran, the adapter is notified twice.
        adapter.notifyDataSetChanged();
    }

    private static void fadeIn(RecyclerView recyclerView) {
        // Alpha is set to zero first, so the 400 ms fade always starts from invisible.
        recyclerView.setAlpha(0);
        recyclerView.animate().alpha(1).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(400).start();
    }

    private static void animateIn(RecyclerView recyclerView) {
        // The layout animation is set before notify and schedule so the refreshed rows pick it up.
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), AnimRes.layout_animation_onboarding));

        // Relies on the adapter being set, which bindCategories does before calling this.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
        fadeIn(recyclerView);
    }

    /**
     * Static entry that runs the same binding directly.
     */
    public static void setCategories(RecyclerView recyclerView, Section section, ItemEventRelay<OnboardingCategoryItem> eventHandler) {
        bindCategories(recyclerView, section, eventHandler);
    }
}
