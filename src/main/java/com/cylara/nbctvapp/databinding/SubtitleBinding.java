package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The base class for the Data-Binding.
 * The goal of this class is to provide fast access to all the
 * Views with an `id` located in the corresponding layout and declare
 * the public properties for binding to Views located in upper-level layouts
 * (i.e. parent layouts, such as that with <include>).
 */
public abstract class SubtitleBinding extends ViewDataBinding {
    /**
     * The layout exposes no views with IDs, so only the subtitle variable is declared here.
     */
    protected SubtitleBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount
    ) {
                super(_bindingComponent, _root, _localFieldCount);
                  }
    /**
     * A subclass setter stores this and schedules a rebind.
     */
    @Bindable
        protected String subtitle;

}
