package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the binding of this layout, with the views and variables its users read.
 */
public abstract class ActionItemBinding extends ViewDataBinding {

    protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null is an accepted value for the content variable.
     */
    public abstract void setContent(@Nullable com.cylara.commonui.authfork.viewmodel.VodAuthViewModel value);
}
