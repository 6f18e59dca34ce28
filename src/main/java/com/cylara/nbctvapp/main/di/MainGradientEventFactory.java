/*
 * Dagger factory for GradientBackgroundEvent that delegates to MainModule.provideGradientEvent.
 */
package com.cylara.nbctvapp.main.di;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainGradientEventFactory implements Factory<GradientBackgroundEvent> {
  private final MainModule module;

  public MainGradientEventFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public GradientBackgroundEvent get() {
    // Each call builds a fresh GradientBackgroundEvent, so callers that need one shared event must
    // keep and reuse a single result.
    return provideGradientEvent(module);
  }

  public static MainGradientEventFactory create(MainModule module) {
    return new MainGradientEventFactory(module);
  }

  public static GradientBackgroundEvent provideGradientEvent(MainModule instance) {
    return Preconditions.checkNotNull(instance.provideGradientEvent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
