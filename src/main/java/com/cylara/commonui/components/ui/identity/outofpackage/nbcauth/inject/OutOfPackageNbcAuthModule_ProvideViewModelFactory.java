package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.analytics.OutOfPackageNbcAuthAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.interactor.OutOfPackageNbcAuthInteractor;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.router.OutOfPackageNbcAuthRouter;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel;

public final class OutOfPackageNbcAuthModule_ProvideViewModelFactory implements Factory<OutOfPackageNbcAuthViewModel> {
  public static OutOfPackageNbcAuthViewModel provideViewModel(OutOfPackageNbcAuthModule instance,
      OutOfPackageNbcAuthInteractor interactor, OutOfPackageNbcAuthRouter router,
      OutOfPackageNbcAuthAnalytics analytics, OutOfPackageData data) {
    // The view model is only built once all four collaborators resolve, and a null view model
    // fails here.
    return Preconditions.checkNotNull(instance.provideViewModel(interactor, router, analytics, data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
