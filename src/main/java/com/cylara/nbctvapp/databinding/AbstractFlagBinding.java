/*
 * Abstract binding base that adds no views of its own and holds one bindable boolean, enabled, for
 * subclasses to bind.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFlagBinding extends ViewDataBinding {
  @Bindable
    protected boolean enabled;
  protected AbstractFlagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
