/*
 * Abstract binding base whose only view reference is an embedded ImageTitleBinding header, with a
 * bindable ShowDetailsViewModel for subclasses.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.showdetails.viewmodel.ShowDetailsViewModel;

public abstract class ShowDetailsBaseBinding extends ViewDataBinding {
    protected ShowDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageTitleBinding inHeaderBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = inHeaderBinding;
        // Linking the stored header as a child routes its rebind requests through this binding.
        setContainedBinding(this.headerBinding);
    }

    @NonNull
    public final ImageTitleBinding headerBinding;

    @Bindable protected ShowDetailsViewModel viewModel;
}
