/*
 * Abstract data binding that exposes a single public view, the DrawerLayout, to callers.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cylara.commonui.widgets.FitSystemWindowFrameLayout;

public abstract class DrawerBinding3 extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawer;

  /**
   * Setup goes straight to ViewDataBinding; of the five views passed in, only the drawer is stored
   * in a field.
   */
  protected DrawerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawer, FrameLayout mobileContentLayout, FitSystemWindowFrameLayout overlayLayout,
      FrameLayout overlayFragmentContainer, FrameLayout overlaySettingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawer = drawer;
  }
}
