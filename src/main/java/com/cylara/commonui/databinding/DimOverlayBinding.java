/*
 * An abstract binding base with three bindable booleans (selected, showOverlay, enabled). Each is
 * changed only through an abstract setter that a concrete subclass implements to trigger
 * rebinding.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DimOverlayBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected boolean selected;
    @androidx.databinding.Bindable
    protected boolean showOverlay;
  @Bindable
  protected boolean enabled;

  protected DimOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEnabled(boolean enabled);

    public abstract void setSelected(boolean value);

    public abstract void setShowOverlay(boolean value);
}
