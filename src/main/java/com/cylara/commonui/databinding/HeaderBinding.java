/*
 * Abstract base for a header layout's binding. The constructor stores the title, divider, subtitle
 * and content views that a subclass passes in as public final fields, and the bindable headerModel
 * holds a WatchlistViewModel that subclasses set through setHeaderModel.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.watchlist.viewmodel.WatchlistViewModel;

public abstract class HeaderBinding extends ViewDataBinding {

    @Bindable
    protected WatchlistViewModel headerModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout contentLayout;

    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, View dividerView, TextView subtitleText, ConstraintLayout contentLayout, Guideline dynamicGuideline) {
        // The local field count goes straight to ViewDataBinding, which sizes its observer slots
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        divider = dividerView;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
    }

    public abstract void setHeaderModel(@Nullable WatchlistViewModel headerModel);
}
