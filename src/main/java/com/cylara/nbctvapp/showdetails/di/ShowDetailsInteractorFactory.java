/*
 * Creates a ShowDetailsInteractor from three values resolved through Providers (a UserRepository,
 * a SearchRepository and a url alias String) and passes them in that order to the module's
 * provideInteractor. Each get() pulls all three from their Providers before the call, and the
 * static provideShowDetailsInteractor null-checks what the module returns.
 */
package com.cylara.nbctvapp.showdetails.di;

import com.cylara.commonui.components.ui.showdetails.interactor.ShowDetailsInteractor;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShowDetailsInteractorFactory implements Factory<ShowDetailsInteractor> {
  private final ShowDetailsModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SearchRepository> repositoryProvider;

  /**
   * The Provider carries no qualifier, so whatever String binding is wired in becomes the alias;
   * ShowDetailsUrlAliasFactory is the String source in this package.
   */
  private final Provider<String> urlAliasProvider;

  public ShowDetailsInteractorFactory(ShowDetailsModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SearchRepository> repositoryProvider, Provider<String> urlAliasProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.urlAliasProvider = urlAliasProvider;
  }

  public static ShowDetailsInteractorFactory create(ShowDetailsModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SearchRepository> repositoryProvider, Provider<String> urlAliasProvider) {
    return new ShowDetailsInteractorFactory(module, userRepositoryProvider, repositoryProvider, urlAliasProvider);
  }

  public static ShowDetailsInteractor provideShowDetailsInteractor(ShowDetailsModule module,
      UserRepository userRepository, SearchRepository repository, String urlAlias) {
    // The module hands the user repository to ShowDetailsInteractorImpl as its data source,
    // followed by the search repository and the alias; a null result is turned into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideInteractor(userRepository, repository, urlAlias), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShowDetailsInteractor get() {
    return provideShowDetailsInteractor(module, userRepositoryProvider.get(), repositoryProvider.get(), urlAliasProvider.get());
  }
}
