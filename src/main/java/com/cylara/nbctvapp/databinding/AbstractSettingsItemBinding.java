/*
 * Abstract binding base with no view fields that holds a bindable SettingsItem for subclasses to
 * bind into a settings row.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.SettingsItem;

public abstract class AbstractSettingsItemBinding extends ViewDataBinding {
  @Bindable
    protected SettingsItem settingsItem;
  protected AbstractSettingsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
