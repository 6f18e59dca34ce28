/*
 * Wraps a TvSearchViewModel in an InstanceViewModelFactory by way of
 * SearchModule.provideLazyPresenter.
 */
package com.cylara.nbctvapp.search.di;

import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.search.TvSearchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterHolderFactory implements Factory<InstanceViewModelFactory<TvSearchViewModel>> {
  private final SearchModule module;

  private final Provider<TvSearchViewModel> presenterProvider;

  public PresenterHolderFactory(SearchModule module, Provider<TvSearchViewModel> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InstanceViewModelFactory<TvSearchViewModel> get() {
    // Each call pulls a view model from presenterProvider; whether that is a new instance or a
    // shared one depends on how the provider is scoped.
    return provideHolder(module, presenterProvider.get());
  }

  public static InstanceViewModelFactory<TvSearchViewModel> provideHolder(SearchModule instance,
      TvSearchViewModel presenter) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLazyPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
