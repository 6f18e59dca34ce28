/*
 * Abstract binding for a slide entry in an adapter-backed list. It keeps the top-cropping image
 * view and three bindable values for subclasses to bind: the SlideItem, the AdapterItem wrapping
 * it, and an ItemEventRelay for SlideItem.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.widgets.TopCropImageView;
import com.cylara.data.model.api.bff.SlideItem;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class SlideItemBinding2 extends ViewDataBinding {
    @NonNull
    public final TopCropImageView cropImage;
    @Bindable
    protected AdapterItem<SlideItem> slideList;
    @Bindable
    protected SlideItem slide;
    @Bindable
    protected ItemEventRelay<SlideItem> slideHandler;

    /**
     * Arguments are positional, and cropImage is the second view argument.
     */
    protected SlideItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, android.view.View p0, TopCropImageView cropImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImage = cropImage;
    }
}
