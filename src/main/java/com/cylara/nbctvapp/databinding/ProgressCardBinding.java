/*
 * Base class for a generated video card binding. It declares bindable CaptionPreviewViewModel and
 * VideoTile variables, which subclasses set through the two abstract setters. It stores the
 * located title, image, progress bar and two text views, and registers the nested
 * BrandLogoBinding3 as a contained binding so it rebinds with this one.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.databinding.BrandLogoBinding3;
import com.cylara.data.model.api.bff.VideoTile;
import com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel;

public abstract class ProgressCardBinding extends ViewDataBinding {

    @Bindable
    protected CaptionPreviewViewModel viewModel;

    @Bindable
    protected VideoTile item;

    @NonNull
    public final BrandLogoBinding3 toolbarBinding;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView caption;

    protected ProgressCardBinding(Object bindingComponent, View root, int localFieldCount, BrandLogoBinding3 tagIcon, TextView name, View panel, ImageView logo, ImageView progressIndicator, ProgressBar progress, TextView caption, TextView grid) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = tagIcon;
        // The included binding is registered before the other fields are assigned, so its rebinds
        // follow this binding's.
        setContainedBinding(this.toolbarBinding);
        // Parameter and field names differ: name becomes title, logo becomes image, caption
        // becomes subtitle and grid becomes caption.
        this.title = name;
        this.image = logo;
        this.progress = progress;
        this.subtitle = caption;
        this.caption = grid;
    }

    public abstract void setViewModel(@Nullable CaptionPreviewViewModel vm);

    public abstract void setItem(@Nullable VideoTile video);

}
