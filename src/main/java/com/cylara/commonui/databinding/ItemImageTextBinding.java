/*
 * Abstract binding base for an item tile made of a container frame, an image and a label, and
 * exposes those views as public fields. It declares two pairs of bindable slots, each holding a
 * series item and an ItemEventRelay of series items, for concrete subclasses to fill and read.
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

public abstract class ItemImageTextBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.cylara.data.model.api.bff.SeriesItem mSeriesTile;
    @androidx.databinding.Bindable
    protected com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.SeriesItem> mTileHandler;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView labelText;
    @Bindable
    protected SeriesItem mItem;
    @Bindable
    protected ItemEventRelay<SeriesItem> mItemHolder;

    /**
     * Stores the three views a subclass has mapped; _localFieldCount is the number of observable
     * fields the subclass registers.
     */
    protected ItemImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , ImageView imageView
        , TextView labelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.labelText = labelText;
    }

}
