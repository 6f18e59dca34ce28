/*
 * Supplies the login screen view model to Dagger by collecting its four dependencies from
 * providers and passing them to the module's provideViewModel. When the data provider is a
 * ProvideDataFactory, resolving it reads the launching activity's intent. The result is checked
 * for null before it is returned.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.analytics.OutOfPackageNbcAuthAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.interactor.OutOfPackageNbcAuthInteractor;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.router.OutOfPackageNbcAuthRouter;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel;

public final class OutOfPackageNbcAuthModule_ProvideViewModelFactory implements Factory<OutOfPackageNbcAuthViewModel> {
  private final OutOfPackageNbcAuthModule module;
  private final Provider<OutOfPackageNbcAuthInteractor> interactorProvider;
  private final Provider<OutOfPackageNbcAuthRouter> routerProvider;
  private final Provider<OutOfPackageNbcAuthAnalytics> analyticsProvider;
  private final Provider<OutOfPackageData> dataProvider;

  /**
   * Only stores the module and providers; nothing is resolved until get().
   */
  public OutOfPackageNbcAuthModule_ProvideViewModelFactory(OutOfPackageNbcAuthModule module, Provider<OutOfPackageNbcAuthInteractor> interactorProvider, Provider<OutOfPackageNbcAuthRouter> routerProvider, Provider<OutOfPackageNbcAuthAnalytics> analyticsProvider, Provider<OutOfPackageData> dataProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public OutOfPackageNbcAuthViewModel get() {
    // Providers are resolved left to right: interactor, router, analytics, then data. A failure in
    // any of them stops construction before the view model is built.
    return provideViewModel(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), dataProvider.get());
  }

  /**
   * Static factory used in place of the constructor; it adds no logic.
   */
  public static OutOfPackageNbcAuthModule_ProvideViewModelFactory create(OutOfPackageNbcAuthModule module, Provider<OutOfPackageNbcAuthInteractor> interactorProvider, Provider<OutOfPackageNbcAuthRouter> routerProvider, Provider<OutOfPackageNbcAuthAnalytics> analyticsProvider, Provider<OutOfPackageData> dataProvider) {
    return new OutOfPackageNbcAuthModule_ProvideViewModelFactory(module, interactorProvider, routerProvider, analyticsProvider, dataProvider);
  }

  public static OutOfPackageNbcAuthViewModel provideViewModel(OutOfPackageNbcAuthModule instance,
      OutOfPackageNbcAuthInteractor interactor, OutOfPackageNbcAuthRouter router,
      OutOfPackageNbcAuthAnalytics analytics, OutOfPackageData data) {
    // Throws with the given message if the module returns null.
    return Preconditions.checkNotNull(instance.provideViewModel(interactor, router, analytics, data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
