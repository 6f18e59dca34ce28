/*
 * Supplies a GradientBackgroundEvent on each get() by calling the module's
 * provideGradientBackgroundEvent and rejecting a null result. The static create and provide
 * methods let callers build the factory, or get an event directly without holding a factory.
 */
package com.cylara.nbctvapp.showdetails.di;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GradientBackgroundEventFactory implements Factory<GradientBackgroundEvent> {
  private final ShowDetailsModule module;

  public GradientBackgroundEventFactory(ShowDetailsModule module) {
    this.module = module;
  }

  public static GradientBackgroundEventFactory create(ShowDetailsModule module) {
    return new GradientBackgroundEventFactory(module);
  }

  public static GradientBackgroundEvent provideGradientBackgroundEvent(ShowDetailsModule module) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so callers never receive a null event.
    return Preconditions.checkNotNull(module.provideGradientBackgroundEvent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GradientBackgroundEvent get() {
    // Each call goes back through the module, which constructs a new GradientBackgroundEvent, so
    // every get() yields a separate instance rather than a shared one.
    return provideGradientBackgroundEvent(module);
  }
}
