/*
 * Abstract binding base built around a RelativeLayout container. It holds final references to a
 * FrameLayout, an ImageView and three TextViews, and embeds a header binding. It also declares
 * protected @Bindable fields (progress, selection, a tile image, an item event relay and a video
 * item) for subclasses to fill.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;

public abstract class ContentBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView actionView;

    protected ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frame, TextView titleView, ImageView imageView, RelativeLayout container,
            LinearLayout self, TextView subtitleView, TextView actionView,
            IncludedBinding headerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.titleView = titleView;
        this.imageView = imageView;
        this.container = container;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.headerBinding = headerBinding;
        // Linking the stored header as a child routes its rebind requests through this binding, so
        // the assignment must come first.
        setContainedBinding(this.headerBinding);
    }

    @NonNull
    public final IncludedBinding headerBinding;

    @Bindable protected float progress;

    @Bindable protected boolean selected;

    @Bindable protected BffImage tile;

    @Bindable protected ItemEventRelay<VideoItem> resourceState;

    @Bindable protected VideoItem item;
}
