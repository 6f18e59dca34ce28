/*
 * Abstract data-binding base for a video card: the constructor keeps the inflated card views and
 * an included child binding in public final fields, and subclasses implement setVideo to fill the
 * bindable video field.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.cylara.logic.model.Video;

public abstract class VideoCardBindingBase2 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout cardContainer;
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final android.widget.FrameLayout overlayContainer;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final IncludedBinding includedBinding;
    // variables
    @Bindable
    protected Video video;

    protected VideoCardBindingBase2(Object bindingComponent, View root, int localFieldCount, @NonNull android.widget.FrameLayout cardContainer, @NonNull android.widget.ImageView thumbnail, @NonNull android.widget.FrameLayout overlayContainer, @NonNull android.widget.ImageView badge, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView durationText, IncludedBinding includedBinding) {
        super(bindingComponent, root, localFieldCount);
        this.cardContainer = cardContainer;
        this.thumbnail = thumbnail;
        this.overlayContainer = overlayContainer;
        this.titleText = titleText;
        this.durationText = durationText;
        this.includedBinding = includedBinding;
        // Registers the included binding as contained in this one, so the library routes the
        // child's rebind requests through this binding.
        setContainedBinding(this.includedBinding);
    }
    /**
     * Declared here so callers can set the video without knowing the concrete layout class; null
     * is allowed.
     */
    public abstract void setVideo(@Nullable Video video);

}
