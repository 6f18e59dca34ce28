/*
 * Abstract holder for a home screen binding: a NestedCoordinatorLayout with a RecyclerView, header
 * and footer bindings of included layouts, and a bindable HomeViewModel for subclasses to apply.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.customview.NestedCoordinatorLayout;
import com.cylara.commonui.components.ui.home.viewmodel.HomeViewModel;

public abstract class HomeBinding extends ViewDataBinding {
  @NonNull
  public final CarouselBinding2 header;

  @NonNull
  public final NestedCoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CarouselViewBindingBase footer;

  @Bindable
  protected HomeViewModel viewModel;

  protected HomeBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final CarouselBinding2 header,
      final NestedCoordinatorLayout coordinatorLayout, final RecyclerView recyclerView,
      final CarouselViewBindingBase footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Header and footer are registered as child bindings so this binding's work reaches them; the
    // coordinator and the list are plain views.
    setContainedBinding(this.header);
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.footer = footer;
    setContainedBinding(this.footer);
  }
}
