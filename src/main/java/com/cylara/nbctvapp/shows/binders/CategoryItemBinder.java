/*
 * Binds category name strings to the category list item layout, handing each string to the
 * layout's item variable.
 */
package com.cylara.nbctvapp.shows.binders;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.PositionalItemType;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

public class CategoryItemBinder implements PositionalItemType<ViewDataBinding, String> {

    @Override
    public int getLayoutId() {
        return R.layout.shows_list_item_categories;
    }

    @Override
    public boolean matches(String item, int position) {
        // Accepts every string at any position, so this is the only type the category adapter
        // needs.
        return true;
    }

    @Override
    public void bind(ViewDataBinding binding, String item, ItemEventRelay<String> eventRelay) {
        binding.setVariable(BR.item, item);
    }
}
