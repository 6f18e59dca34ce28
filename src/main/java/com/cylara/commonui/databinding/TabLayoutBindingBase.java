package com.cylara.commonui.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the binding of this layout, with the views and variables its subclasses read.
 */
public abstract class TabLayoutBindingBase extends ViewDataBinding {
    /**
     * Both flags default to false until a subclass assigns them. No setters are declared here.
     */
    @Bindable
    protected boolean enabled;
    @Bindable
    protected boolean tabsVisible;

    protected TabLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
