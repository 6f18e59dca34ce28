/*
 * Declares the views and the video variable of a video card layout, and leaves setVideo to a
 * subclass that turns the video into view content. The constructor stores the card's views and an
 * included overlay binding. The overlay is registered as a contained binding so that it rebinds
 * together with this one.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class VideoItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView durationText;
    @NonNull
    public final FrameLayout thumbnailFrame;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final ItemStateBinding overlayBinding;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * The field is marked Bindable so that a change to it can be announced through
     * notifyPropertyChanged.
     */
    @Bindable
    protected Video video;

    /**
     * The stored fields are public and final, so callers reach the card's views directly through
     * the binding.
     */
    protected VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView durationText, FrameLayout thumbnailFrame, ConstraintLayout cardLayout, RelativeLayout rootLayout, ImageView thumbnailImage, AppCompatTextView badgeHighText, TextView badgeLowText, TextView infoText, TextView titleText
        , TextView subtitleText, ItemStateBinding overlayBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.durationText = durationText;
        this.thumbnailFrame = thumbnailFrame;
        this.cardLayout = cardLayout;
        this.rootLayout = rootLayout;
        this.thumbnailImage = thumbnailImage;
        this.infoText = infoText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.overlayBinding = overlayBinding;
        setContainedBinding(this.overlayBinding);
    }
    public abstract void setVideo(@Nullable com.cylara.logic.model.Video Video);

}
