/*
 * Abstract binding for a video tile. It exposes the tile's frame, title and info texts, thumbnail,
 * clip icon and label, brand logo frame and an included progress binding, and it holds the Video
 * and VideoLauncher values that subclasses bind into them.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.video.launch.VideoLauncher;
import com.cylara.logic.model.Video;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class TileBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View clipView;
    @NonNull
    public final FrameLayout brandLogoContainer;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView detailedInfoText;
    @NonNull
    public final ImageView clipIcon;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView clipLabel;
    /**
     * Nullable because the included progress layout may be absent from a layout variant, so code
     * that reads it must check for null.
     */
    @Nullable
    public final IncludedBinding includedProgress;
    @Bindable
    protected Video video;
    @Bindable
    protected VideoLauncher videoLauncher;

    /**
     * The view arguments are stored by position. The included progress binding comes last and is
     * registered with setContainedBinding after assignment, so its own rebind requests go to this
     * tile binding.
     */
    protected TileBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, TextView titleText, View clipView, FrameLayout brandLogoContainer, ImageView thumbnail, TextView detailedInfoText, ImageView clipIcon, TextView infoText, TextView clipLabel, IncludedBinding includedProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.clipView = clipView;
        this.brandLogoContainer = brandLogoContainer;
        this.thumbnail = thumbnail;
        this.detailedInfoText = detailedInfoText;
        this.clipIcon = clipIcon;
        this.infoText = infoText;
        this.clipLabel = clipLabel;
        this.includedProgress = includedProgress;
        setContainedBinding(this.includedProgress);
    }
}
