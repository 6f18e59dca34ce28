/*
 * Abstract binding that declares two bindable variables, a GridSection as the data and a
 * BffViewModel, for subclasses to bind; it holds no view references, and its constructor only
 * forwards to ViewDataBinding.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.GridSection;

public abstract class BffBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected GridSection mBffData;
    @Bindable
    protected BffViewModel mViewModel;

    protected BffBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
