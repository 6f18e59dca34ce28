/*
 * Dagger factory for MainRouter; each get() calls MainModule.provideMainRouter, which returns a
 * new MainRouterImpl, and a null result would throw NullPointerException with the message given.
 */
package com.cylara.nbctvapp.main.di;

import com.cylara.commonui.components.ui.main.router.MainRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainRouterFactory implements Factory<MainRouter> {
  private final MainModule module;

  public MainRouterFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainRouter get() {
    return provideMainRouter(module);
  }

  public static MainRouterFactory create(MainModule module) {
    return new MainRouterFactory(module);
  }

  public static MainRouter provideMainRouter(MainModule instance) {
    return Preconditions.checkNotNull(instance.provideMainRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
