/*
 * Base binding for a two-button choice screen driven by a ProviderSelectionViewModel. It keeps the
 * primary and secondary buttons as public fields, and subclasses implement setViewModel to attach
 * the model held in mViewModel.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.nbctvapp.login.viewmodel.ProviderSelectionViewModel;

public abstract class BaseForkBinding extends ViewDataBinding {

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @Bindable
  protected ProviderSelectionViewModel mViewModel;

  protected BaseForkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, Button primaryButton, ImageView restricted,
      AppCompatButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setViewModel(@Nullable ProviderSelectionViewModel viewModel);
}
