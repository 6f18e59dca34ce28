package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.analytics.OutOfPackageNoCreditsAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.interactor.OutOfPackageNoCreditsInteractor;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.router.OutOfPackageNoCreditsRouter;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel;

public final class OutOfPackageNoCreditsModule_ProvideViewModelFactory implements Factory<OutOfPackageNoCreditsViewModel> {
  public static OutOfPackageNoCreditsViewModel proxyProvideViewModel(
      OutOfPackageNoCreditsModule instance, OutOfPackageNoCreditsInteractor interactor,
      OutOfPackageNoCreditsRouter router, OutOfPackageNoCreditsAnalytics analytics,
      OutOfPackageData data) {
    // All four parts must already be resolved; a null view model from the module throws here
    // instead of reaching the screen.
    return Preconditions.checkNotNull(instance.provideViewModel(interactor, router, analytics, data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
