/*
 * Abstract binding for a video card: an image, a progress container and an optional included
 * watched-progress binding, plus bindable Video values that subclasses use to fill them.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cylara.logic.model.Video;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class VideoCardBindingBase extends ViewDataBinding {
    @Nullable
    public final IncludedBinding watchedProgressBinding;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RelativeLayout progressContainer;
    @Bindable
    protected Video video;
    @Bindable
    protected com.cylara.logic.model.Video mVideo;

    /**
     * The included watched-progress binding is stored first and linked with setContainedBinding,
     * so its rebinds go through this card. It may be null when the layout variant lacks it.
     */
    protected VideoCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, RelativeLayout progressContainer, IncludedBinding watchedProgressBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.watchedProgressBinding = watchedProgressBinding;
        setContainedBinding(this.watchedProgressBinding);
        this.image = image;
        this.progressContainer = progressContainer;
    }
}
