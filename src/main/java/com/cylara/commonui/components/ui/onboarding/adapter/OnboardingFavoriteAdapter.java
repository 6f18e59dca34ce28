/*
 * Legacy item type that renders favorite show tiles during onboarding, matching items by component
 * type and binding series items with their list position and a series click relay.
 */
package com.cylara.commonui.components.ui.onboarding.adapter;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.LegacyItemType;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SeriesItem;

public class OnboardingFavoriteAdapter implements LegacyItemType<ViewDataBinding, Item> {
    private final ItemEventRelay<SeriesItem> eventHandler;

    public OnboardingFavoriteAdapter(ItemEventRelay<SeriesItem> eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public boolean matches(Item item) {
        // Matching is by component type, so movie tiles are claimed as well as series tiles.
        return item.getComponent() == Item.ComponentType.SERIES_TILE || item.getComponent() == Item.ComponentType.MOVIE_TILE ;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, ItemEventRelay<Item> eventRelay, int position) {
        // Only SeriesItem instances set variables; other matched items leave the binding as it
        // was.
        if (item instanceof SeriesItem) {
            // The current adapter position is written into the item's analytics data on every
            // bind, so it follows the item's latest position.
            item.getAnalyticsData().setPosition(position);
            binding.setVariable(BindingVariables.seriesItem, item);
            binding.setVariable(BindingVariables.eventHandler, eventHandler);

        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.onboarding_favorite_series_item;
    }
}
