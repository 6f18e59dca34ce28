package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class MetaInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.ImageView titleView;
    @NonNull
    public final android.widget.TextView logoView;
    @Bindable
    protected com.cylara.data.model.api.bff.SeriesTile itemData;
    @Bindable
    protected VideoEndCardViewModel detailViewModel;

    protected MetaInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView p0, android.widget.ImageView p1, android.widget.TextView p2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = p0;
        this.titleView = p1;
        this.logoView = p2;
    }

    public abstract void setItemData(@androidx.annotation.Nullable com.cylara.data.model.api.bff.SeriesTile itemData);

    public abstract void setDetailViewModel(@androidx.annotation.Nullable com.cylara.commonui.endcard.option.VideoEndCardViewModel viewModel);
}
