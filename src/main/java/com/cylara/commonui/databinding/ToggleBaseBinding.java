/*
 * Abstract binding base declaring three bindable variables, a loading flag, a checked flag and an
 * ErrorViewModel, whose setters each subclass implements; the constructor only forwards the
 * component, root and local field count to ViewDataBinding.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.error.ErrorViewModel;

abstract public class ToggleBaseBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected boolean loading;
    @Bindable
    protected ErrorViewModel viewModel;
    @Bindable
    protected boolean checked;

    public abstract void setViewModel(@Nullable ErrorViewModel viewModel);

    protected ToggleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setChecked(boolean checked);

    public abstract void setLoading(boolean value);
}
