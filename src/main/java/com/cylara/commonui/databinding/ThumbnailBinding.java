/*
 * Abstract binding for a thumbnail layout with no view references, only two bindable values, a
 * SeriesTile asset and a VideoEndCardViewModel category, which are set through the abstract
 * setters. ViewAlternateShowMovieFocusedBinding is one implementation.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;
import com.cylara.data.model.api.bff.SeriesTile;

/**
 * Base for the binding of this layout, with the variables its users set.
 */
public abstract class ThumbnailBinding extends ViewDataBinding {
    @Bindable
    protected SeriesTile asset;
    @Bindable
    protected VideoEndCardViewModel category;

    /**
     * _localFieldCount is how many observable fields the subclass tracks, and
     * ViewAlternateShowMovieFocusedBinding passes 0.
     */
    protected ThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAsset(@Nullable SeriesTile asset);

    public abstract void setCategory(@Nullable VideoEndCardViewModel category);
}
