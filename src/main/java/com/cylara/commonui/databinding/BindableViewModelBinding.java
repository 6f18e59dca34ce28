/*
 * Abstract binding base that declares bindable fields for a caption-style view model, an enabled
 * flag and a checked flag. It leaves setViewModel and setEnabled for subclasses to implement.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.viewmodel.CaptionStyleViewModel;

public abstract class BindableViewModelBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected boolean checked;

    @Bindable
    protected boolean mEnabled;
    @Bindable
    protected CaptionStyleViewModel mViewModel;

    protected BindableViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setViewModel(@Nullable CaptionStyleViewModel ViewModel);
    public abstract void setEnabled(boolean Enabled);
}
