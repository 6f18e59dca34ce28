/*
 * Abstract view binding for a brand tile list item. It keeps the root FrameLayout and declares two
 * bindable fields, the BrandTileItem shown and an ItemEventRelay typed to that item, which
 * subclasses assign and bind.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.data.model.api.bff.BrandTileItem;

public abstract class ItemBindingBase extends ViewDataBinding {

    @Bindable
    protected BrandTileItem item;

    @Bindable
    protected ItemEventRelay<BrandTileItem> itemViewModel;

    @NonNull
    public final FrameLayout root;

    protected ItemBindingBase(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout root) {

        super(_bindingComponent, _root, _localFieldCount);

        this.root = root;
    }
}
