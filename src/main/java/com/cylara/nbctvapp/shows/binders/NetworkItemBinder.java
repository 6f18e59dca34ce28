/*
 * Binds network brand tiles to the network list item layout and passes each tile to the layout's
 * item variable; matches accepts every tile at any position, so this one type covers the whole
 * network list.
 */
package com.cylara.nbctvapp.shows.binders;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.PositionalItemType;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

public class NetworkItemBinder implements PositionalItemType<ViewDataBinding, BrandTileItem> {
    @Override
    public int getLayoutId() {
        return R.layout.shows_list_item_networks;
    }

    @Override
    public boolean matches(BrandTileItem network, int position) {
        return true;
    }

    @Override
    public void bind(ViewDataBinding binding, BrandTileItem network, ItemEventRelay<BrandTileItem> eventRelay
    ) {
        binding.setVariable(BR.item, network);
    }
}
