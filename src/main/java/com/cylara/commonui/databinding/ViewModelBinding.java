/*
 * An abstract binding base whose one bindable variable is a CaptionStyleViewModel, which a
 * concrete subclass applies through setViewModel.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.viewmodel.CaptionStyleViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
  @Bindable
  protected CaptionStyleViewModel viewModel;

  protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CaptionStyleViewModel viewModel);
}
