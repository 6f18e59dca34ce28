/*
 * Supplies the BrandLandingRouter through BrandLandingModule.provideBrandLandingRouter, which
 * returns a new BrandLandingRouterImpl. The router needs no dependencies, so the factory holds
 * only the module.
 */
package com.cylara.nbctvapp.brand.inject;

import com.cylara.commonui.components.ui.brands.router.BrandLandingRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrandLandingRouterFactory implements Factory<BrandLandingRouter> {
  private final BrandLandingModule module;

  public BrandLandingRouterFactory(BrandLandingModule module) {
    this.module = module;
  }

  @Override
  public BrandLandingRouter get() {
    // Each get() goes back to the module, so every call yields a new router.
    return proxyProvideBrandLandingRouter(module);
  }

  public static BrandLandingRouterFactory create(BrandLandingModule module) {
    return new BrandLandingRouterFactory(module);
  }

  public static BrandLandingRouter proxyProvideBrandLandingRouter(BrandLandingModule instance) {
    // The null check turns a null router into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBrandLandingRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
