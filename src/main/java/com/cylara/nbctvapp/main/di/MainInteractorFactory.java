/*
 * Builds a MainInteractor on demand by pulling a UserRepository and a SearchRepository from their
 * providers and handing both to MainModule.provideInteractor, which wraps them in a new
 * MainInteractorImpl.
 */
package com.cylara.nbctvapp.main.di;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;
import com.cylara.commonui.components.ui.main.interactor.MainInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated factory for MainInteractor from the user and search repositories.
 */
public final class MainInteractorFactory implements Factory<MainInteractor> {
  private final MainModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public MainInteractorFactory(MainModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public MainInteractor get() {
    // Both providers are asked on every call, user repository first, so whether the repositories
    // are shared depends on those providers, while the interactor itself is new each time.
    return provideInteractor(module, userRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  public static MainInteractorFactory create(MainModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new MainInteractorFactory(module, userRepositoryProvider, searchRepositoryProvider);
  }

  public static MainInteractor provideInteractor(MainModule instance, UserRepository userRepository,
      SearchRepository searchRepository) {
    // checkNotNull throws NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(instance.provideInteractor(userRepository, searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
