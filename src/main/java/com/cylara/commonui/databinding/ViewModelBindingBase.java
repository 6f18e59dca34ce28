/*
 * Abstract base that keeps a bindable CaptionStyleViewModel and ColorOption item for subclasses.
 * It adds no views and only passes the component, root and local field count to ViewDataBinding.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.viewmodel.CaptionStyleViewModel;
import com.cylara.logic.model.ColorOption;

public abstract class ViewModelBindingBase extends ViewDataBinding {
  @Bindable
  protected CaptionStyleViewModel viewModel;

  @Bindable
  protected ColorOption item;

  protected ViewModelBindingBase(final Object _bindingComponent, final View _root,
      final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
