/*
 * Declares the views of a footer tile (a badge image, a main image and a label) and two bindable
 * inputs, a VideoEndCardViewModel and a SeriesTile. Callers supply data only through setCategory
 * and setAsset, whose bodies a concrete subclass provides.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.endcard.option.VideoEndCardViewModel;
import com.cylara.data.model.api.bff.SeriesTile;

public abstract class FooterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView labelView;

    /**
     * This field is protected so that the subclass's generated binding code can read it when it
     * redraws the three views.
     */
    @Bindable
    protected VideoEndCardViewModel categoryItem;

    @Bindable
    protected SeriesTile assetItem;

    protected FooterBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView badgeView
            , ImageView imageView
            , TextView labelView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.badgeView = badgeView;
        this.imageView = imageView;
        this.labelView = labelView;
    }

    /**
     * Both setters are marked nullable, so the layout must cope with either item being absent.
     */
    public abstract void setCategory(@Nullable VideoEndCardViewModel item);

    public abstract void setAsset(@Nullable SeriesTile item);
}
