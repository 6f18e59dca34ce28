/*
 * Wraps the show-details view model in an InstanceViewModelFactory. get() resolves the view model
 * from its Provider, passes it to the module's provideViewModelFactory and null-checks the result.
 * The view model must be fully built first, so asking for this factory triggers construction of
 * the view model and of everything its Provider needs.
 */
package com.cylara.nbctvapp.showdetails.di;

import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.showdetails.ShowDetailsScreenViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShowDetailsPresenterProviderFactory implements Factory<InstanceViewModelFactory<ShowDetailsScreenViewModel>> {
  private final ShowDetailsModule module;

  private final Provider<ShowDetailsScreenViewModel> presenterProvider;

  public ShowDetailsPresenterProviderFactory(ShowDetailsModule module,
      Provider<ShowDetailsScreenViewModel> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ShowDetailsPresenterProviderFactory create(ShowDetailsModule module,
      Provider<ShowDetailsScreenViewModel> presenterProvider) {
    return new ShowDetailsPresenterProviderFactory(module, presenterProvider);
  }

  public static InstanceViewModelFactory<ShowDetailsScreenViewModel> provideViewModelFactory(
      ShowDetailsModule module, ShowDetailsScreenViewModel presenter) {
    return Preconditions.checkNotNull(module.provideViewModelFactory(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InstanceViewModelFactory<ShowDetailsScreenViewModel> get() {
    // Each call asks presenterProvider again, so unless that Provider is scoped, every
    // InstanceViewModelFactory returned here is built around a different view model instance.
    return provideViewModelFactory(module, presenterProvider.get());
  }
}
