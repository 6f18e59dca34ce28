/*
 * Generated Dagger factory that assembles the no-credits view model. On each get it resolves the
 * interactor, router, analytics and data providers, in that order, and passes them to the module's
 * provideViewModel. Because each provider is read per call, a missing intent extra surfaces
 * through the data provider at get time, not at construction.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.analytics.OutOfPackageNoCreditsAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.interactor.OutOfPackageNoCreditsInteractor;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.router.OutOfPackageNoCreditsRouter;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel;

public final class OutOfPackageNoCreditsModule_ProvideViewModelFactory implements Factory<OutOfPackageNoCreditsViewModel> {
  private final OutOfPackageNoCreditsModule module;
  private final Provider<OutOfPackageNoCreditsInteractor> interactorProvider;
  private final Provider<OutOfPackageNoCreditsRouter> routerProvider;
  private final Provider<OutOfPackageNoCreditsAnalytics> analyticsProvider;
  private final Provider<OutOfPackageData> dataProvider;

  /**
   * Only stores the module and the four providers. No dependency is resolved during construction,
   * so building the factory cannot fail on missing data.
   */
  public OutOfPackageNoCreditsModule_ProvideViewModelFactory(OutOfPackageNoCreditsModule module, Provider<OutOfPackageNoCreditsInteractor> interactorProvider, Provider<OutOfPackageNoCreditsRouter> routerProvider, Provider<OutOfPackageNoCreditsAnalytics> analyticsProvider, Provider<OutOfPackageData> dataProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public OutOfPackageNoCreditsViewModel get() {
    // The module's provideViewModel uses new, so each get produces a fresh view model even if the
    // providers return shared dependencies.
    return proxyProvideViewModel(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), dataProvider.get());
  }

  /**
   * Static creator with the same arguments as the constructor.
   */
  public static OutOfPackageNoCreditsModule_ProvideViewModelFactory create(OutOfPackageNoCreditsModule module, Provider<OutOfPackageNoCreditsInteractor> interactorProvider, Provider<OutOfPackageNoCreditsRouter> routerProvider, Provider<OutOfPackageNoCreditsAnalytics> analyticsProvider, Provider<OutOfPackageData> dataProvider) {
    return new OutOfPackageNoCreditsModule_ProvideViewModelFactory(module, interactorProvider, routerProvider, analyticsProvider, dataProvider);
  }

  /**
   * Static path that bypasses the providers and takes the four dependencies directly; a null view
   * model from the module is rejected with a NullPointerException.
   */
  public static OutOfPackageNoCreditsViewModel proxyProvideViewModel(
      OutOfPackageNoCreditsModule instance, OutOfPackageNoCreditsInteractor interactor,
      OutOfPackageNoCreditsRouter router, OutOfPackageNoCreditsAnalytics analytics,
      OutOfPackageData data) {
    return Preconditions.checkNotNull(instance.provideViewModel(interactor, router, analytics, data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
