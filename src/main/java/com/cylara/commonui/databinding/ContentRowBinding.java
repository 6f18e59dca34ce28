/*
 * Abstract binding base for a brand tile row: a RelativeLayout root plus a bindable BrandTileItem
 * and the ItemEventRelay that concrete bindings read for it.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.data.model.api.bff.BrandTileItem;

public abstract class ContentRowBinding extends ViewDataBinding{


    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Relay typed to BrandTileItem, paired with the item field below.
     */
    @Bindable
    protected ItemEventRelay<BrandTileItem> itemAdapter;

    @Bindable
    protected BrandTileItem item;

    protected ContentRowBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
