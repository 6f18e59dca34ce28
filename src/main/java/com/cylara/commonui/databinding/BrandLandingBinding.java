/*
 * Abstract data-binding base for a screen built from a RecyclerView and an included header
 * binding, with a BrandLandingViewModel as its bindable variable.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BrandLandingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final com.cylara.commonui.databinding.LogoTextBinding header;
    // variables
    @Bindable
    protected com.cylara.commonui.components.ui.brands.viewmodel.BrandLandingViewModel viewModel;

    protected BrandLandingBinding(Object _bindingComponent, 
                   View _root, int _localFieldCount,
                   androidx.recyclerview.widget.RecyclerView list,
                   com.cylara.commonui.databinding.LogoTextBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.header = header;
        // Registering the header as a contained binding routes the included layout's rebind
        // requests through this binding.
        setContainedBinding(this.header);
    }
}
