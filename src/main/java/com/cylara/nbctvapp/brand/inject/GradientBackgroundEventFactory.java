/*
 * Supplies a GradientBackgroundEvent through BrandLandingModule.provideGradientBackgroundEvent. It
 * needs nothing but the module, and the view model takes the event as one of its constructor
 * arguments.
 */
package com.cylara.nbctvapp.brand.inject;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GradientBackgroundEventFactory implements Factory<GradientBackgroundEvent> {
  private final BrandLandingModule module;

  public GradientBackgroundEventFactory(BrandLandingModule module) {
    this.module = module;
  }

  @Override
  public GradientBackgroundEvent get() {
    // The module constructs a new event object each time, so callers of get() do not share one
    // unless a scope caches it.
    return proxyProvideGradientBackgroundEvent(module);
  }

  public static GradientBackgroundEventFactory create(BrandLandingModule module) {
    return new GradientBackgroundEventFactory(module);
  }

  public static GradientBackgroundEvent proxyProvideGradientBackgroundEvent(
      BrandLandingModule instance) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGradientBackgroundEvent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
