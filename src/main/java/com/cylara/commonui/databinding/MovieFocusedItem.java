/*
 * Abstract data-binding base for a focused movie tile: a concrete subclass inflates the layout and
 * hands the views to the constructor, which keeps five of them as public final fields, and the
 * subclass implements the two setters that fill the bindable viewModel and item fields.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.cylara.commonui.endcard.option.VideoEndCardViewModel;

public abstract class MovieFocusedItem extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final android.widget.ImageView overlay;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    // variables
    @Bindable
    protected VideoEndCardViewModel viewModel;
    @Bindable
    protected com.cylara.data.model.api.bff.VideoTile item;

    /**
     * Called only by subclasses; each stored view is annotated non-null and is assigned once, so
     * the fields stay fixed for the binding's lifetime.
     */
    protected MovieFocusedItem(Object bindingComponent, View root, int localFieldCount, @NonNull android.widget.ImageView thumbnail, @NonNull android.widget.ImageView overlay, @NonNull android.widget.ImageView moviesIcon, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.overlay = overlay;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Null is allowed by the annotation, so implementations must handle a missing model.
     */
    public abstract void setViewModel(@Nullable VideoEndCardViewModel viewModel);

    public abstract void setItem(@Nullable com.cylara.data.model.api.bff.VideoTile item);

}
