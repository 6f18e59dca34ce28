/*
 * Abstract binding for a drawer layout whose content is an included header toolbar layout, held as
 * a nested binding.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerContentBinding extends ViewDataBinding {

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final HeaderToolbarBinding contentBinding;

  protected DrawerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawer, FrameLayout viewDummy, HeaderToolbarBinding contentBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawer = drawer;
    this.contentBinding = contentBinding;
    // Registering the nested binding as contained routes its rebind requests through this binding.
    setContainedBinding(this.contentBinding);
  }
}
