/*
 * Declares the abstract data-binding base for a layout bound to a CaptionStyleViewModel. The model
 * is kept in a @Bindable field, and subclasses must provide setViewModel to accept it.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.viewmodel.CaptionStyleViewModel;

public abstract class TabViewModelBinding extends ViewDataBinding {
    @Bindable
    protected CaptionStyleViewModel viewModel;
    
    protected TabViewModelBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
    
    public abstract void setViewModel(@Nullable final CaptionStyleViewModel viewModel);
}
