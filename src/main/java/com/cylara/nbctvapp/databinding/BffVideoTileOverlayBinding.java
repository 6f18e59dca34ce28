package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.VideoItem;

/**
 * Base binding for the overlay drawn over a BFF video tile; it is driven by the tile's video item.
 */
public abstract class BffVideoTileOverlayBinding extends ViewDataBinding {

    @Bindable
    protected VideoItem videoItem;

    /**
     * Concrete layouts supply the views. This base only holds the video item that subclasses read
     * when they bind.
     */
    protected BffVideoTileOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVideoItem(@Nullable VideoItem videoItem);
}
