/*
 * Abstract binding base with no views of its own that holds a bindable SearchViewModel for
 * subclasses to bind into the search layout.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;

public abstract class AbstractSearchViewBinding extends ViewDataBinding {
  @Bindable
    protected SearchViewModel viewModel;
  protected AbstractSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
