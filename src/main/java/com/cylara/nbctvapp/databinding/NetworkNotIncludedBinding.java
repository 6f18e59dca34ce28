/*
 * Data-binding base for a layout showing a primary and a secondary image, with a bindable
 * NetworkNotIncludedViewModel. No setter is declared here, so subclasses write viewModel and
 * decide how it reaches the views.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel;

public abstract class NetworkNotIncludedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @Bindable
  protected NetworkNotIncludedViewModel viewModel;

  protected NetworkNotIncludedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView networkDescription, ImageView primaryImage, ImageView secondaryImage,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the two image views are kept as fields; the other constructor arguments are not stored.
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
  }
}
