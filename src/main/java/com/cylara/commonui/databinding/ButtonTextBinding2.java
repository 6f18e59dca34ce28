/*
 * An abstract binding base that holds a Button, a title TextView and a bindable ForkAuthViewModel.
 * The constructor forwards the component, root and local field count to ViewDataBinding and keeps
 * two of its view arguments.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.authfork.viewmodel.ForkAuthViewModel;

public abstract class ButtonTextBinding2 extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected ForkAuthViewModel viewModel;

  protected ButtonTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView title, TextView viewModelText, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleText = textView3;
  }
}
