/*
 * Holds the single image view of a brand tile and two bindable inputs for a subclass to bind: the
 * BrandTileItem and a boxed selection flag that can be null.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.BrandTileItem;

public abstract class ItemImageBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @Bindable
    protected BrandTileItem mItem;

    @Bindable
    protected Boolean mSelected;

    protected ItemImageBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
