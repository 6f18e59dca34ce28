package com.cylara.nbctvapp.showdetails.di;

import com.cylara.commonui.components.ui.showdetails.interactor.ShowDetailsInteractor;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds ShowDetailsInteractor from a UserRepository, a SearchRepository and the URL alias string,
 * each taken from its own provider.
 */
public final class ShowDetailsInteractorFactory implements Factory<ShowDetailsInteractor> {
  private final ShowDetailsModule module;

  private final Provider<UserRepository> dataSourceProvider;

  private final Provider<SearchRepository> repositoryProvider;

  private final Provider<String> urlAliasProvider;

  public ShowDetailsInteractorFactory(ShowDetailsModule module,
      Provider<UserRepository> dataSourceProvider,
      Provider<SearchRepository> repositoryProvider, Provider<String> urlAliasProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.urlAliasProvider = urlAliasProvider;
  }

  public static ShowDetailsInteractorFactory create(ShowDetailsModule module,
      Provider<UserRepository> dataSourceProvider,
      Provider<SearchRepository> repositoryProvider, Provider<String> urlAliasProvider) {
    return new ShowDetailsInteractorFactory(module, dataSourceProvider, repositoryProvider, urlAliasProvider);
  }

  /**
   * The static form lets callers that already hold the dependencies skip the providers. A null
   * interactor from the module is rejected.
   */
  public static ShowDetailsInteractor provideShowDetailsInteractor(ShowDetailsModule module,
      UserRepository dataSource, SearchRepository repository, String urlAlias) {
    return Preconditions.checkNotNull(module.provideInteractor(dataSource, repository, urlAlias), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShowDetailsInteractor get() {
    // Every get() resolves all three providers again. So the URL alias is read from the activity
    // intent each time, and that read fails if the extra is missing.
    return provideShowDetailsInteractor(module, dataSourceProvider.get(), repositoryProvider.get(), urlAliasProvider.get());
  }
}
