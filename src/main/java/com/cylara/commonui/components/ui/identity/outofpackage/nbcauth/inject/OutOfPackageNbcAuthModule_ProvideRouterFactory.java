package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.router.OutOfPackageNbcAuthRouter;

public final class OutOfPackageNbcAuthModule_ProvideRouterFactory implements Factory<OutOfPackageNbcAuthRouter> {
  public static OutOfPackageNbcAuthRouter provideRouter(OutOfPackageNbcAuthModule instance) {
    // The router is built with no arguments, so every request gets a new one.
    return Preconditions.checkNotNull(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
