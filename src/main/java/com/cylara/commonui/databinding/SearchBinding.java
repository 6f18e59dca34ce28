/*
 * Declares the bindable search view model field and the abstract setter that a concrete search
 * layout binding implements on top of ViewDataBinding, and passes its local field count up to the
 * base.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;

    public abstract class SearchBinding extends ViewDataBinding  {

        @Bindable
        protected SearchViewModel viewModel;

        protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        }

        public abstract void setViewModel(@Nullable SearchViewModel viewModel);

    }
