package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.router.OutOfPackageNoCreditsRouter;

public final class OutOfPackageNoCreditsModule_ProvideRouterFactory implements Factory<OutOfPackageNoCreditsRouter> {
  public static OutOfPackageNoCreditsRouter proxyProvideRouter(
      OutOfPackageNoCreditsModule instance) {
    // The router takes no inputs; a null return from the module is rejected here.
    return Preconditions.checkNotNull(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
