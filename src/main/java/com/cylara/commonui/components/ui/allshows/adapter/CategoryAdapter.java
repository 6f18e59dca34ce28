/*
 * Item type that shows each category string with the categories list-item layout, handing the
 * string to the binding's item variable.
 */
package com.cylara.commonui.components.ui.allshows.adapter;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.PositionalItemType;

public class CategoryAdapter implements PositionalItemType<ViewDataBinding, String> {
  @Override
  public boolean matches(final String item, final int position) {
    return true;
  }

  @Override
  public int getLayoutId() {
    return LayoutIds.shows_categories_list_item;
  }

  @Override
  public void bind(final ViewDataBinding binding, final String item, final ItemEventRelay<String> eventRelay) {
    binding.setVariable(BindingVariables.item, item);
  }
}
