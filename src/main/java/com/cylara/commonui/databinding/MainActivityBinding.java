/*
 * Abstract base for the main activity layout. It exposes the app bar, the coordinator, the bottom
 * navigation view and the cast mini controller as fixed public fields, all set once in the
 * constructor.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cylara.commonui.widgets.FitSystemWindowFrameLayout;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final View bottomNavigation;

  @NonNull
  public final View castMiniController;

  /**
   * appBar, coordinator, bottomNavigation and castMiniController are exposed. The other views
   * passed in are not kept by this class.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coordinator, FitSystemWindowFrameLayout contentLayout,
      View bottomNavigation, View castMiniController, FrameLayout contentFrame) {
    // The local field count goes straight to ViewDataBinding, and the four kept views are assigned
    // only after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.bottomNavigation = bottomNavigation;
    this.castMiniController = castMiniController;
  }
}
