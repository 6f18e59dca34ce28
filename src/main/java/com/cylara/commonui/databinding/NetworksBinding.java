/*
 * Declares the data binding base for the networks layout; its only state is a bindable
 * NetworksViewModel that a concrete subclass sets.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.networks.viewmodel.NetworksViewModel;

public abstract class NetworksBinding extends ViewDataBinding {
    @Bindable
    protected NetworksViewModel viewModel;

    protected NetworksBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
