/*
 * Abstract binding base that keeps three views of its layout as public final fields and two
 * bindable variables, a SeriesTile and a VideoEndCardViewModel, which subclasses apply to those
 * views.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {
    // Field Variables
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.ImageView logoView;
    @NonNull
    public final android.widget.TextView titleView;

    @Bindable
    protected com.cylara.data.model.api.bff.SeriesTile itemData;
    @Bindable
    protected com.cylara.commonui.endcard.option.VideoEndCardViewModel detailViewModel;

    /**
     * Subclasses pass in the views they looked up. The local field count goes to ViewDataBinding,
     * which sizes its observer slots from it.
     */
    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView imageView
            , android.widget.ImageView logoView
            , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
        this.logoView = logoView;
        this.titleView = titleView;


    }

    /**
     * Subclasses implement both setters, and both accept null.
     */
    public abstract void setDetailViewModel(@Nullable com.cylara.commonui.endcard.option.VideoEndCardViewModel detailViewModel);
    public abstract void setItemData(@Nullable com.cylara.data.model.api.bff.SeriesTile itemData);
}
