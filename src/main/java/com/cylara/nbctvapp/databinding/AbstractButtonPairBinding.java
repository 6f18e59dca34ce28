/*
 * Abstract binding base for a two-button layout: it keeps the primary and secondary buttons and
 * the title and message text views as final public fields. It also holds a bindable DialogModel
 * for subclasses to render into those views.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.DialogModel;

public abstract class AbstractButtonPairBinding extends ViewDataBinding {
  @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
  @Bindable
    protected DialogModel settingsEntry;
  /**
   * Each view reference is stored once here and never reassigned.
   */
  protected AbstractButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
  }
}
