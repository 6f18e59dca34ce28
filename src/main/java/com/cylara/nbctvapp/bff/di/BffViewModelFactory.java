/*
 * Dagger-style factory that builds the content view model. The get method pulls an interactor, a
 * router and an analytics object from their providers and passes them to
 * BffModule.provideViewModel, which constructs a new BffContentViewModel. The static
 * provideViewModel throws a NullPointerException if the module returns null.
 */
package com.cylara.nbctvapp.bff.di;

import javax.inject.Provider;
import com.cylara.nbctvapp.bff.analytics.BffAnalyticsContract;
import com.cylara.nbctvapp.bff.interactor.BffContentInteractor;
import com.cylara.nbctvapp.bff.router.BffRouterContract;
import com.cylara.nbctvapp.bff.viewmodel.BffContentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BffViewModelFactory implements Factory<BffContentViewModel> {
  private final BffModule instance;

  private final Provider<BffContentInteractor> interactorProvider;

  private final Provider<BffRouterContract> routerProvider;

  private final Provider<BffAnalyticsContract> analyticsProvider;

  public BffViewModelFactory(BffModule instance, Provider<BffContentInteractor> interactorProvider, Provider<BffRouterContract> routerProvider, Provider<BffAnalyticsContract> analyticsProvider) {
    this.instance = instance;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BffContentViewModel get() {
    // The three providers are called in argument order: interactor, then router, then analytics.
    // Each call builds new dependencies unless a provider is scoped.
    return provideViewModel(instance, interactorProvider.get(), routerProvider.get(), analyticsProvider.get());
  }

  public static BffViewModelFactory create(BffModule instance, Provider<BffContentInteractor> interactorProvider, Provider<BffRouterContract> routerProvider, Provider<BffAnalyticsContract> analyticsProvider) {
    return new BffViewModelFactory(instance, interactorProvider, routerProvider, analyticsProvider);
  }

  public static BffContentViewModel provideViewModel(BffModule instance,
      BffContentInteractor interactor, BffRouterContract router, BffAnalyticsContract analytics) {
    // The static form is the path for callers that already hold all three dependencies.
    return Preconditions.checkNotNull(instance.provideViewModel(interactor, router, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
