/*
 * Abstract base for a binding whose layout has two buttons, two icons and two text views and whose
 * bindable variable is a NetworkNotIncludedViewModel. Subclasses look up the views and pass them
 * to the constructor, which stores the buttons and icons in public final fields.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel;

public abstract class NetworkNotIncludedBindingBase extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button primaryButton;

  @NonNull
  public final android.widget.ImageView primaryIcon;

  @NonNull
  public final android.widget.Button secondaryButton;

  @NonNull
  public final android.widget.ImageView secondaryIcon;

  /**
   * Protected so subclasses can read it when they bind; marked bindable for property-change
   * notifications.
   */
  @Bindable
  protected NetworkNotIncludedViewModel viewModel;

  protected NetworkNotIncludedBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView descriptionText, android.widget.Button primaryButton,
      android.widget.ImageView primaryIcon, android.widget.Button secondaryButton,
      android.widget.ImageView secondaryIcon, android.widget.TextView titleText) {
    // The local field count goes to ViewDataBinding, which uses it to size its table of observed
    // objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.primaryIcon = primaryIcon;
    this.secondaryButton = secondaryButton;
    this.secondaryIcon = secondaryIcon;
  }
}
