/*
 * Abstract binding for an on-air-now tile. It exposes the title, subtitle, image, icon and
 * container views plus an included AlphaBinding. It holds the item and an ItemEventRelay typed to
 * it as bindable variables, set through abstract setters.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class TileMetadataBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.FrameLayout containerFrame;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final com.cylara.commonui.databinding.AlphaBinding badgeBinding;
    @NonNull
    public final android.widget.TextView subtitleView;

    // variables
    @Bindable
    protected com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.OnAirNowItem> mItemWrapper;
    @Bindable
    protected com.cylara.data.model.api.bff.OnAirNowItem mItem;

    protected TileMetadataBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleView
        , android.widget.ImageView imageView
        , android.widget.FrameLayout containerFrame
        , android.widget.ImageView iconView
        , com.cylara.commonui.databinding.AlphaBinding badgeBinding
        , android.widget.TextView subtitleView
        ) {
        super(bindingComponent, root, localFieldCount);
            this.titleView = titleView;
            this.imageView = imageView;
            this.containerFrame = containerFrame;
            this.iconView = iconView;
            this.badgeBinding = badgeBinding;
        // Registers the included badge binding as contained by this one, so its rebind requests
        // are routed through this binding. This call must follow the field assignment because it
        // passes the stored reference.
        setContainedBinding(this.badgeBinding);
            this.subtitleView = subtitleView;
    }
    /**
     * Both setters are left to the subclass and accept null.
     */
    public abstract void setItemWrapper(@Nullable com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.OnAirNowItem> itemWrapper);
    public abstract void setItem(@Nullable com.cylara.data.model.api.bff.OnAirNowItem item);
}
