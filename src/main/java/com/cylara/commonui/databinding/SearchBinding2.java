/*
 * Abstract base that declares a bindable SearchViewModel field for subclasses and passes the
 * binding component, root view and observed field count to ViewDataBinding.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;

public abstract class SearchBinding2 extends ViewDataBinding {

    @Bindable
    protected SearchViewModel viewModel;

    protected SearchBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
