package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;
import com.cylara.data.model.api.bff.VideoTile;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class TitleBlockBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.cylara.commonui.endcard.option.VideoEndCardViewModel viewModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView brandLogo;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView tileImage;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected VideoTile item;
    @Bindable
    protected VideoEndCardViewModel handler;

    protected TitleBlockBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView p0, ImageView p1, ImageView p2, ProgressBar p3, TextView p4, TextView p5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = p4;
        this.brandLogo = p0;
        this.progressBar = p3;
        this.tileImage = p1;
        this.subtitleText = p5;
    }

    public abstract void setItem(@androidx.annotation.Nullable com.cylara.data.model.api.bff.VideoTile item);

    public abstract void setHandler(@androidx.annotation.Nullable com.cylara.commonui.endcard.option.VideoEndCardViewModel handler);

    public abstract void setViewModel(@androidx.annotation.Nullable VideoEndCardViewModel value);
}
