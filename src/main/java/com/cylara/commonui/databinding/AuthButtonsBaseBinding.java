/*
 * Abstract binding base that keeps final references to a ConstraintLayout container, a
 * FrameLayout, an ImageView and three TextViews, plus an included header binding. It also declares
 * protected @Bindable state fields with abstract setters. A concrete subclass implements those
 * setters to push values into the views. The constructor links the header in as a child binding,
 * and no other work runs here.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;

public abstract class AuthButtonsBaseBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected boolean visible;
    @androidx.databinding.Bindable
    protected boolean showLabel;
    @androidx.databinding.Bindable
    protected boolean showTitle;
    @androidx.databinding.Bindable
    protected boolean progressVisible;
    @androidx.databinding.Bindable
    protected com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.VideoItem> itemEventRelay;
    @androidx.databinding.Bindable
    protected com.cylara.data.model.api.bff.BffImage image;
    @androidx.databinding.Bindable
    protected boolean outOfPackage;
    @androidx.databinding.Bindable
    protected float overlayOpacity;
    @androidx.databinding.Bindable
    protected com.cylara.data.model.api.bff.VideoItem videoItem;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView actionView;

    /**
     * Subclasses pass views already found in the inflated layout, along with _localFieldCount,
     * which ViewDataBinding uses to size its table of observed fields. The header must be non-null
     * because it is registered as a child straight away.
     */
    protected AuthButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, FrameLayout frame, TextView titleView, View self,
            ImageView imageView, TextView subtitleView, TextView actionView,
            IncludedBinding headerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.frame = frame;
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.headerBinding = headerBinding;
        // This must follow the assignment above because it links the stored instance. Once linked,
        // a rebind requested by the header is routed through this binding.
        setContainedBinding(this.headerBinding);
    }

    @NonNull
    public final IncludedBinding headerBinding;

    /**
     * The setters are abstract, so each subclass decides how a value is stored in the matching
     * protected field and which views it refreshes.
     */
    public abstract void setVisible(boolean visible);

    public abstract void setEnabled(boolean enabled);

    public abstract void setTile(@Nullable BffImage tile);

    public abstract void setSelected(boolean selected);

    public abstract void setItem(@Nullable VideoItem item);

    public abstract void setProgress(float progress);

    public abstract void setLoading(boolean loading);

    public abstract void setResourceState(@Nullable ItemEventRelay<VideoItem> resourceState);

    @Bindable protected boolean enabled;

    @Bindable protected BffImage tile;

    @Bindable protected VideoItem item;

    @Bindable protected float progress;

    @Bindable protected ItemEventRelay<VideoItem> resourceState;

    @Bindable protected boolean selected;

    public abstract void setItemEventRelay(@androidx.annotation.Nullable com.cylara.commonui.adapters.ItemEventRelay<VideoItem> value);

    public abstract void setImage(@androidx.annotation.Nullable com.cylara.data.model.api.bff.BffImage value);

    public abstract void setOutOfPackage(boolean value);

    public abstract void setOverlayOpacity(float value);

    public abstract void setVideoItem(@androidx.annotation.Nullable com.cylara.data.model.api.bff.VideoItem value);

    public abstract void setProgressVisible(boolean value);

    public abstract void setShowTitle(boolean value);

    public abstract void setShowLabel(boolean value);
}
