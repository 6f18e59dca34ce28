/*
 * Abstract binding base that declares three bindable boolean fields (visible, selected and locked)
 * and leaves their setters abstract for subclasses to implement.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LockImageBindingBase extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected boolean visible;
    @androidx.databinding.Bindable
    protected boolean selected;
    @androidx.databinding.Bindable
    protected boolean locked;

    protected LockImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        ) {
        // The local field count is passed straight through to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSelected(boolean selected);

    @Bindable
    protected boolean mSelected;

    public abstract void setVisible(boolean visible);

    public abstract void setLocked(boolean value);
}
