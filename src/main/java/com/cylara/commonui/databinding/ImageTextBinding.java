/*
 * Abstract binding for an image-with-title item that keeps the container, image and title views,
 * plus a SeriesItem and an ItemEventRelay for that item type as bindable variables that subclasses
 * bind to those views.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.data.model.api.bff.SeriesItem;

public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected SeriesItem item;
    /**
     * Uses the same type parameter as item, so both refer to SeriesItem values.
     */
    @Bindable
    protected ItemEventRelay<SeriesItem> itemProvider;

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               FrameLayout container, ImageView imageView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
