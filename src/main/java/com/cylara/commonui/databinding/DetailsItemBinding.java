/*
 * Holds the views and the two bindable variables of a details-item layout. A concrete subclass
 * supplies the binding logic behind the abstract setters, and the ViewDataBinding base class
 * decides when that logic runs.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.endcard.option.VideoEndCardViewModel;
import com.cylara.data.model.api.bff.VideoTile;

public abstract class DetailsItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    // variables
    @Bindable
    protected VideoEndCardViewModel viewModel;
    @Bindable
    protected VideoTile item;

    /**
     * Forwards the binding component, root and observable slot count to ViewDataBinding, then
     * keeps the five views this class exposes to callers.
     */
    protected DetailsItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView posterImage
        , ImageView backgroundImage
        , ImageView curtain
        , ProgressBar loadingProgress
        , TextView titleText
        , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.posterImage = posterImage;
        this.backgroundImage = backgroundImage;
        this.loadingProgress = loadingProgress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Both setters accept null; how a new view model or tile reaches the views is left to the
     * subclass.
     */
    public abstract void setViewModel(@Nullable VideoEndCardViewModel viewModel);
    public abstract void setItem(@Nullable VideoTile item);
}
