/*
 * Abstract binding for a title block with subtitle and title text and one bindable
 * VideoEndCardViewModel item that subclasses read to fill them.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class TitleBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected VideoEndCardViewModel item;

    /**
     * Three TextViews are passed by position: the first becomes subtitle and the second becomes
     * titleView.
     */
    protected TitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView subtitle, TextView titleView, TextView p2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitle = subtitle;
        this.titleView = titleView;
    }
}
