/*
 * Abstract base for a playlist item row. It exposes the logo ImageView and title TextView and
 * holds a bindable PlaylistItem plus an ItemEventRelay for that item type, and subclasses supply
 * the binding logic.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageTextBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.TextView titleText;
    @Bindable
    protected com.cylara.data.model.api.bff.PlaylistItem mItem;
    @Bindable
    protected com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.PlaylistItem> mObservableItem;
    protected ItemImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView logoImage, android.widget.ImageView secondaryImage, android.widget.TextView titleText
        ) {
        // _localFieldCount tells the base class how many observed slots the subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.titleText = titleText;
    }
}
