/*
 * Dagger factory for HomeRouter: get and the static provideRouter both call
 * HomeModule.provideRouter and reject null, and create wraps a module. The router needs no
 * dependencies, so only the module is held.
 */
package com.cylara.nbctvapp.home.di;

import com.cylara.commonui.components.ui.home.router.HomeRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeRouterFactory implements Factory<HomeRouter> {
  private final HomeModule module;

  public HomeRouterFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeRouter get() {
    return Preconditions.checkNotNull(
            module.provideRouter(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeRouterFactory create(HomeModule module) {
    return new HomeRouterFactory(module);
  }

  /**
   * Same result as get, for callers holding a module but no factory.
   */
  public static HomeRouter provideRouter(HomeModule instance) {
    return Preconditions.checkNotNull(
            instance.provideRouter(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
