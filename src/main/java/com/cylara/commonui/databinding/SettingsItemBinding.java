/*
 * Declares the bindable state of a settings item layout: a CaptionStyleViewModel and an enabled
 * flag. Concrete subclasses store these and rebind through the two abstract setters.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.viewmodel.CaptionStyleViewModel;

public abstract class SettingsItemBinding extends ViewDataBinding {
    @Bindable
    protected CaptionStyleViewModel viewModel;

    @Bindable
    protected boolean enabled;

    protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEnabled(boolean enabled);

    public abstract void setViewModel(@Nullable CaptionStyleViewModel viewModel);
}
