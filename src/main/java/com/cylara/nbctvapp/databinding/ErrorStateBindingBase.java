package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;

/**
 * The base class for the Data-Binding.
 * The goal of this class is to provide fast access to all the
 * Views with an `id` located in the corresponding layout and declare
 * the public properties for binding to Views located in upper-level layouts
 * (i.e. parent layouts, such as that with <include>).
 */
public abstract class ErrorStateBindingBase extends ViewDataBinding {
    /**
     * Both views are stored for direct access by subclasses and callers. _localFieldCount is the
     * number of observable slots the subclass may register.
     */
    protected ErrorStateBindingBase(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      BrowseFrameLayout browseFrame,
      VerticalGridView gridView
    ) {
                super(_bindingComponent, _root, _localFieldCount);
                    this.browseFrame = browseFrame;
                    this.gridView = gridView;
                  }
    /**
     * This is the only layout variable here. A subclass setter stores it and schedules a rebind.
     */
    @Bindable
        protected com.cylara.nbctvapp.networks.viewmodel.NetworksViewModel2 viewModel;
        /**
         * Set once in the constructor and never reassigned.
         */
        @NonNull
    public final BrowseFrameLayout browseFrame;
    @NonNull
    public final VerticalGridView gridView;

}
