/*
 * Abstract binding for a show tile with an included BrandLogoBinding3 header, a poster image, a
 * progress bar, and title and description text. A VideoTile and a CaptionPreviewViewModel drive
 * it, and both have abstract nullable setters. The constructor stores the views it exposes and
 * registers the header binding as a child of this one.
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

public abstract class ShowItemBinding extends ViewDataBinding {

    @NonNull
    public final BrandLogoBinding3 headerBinding;
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;

    @Bindable
    protected VideoTile itemDetails;
    @Bindable
    protected CaptionPreviewViewModel viewModel;

    /**
     * Arguments are positional. posterImage and imageView are both ImageViews, so swapping them
     * still compiles but exposes the wrong view as posterImage.
     */
    protected ShowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              BrandLogoBinding3 headerBinding, ImageView posterImage, ImageView imageView, ProgressBar progress,
                              TextView titleText, TextView descriptionText) {

        super(_bindingComponent, _root, _localFieldCount);

        this.headerBinding = headerBinding;
        // As a contained binding, the header routes its rebind requests through this binding, so
        // header and tile refresh in the same pass.
        setContainedBinding(this.headerBinding);
        this.posterImage = posterImage;
        this.progress = progress;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setItemDetails(@Nullable VideoTile itemDetails);

    public abstract void setViewModel(@Nullable CaptionPreviewViewModel viewModel);
}
