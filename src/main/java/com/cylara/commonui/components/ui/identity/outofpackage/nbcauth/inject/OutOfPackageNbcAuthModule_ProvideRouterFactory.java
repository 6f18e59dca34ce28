/*
 * Supplies the login screen router to Dagger. It needs only the module, because provideRouter
 * takes no dependencies and builds a new OutOfPackageNbcAuthRouterImpl on each call.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.router.OutOfPackageNbcAuthRouter;

public final class OutOfPackageNbcAuthModule_ProvideRouterFactory implements Factory<OutOfPackageNbcAuthRouter> {
  private final OutOfPackageNbcAuthModule module;

  public OutOfPackageNbcAuthModule_ProvideRouterFactory(OutOfPackageNbcAuthModule module) {
    this.module = module;
  }

  @Override
  public OutOfPackageNbcAuthRouter get() {
    // No providers are consulted; each get call goes straight to the module.
    return provideRouter(module);
  }

  public static OutOfPackageNbcAuthModule_ProvideRouterFactory create(OutOfPackageNbcAuthModule module) {
    return new OutOfPackageNbcAuthModule_ProvideRouterFactory(module);
  }

  public static OutOfPackageNbcAuthRouter provideRouter(OutOfPackageNbcAuthModule instance) {
    // Fails with the given message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
