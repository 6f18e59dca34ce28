/*
 * Abstract binding base exposing a title and an info text view supplied by a subclass constructor,
 * plus a protected bindable MessageSection item left for subclasses to set and bind.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView infoView;
    @Bindable
    protected com.cylara.data.model.api.bff.MessageSection item;

    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleView, android.widget.TextView infoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.infoView = infoView;
    }
}
