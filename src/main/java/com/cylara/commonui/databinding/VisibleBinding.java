/*
 * Declares a single bindable visible flag for a layout and leaves its setter to a concrete
 * subclass.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

 abstract public class VisibleBinding extends ViewDataBinding {

            @Bindable
        protected boolean visible;

    protected VisibleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    /**
     * Abstract; the subclass decides how visible reaches the views.
     */
    public abstract void setVisible(boolean Visible);
}
