/*
 * Dagger-style factory that wraps a BffContentViewModel in an InstanceViewModelFactory by calling
 * BffModule.provideAdapter. The get method takes a view model from its provider on each call, and
 * the static provideAdapter throws a NullPointerException if the module returns null.
 */
package com.cylara.nbctvapp.bff.di;

import javax.inject.Provider;
import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.bff.viewmodel.BffContentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BffAdapterFactory implements Factory<InstanceViewModelFactory<BffContentViewModel>> {
  private final BffModule instance;

  private final Provider<BffContentViewModel> viewModelProvider;

  public BffAdapterFactory(BffModule instance, Provider<BffContentViewModel> viewModelProvider) {
    this.instance = instance;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public InstanceViewModelFactory<BffContentViewModel> get() {
    // The provider is asked again on every get, so whether one view model is shared depends on how
    // that provider is scoped.
    return provideAdapter(instance, viewModelProvider.get());
  }

  public static BffAdapterFactory create(BffModule instance, Provider<BffContentViewModel> viewModelProvider) {
    return new BffAdapterFactory(instance, viewModelProvider);
  }

  public static InstanceViewModelFactory<BffContentViewModel> provideAdapter(BffModule instance,
      BffContentViewModel viewModel) {
    // The static form lets callers that already hold a view model skip the provider.
    return Preconditions.checkNotNull(instance.provideAdapter(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
