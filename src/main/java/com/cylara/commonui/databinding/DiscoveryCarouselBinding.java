/*
 * Abstract binding base for a discovery carousel layout. It holds a carousel RecyclerView, a
 * FrameLayout container and an included IncludedBinding. The constructor stores these views and
 * links the included binding with setContainedBinding, so the included binding's rebind requests
 * are routed through this binding. It declares two bindable fields of type DiscoveryViewModel but
 * no setters; a subclass has to provide any binding logic.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView;
import com.cylara.commonui.components.ui.discovery.viewmodel.DiscoveryViewModel;

public abstract class DiscoveryCarouselBinding extends ViewDataBinding {
    /**
     * mDiscoveryViewModel and mViewModel have the same type and are both left for subclasses to
     * set and read.
     */
    @androidx.databinding.Bindable
    protected com.cylara.commonui.components.ui.discovery.viewmodel.DiscoveryViewModel mDiscoveryViewModel;
  @NonNull
  public final CarouselRecyclerView carouselView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final IncludedBinding containedBinding;

  @Bindable
  protected DiscoveryViewModel mViewModel;

  protected DiscoveryCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarouselRecyclerView carouselView, FrameLayout container, IncludedBinding containedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselView = carouselView;
    this.container = container;
    this.containedBinding = containedBinding;
    // The included binding must be linked after it is stored, because setContainedBinding receives
    // the field and not the constructor argument.
    setContainedBinding(this.containedBinding);
  }
}
