/*
 * Base class for a generated slide binding. It declares a bindable SlideItem and a Point offset
 * and keeps the background, two FrameLayouts and the slide image as public fields. It registers
 * the nested SlideItemBinding2 as a contained binding, so the overlay rebinds with this one.
 */
package com.cylara.nbctvapp.databinding;

import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.SlideItem;

public abstract class SlideBinding extends ViewDataBinding {

    @Bindable
    protected SlideItem slide;
    @Bindable
    protected Point offset;

    // fields
    @NonNull
    public final ImageView background;

    @NonNull
    public final FrameLayout slideContainer;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final ImageView slideImage;

    @NonNull
    public final SlideItemBinding2 overlayBinding;

    protected SlideBinding(Object bindingComponent, View root, int localFieldCount, ImageView background, FrameLayout slideContainer, FrameLayout contentContainer, ImageView imageView, ImageView slideImage, SlideItemBinding2 overlayBinding) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.slideContainer = slideContainer;
        this.contentContainer = contentContainer;
        // The slideImage parameter, not imageView, becomes the slideImage field.
        this.slideImage = slideImage;
        this.overlayBinding = overlayBinding;
        // Registers the overlay so its pending bindings run when this binding rebinds.
        setContainedBinding(overlayBinding);
    }
}
