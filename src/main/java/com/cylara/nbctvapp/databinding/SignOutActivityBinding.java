/*
 * Abstract data-binding base for the sign-out screen: it keeps the root RelativeLayout as a
 * non-null view reference and a bindable SignOutViewModel, which a concrete subclass receives
 * through setViewModel, where null is allowed.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.nbctvapp.viewmodel.SignOutViewModel;

public abstract class SignOutActivityBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @Bindable
  protected SignOutViewModel mViewModel;

  protected SignOutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable SignOutViewModel viewModel);
}
