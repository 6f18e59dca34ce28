/*
 * Data-binding base for a dialog layout holding the title, message, button bar and two button
 * views, plus a bindable DialogModel field. FragmentDialogNbcBinding extends it, passing in the
 * views it looked up and writing model through its own setter.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.DialogModel;

public abstract class AlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected DialogModel model;

  /**
   * The views arrive already located by the subclass, and this constructor only stores them.
   */
  protected AlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonBar, Button cancelButton, Button confirmButton, TextView messageView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBar = buttonBar;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
    this.titleView = titleView;
  }
}
