/*
 * Abstract base for a badge binding that holds the icon, title, subtitle, value, arrow and
 * progress bar views, plus two bindable model fields: a video tile and an end-card view model.
 * Subclasses supply the setters and the binding logic.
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

public abstract class ContentBadgeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final ProgressBar progressBar;

    @Bindable
    protected VideoTile mBffModel;
    @Bindable
    protected VideoEndCardViewModel mProgressViewModel;

    protected ContentBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount

        , ImageView iconView, TextView titleView, View arrow, ImageView arrowView, ImageView iconView2, ProgressBar progressBar, TextView titleView2, TextView subtitleView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.arrowView  = arrowView;
        this.progressBar = progressBar;
        this.titleView = titleView2;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    /**
     * There are two setters per model type; setItem and setViewModel take the same types as
     * setBffModel and setProgressViewModel.
     */
    public abstract void setBffModel(@Nullable VideoTile bffModel);

    public abstract void setProgressViewModel(@Nullable VideoEndCardViewModel vm);

    public abstract void setItem(@androidx.annotation.Nullable VideoTile value);

    public abstract void setViewModel(@androidx.annotation.Nullable VideoEndCardViewModel value);
}
