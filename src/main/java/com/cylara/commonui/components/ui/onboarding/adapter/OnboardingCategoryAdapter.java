/*
 * Item type for the shared list adapter that renders onboarding category tiles: it claims any
 * OnboardingCategoryItem at any position and binds the item, plus the category click relay given
 * at construction, into the category layout.
 */
package com.cylara.commonui.components.ui.onboarding.adapter;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.PositionalItemType;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.OnboardingCategoryItem;

public class OnboardingCategoryAdapter implements PositionalItemType<ViewDataBinding, Item> {
    /**
     * Each row gets this category-typed relay as eventHandler, rather than the generic relay
     * passed to bind, so clicks arrive as category items.
     */
    private ItemEventRelay<OnboardingCategoryItem> eventHandler;

    public OnboardingCategoryAdapter(ItemEventRelay<OnboardingCategoryItem> eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public boolean matches(Item item, int position) {
        return item instanceof OnboardingCategoryItem;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, ItemEventRelay<Item> eventRelay) {
        // The layout receives the item and eventHandler binding variables on each bind.
        binding.setVariable(BindingVariables.item, item);
        binding.setVariable(BindingVariables.eventHandler, eventHandler);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.list_item_onboarding_category;
    }
}
