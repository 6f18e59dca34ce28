/*
 * Abstract data-binding base that exposes a bindable selected flag to its layout and leaves
 * applying it to subclasses through setSelected.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentBinding extends ViewDataBinding {

    @Bindable
    protected boolean selected;

    protected ComponentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    public abstract void setSelected(boolean Selected);

}
