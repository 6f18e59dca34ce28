/*
 * Base binding for a list header layout whose only variable is a SearchViewModel, which subclasses
 * take in through setSearchViewModel.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;

public abstract class ListHeaderBinding extends ViewDataBinding {

  @Bindable
  protected SearchViewModel mSearchViewModel;

  protected ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);
}
