/*
 * Generated Dagger factory for the no-credits router. It needs no dependencies and asks the module
 * for a router on each get.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.router.OutOfPackageNoCreditsRouter;

public final class OutOfPackageNoCreditsModule_ProvideRouterFactory implements Factory<OutOfPackageNoCreditsRouter> {
  private final OutOfPackageNoCreditsModule module;

  public OutOfPackageNoCreditsModule_ProvideRouterFactory(OutOfPackageNoCreditsModule module) {
    this.module = module;
  }

  @Override
  public OutOfPackageNoCreditsRouter get() {
    // provideRouter constructs a new router every time, so each get returns a distinct instance.
    return proxyProvideRouter(module);
  }

  public static OutOfPackageNoCreditsModule_ProvideRouterFactory create(OutOfPackageNoCreditsModule module) {
    return new OutOfPackageNoCreditsModule_ProvideRouterFactory(module);
  }

  public static OutOfPackageNoCreditsRouter proxyProvideRouter(
      OutOfPackageNoCreditsModule instance) {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
