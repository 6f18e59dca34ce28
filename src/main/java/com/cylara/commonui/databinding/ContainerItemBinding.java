/*
 * Declares the abstract base for a container item binding. It keeps references to the title,
 * subtitle, caption, image, overlay and frame views of the inflated layout, and bindable slots for
 * a video item, an image, a viewed percentage, a selection flag and an event relay. The
 * constructor passes the component, root and index to ViewDataBinding, stores the views it keeps,
 * and registers the included binding as contained.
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

public abstract class ContainerItemBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.VideoItem> mCallback;
    @androidx.databinding.Bindable
    protected com.cylara.data.model.api.bff.BffImage mDataItem;
    @androidx.databinding.Bindable
    protected float mPercentViewed;
    @androidx.databinding.Bindable
    protected com.cylara.data.model.api.bff.VideoItem mTile;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout overlayLayout;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final IncludedBinding contentBinding;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final FrameLayout frame;
    @Bindable
    protected VideoItem item;
    @Bindable
    protected float progress;

    protected ContainerItemBinding(Object component, View root, int index, FrameLayout frame, TextView titleView,
                                   ImageView image, RelativeLayout overlay, LinearLayout layout, TextView subtitleView,
                                   TextView captionView, IncludedBinding contentBinding) {
        super(component, root, index);
        this.frame = frame;
        this.titleView = titleView;
        this.imageView = image;
        this.overlayLayout = overlay;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.contentBinding = contentBinding;
        // Registering the included binding as contained ties it to this binding, so its rebind
        // requests are routed through this parent rather than handled as a separate top-level
        // binding.
        setContainedBinding(this.contentBinding);
    }

    @Bindable
    protected boolean selected;

    @Bindable
    protected BffImage config;

    @Bindable
    protected ItemEventRelay<VideoItem> dataHolder;

}
