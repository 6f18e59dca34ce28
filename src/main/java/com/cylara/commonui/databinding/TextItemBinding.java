/*
 * Abstract binding for a list item with title and description text views, exposed as public
 * fields, and a bindable SelectableItem in mItem set through setItem.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.cylara.logic.model.SelectableItem;

public abstract class TextItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView descriptionView;
    @Bindable
    protected SelectableItem mItem;

    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.TextView descriptionView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    /**
     * Implemented by the concrete binding; the annotation allows a null item.
     */
    public abstract void setItem(@Nullable SelectableItem item);

}
