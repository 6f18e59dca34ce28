/*
 * Builds a SearchInteractor from a UserRepository and a SearchRepository by passing both to
 * SearchModule.provideSearchInteractor.
 */
package com.cylara.nbctvapp.search.di;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;

import com.cylara.commonui.components.ui.search.interactor.SearchInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchInteractorFactory implements Factory<SearchInteractor> {
  private final SearchModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchInteractorFactory(SearchModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchInteractor get() {
    // Both providers are queried on every get, user repository first, and their results are passed
    // in that order to match the module method's parameters.
    return provideSearchInteractor(module, userRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  public static SearchInteractor provideSearchInteractor(SearchModule instance,
      UserRepository userRepository, SearchRepository searchRepository) {
    // Static so callers can build the interactor without a factory instance; a null from the
    // module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSearchInteractor(userRepository, searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
