/*
 * Dagger-style factory that builds the screen's content interactor. The get method pulls a user
 * repository, a search repository and a url alias from their providers, then hands all three to
 * BffModule.provideInteractor. The static provideInteractor throws a NullPointerException on a
 * null result.
 */
package com.cylara.nbctvapp.bff.di;

import javax.inject.Provider;
import app.data.search.cache.SearchRepository;
import app.data.repo.UserRepository;
import com.cylara.nbctvapp.bff.interactor.BffContentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BffInteractorFactory implements Factory<BffContentInteractor> {
  private final BffModule instance;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * This is the String binding; the only String provider in BffModule, getUrlAlias, reads it from
   * the activity's intent.
   */
  private final Provider<String> urlAliasProvider;

  public BffInteractorFactory(BffModule instance, Provider<UserRepository> userRepositoryProvider, Provider<SearchRepository> searchRepositoryProvider, Provider<String> urlAliasProvider) {
    this.instance = instance;
    this.userRepositoryProvider = userRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.urlAliasProvider = urlAliasProvider;
  }

  @Override
  public BffContentInteractor get() {
    // The providers are called left to right, user repository first and url alias last, so the
    // activity is only needed once the repositories are built.
    return provideInteractor(instance, userRepositoryProvider.get(), searchRepositoryProvider.get(), urlAliasProvider.get());
  }

  public static BffInteractorFactory create(BffModule instance, Provider<UserRepository> userRepositoryProvider, Provider<SearchRepository> searchRepositoryProvider, Provider<String> urlAliasProvider) {
    return new BffInteractorFactory(instance, userRepositoryProvider, searchRepositoryProvider, urlAliasProvider);
  }

  public static BffContentInteractor provideInteractor(BffModule instance,
      UserRepository userRepository, SearchRepository searchRepository, String urlAlias) {
    // The module always returns a BffBonanzaInteractor here, so the check only fails if BffModule
    // changes.
    return Preconditions.checkNotNull(instance.provideInteractor(userRepository, searchRepository, urlAlias), "Cannot return null from a non-@Nullable @Provides method");
  }
}
