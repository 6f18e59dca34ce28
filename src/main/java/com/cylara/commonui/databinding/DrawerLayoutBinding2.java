/*
 * An abstract binding base for a drawer layout whose content includes a header toolbar layout,
 * held as a nested HeaderToolbarBinding.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerLayoutBinding2 extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final HeaderToolbarBinding includedBinding;

  protected DrawerLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FrameLayout container, HeaderToolbarBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.includedBinding = includedBinding;
    // Makes this binding the container of the included binding, so the header's rebind requests go
    // through this one.
    setContainedBinding(this.includedBinding);
  }
}
