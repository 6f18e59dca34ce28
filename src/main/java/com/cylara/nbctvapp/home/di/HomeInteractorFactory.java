/*
 * Dagger factory for HomeInteractor: get fetches a UserRepository and a SearchRepository from
 * their providers and passes them to HomeModule.provideInteractor. create builds the factory from
 * the module and both providers, and the static provideInteractor does the same work for callers
 * that already have the repositories. A null result from the module fails
 * Preconditions.checkNotNull in both paths.
 */
package com.cylara.nbctvapp.home.di;

import com.cylara.commonui.components.ui.home.interactor.HomeInteractor;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeInteractorFactory implements Factory<HomeInteractor> {
  private final HomeModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public HomeInteractorFactory(HomeModule module, Provider<UserRepository> userRepositoryProvider, Provider<SearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public HomeInteractor get() {
    // Both repositories are fetched on every call, user first and then search, matching the
    // module's parameter order; the module returns a new HomeInteractorImpl each time.
    return Preconditions.checkNotNull(
        module.provideInteractor(userRepositoryProvider.get(), searchRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeInteractorFactory create(HomeModule module, Provider<UserRepository> userRepositoryProvider, Provider<SearchRepository> searchRepositoryProvider) {
    return new HomeInteractorFactory(module, userRepositoryProvider, searchRepositoryProvider);
  }

  public static HomeInteractor provideInteractor(HomeModule instance, UserRepository userRepository, SearchRepository searchRepository) {
    return Preconditions.checkNotNull(
        instance.provideInteractor(userRepository, searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
