/*
 * Binding for a show-details container that exposes a nested toolbar binding, the browse frame and
 * the content frame, plus a bindable details view model.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.nbctvapp.showdetails.ShowDetailsScreenViewModel;

public abstract class BrowseContainerBinding extends ViewDataBinding {

    @NonNull
    public final ImageTextBinding toolbarBinding;
    @NonNull
    public final BrowseFrameLayout browseLayout;
    @NonNull
    public final FrameLayout contentContainer;

    protected BrowseContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageTextBinding toolbarBinding, BrowseFrameLayout browseLayout, FrameLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // Registers the toolbar binding as nested in this one. The field is assigned first because
        // its value is what gets registered.
        setContainedBinding(this.toolbarBinding);
        this.browseLayout = browseLayout;
        this.contentContainer = contentContainer;
    }

    /**
     * No setter appears here, so subclasses supply it.
     */
    @Bindable
    protected ShowDetailsScreenViewModel viewModel;
}
