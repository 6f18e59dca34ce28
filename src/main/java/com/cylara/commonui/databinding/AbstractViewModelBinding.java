/*
 * Abstract data-binding base for a layout whose one bindable variable is a CaptionStyleViewModel,
 * kept in a protected field.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.viewmodel.CaptionStyleViewModel;

public abstract class AbstractViewModelBinding extends ViewDataBinding {

    @Bindable
    protected CaptionStyleViewModel viewModel;

    protected AbstractViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Subclasses implement this to store the possibly null model into viewModel.
     */
    public abstract void setViewModel(@Nullable CaptionStyleViewModel ViewModel);


}
