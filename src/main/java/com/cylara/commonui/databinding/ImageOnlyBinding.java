/*
 * Abstract binding base that exposes the layout's image view and hands the binding component, root
 * and local field count to ViewDataBinding for a subclass to use.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView icon;

    //region Constructor

    protected ImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView description
        , android.widget.TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }
    //endregion
}
