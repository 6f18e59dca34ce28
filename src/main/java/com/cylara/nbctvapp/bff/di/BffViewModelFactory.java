package com.cylara.nbctvapp.bff.di;

import com.cylara.nbctvapp.bff.analytics.BffAnalyticsContract;
import com.cylara.nbctvapp.bff.interactor.BffContentInteractor;
import com.cylara.nbctvapp.bff.router.BffRouterContract;
import com.cylara.nbctvapp.bff.viewmodel.BffContentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module with the given interactor, router and analytics, rejecting a null view model.
 */
public final class BffViewModelFactory implements Factory<BffContentViewModel> {
  public static BffContentViewModel provideViewModel(BffModule instance,
      BffContentInteractor interactor, BffRouterContract router, BffAnalyticsContract analytics) {
    return Preconditions.checkNotNull(instance.provideViewModel(interactor, router, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
