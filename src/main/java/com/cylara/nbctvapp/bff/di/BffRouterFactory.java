/*
 * Dagger-style factory for the screen's navigation. It needs only the module, and each get calls
 * BffModule.provideRouter, which creates a new BffRouterImpl, then rejects a null result with a
 * NullPointerException.
 */
package com.cylara.nbctvapp.bff.di;

import com.cylara.nbctvapp.bff.router.BffRouterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BffRouterFactory implements Factory<BffRouterContract> {
  private final BffModule instance;

  public BffRouterFactory(BffModule instance) {
    this.instance = instance;
  }

  @Override
  public BffRouterContract get() {
    return provideRouter(instance);
  }

  public static BffRouterFactory create(BffModule instance) {
    return new BffRouterFactory(instance);
  }

  public static BffRouterContract provideRouter(BffModule instance) {
    return Preconditions.checkNotNull(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
