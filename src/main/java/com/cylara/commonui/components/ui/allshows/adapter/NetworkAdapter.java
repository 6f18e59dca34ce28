/*
 * Item type that shows each BrandTileItem with the networks list-item layout, passing the whole
 * tile to the binding's item variable for the layout to read.
 */
package com.cylara.commonui.components.ui.allshows.adapter;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.PositionalItemType;
import com.cylara.data.model.api.bff.BrandTileItem;

public class NetworkAdapter implements PositionalItemType<ViewDataBinding, BrandTileItem> {
  @Override
  public boolean matches(final BrandTileItem item, final int position) {
    return true;
  }

  @Override
  public int getLayoutId() {
    return LayoutIds.shows_networks_list_item;
  }

  @Override
  public void bind(final ViewDataBinding binding, final BrandTileItem item, final ItemEventRelay<BrandTileItem> eventRelay) {
    binding.setVariable(BindingVariables.item, item);
  }
}
