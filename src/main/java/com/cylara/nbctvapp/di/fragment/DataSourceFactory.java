/*
 * Supplies the ShowsBffInteractor binding. get resolves a UserRepository and then a
 * SearchRepository from their providers and passes both to FragmentModule.provideDataSource
 * through the static helper, which throws NullPointerException on a null result. The static helper
 * also lets a caller that already holds both repositories build the interactor without providers.
 */
package com.cylara.nbctvapp.di.fragment;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;
import com.cylara.nbctvapp.shows.bff.ShowsBffInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSourceFactory implements Factory<ShowsBffInteractor> {
  private final FragmentModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SearchRepository> repositoryProvider;

  public DataSourceFactory(FragmentModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<SearchRepository> repositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static DataSourceFactory create(FragmentModule module,
      Provider<UserRepository> userRepositoryProvider, Provider<SearchRepository> repositoryProvider) {
    return new DataSourceFactory(module, userRepositoryProvider, repositoryProvider);
  }

  /**
   * Parameters are forwarded positionally, so their order must stay in step with the module's
   * provideDataSource.
   */
  public static ShowsBffInteractor provideDataSource(FragmentModule instance,
      UserRepository userRepository, SearchRepository repository) {
    return Preconditions.checkNotNull(instance.provideDataSource(userRepository, repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShowsBffInteractor get() {
    // Both providers are called on every get, in argument order, so each interactor receives
    // whatever repositories the providers hand out at that moment.
    return provideDataSource(module, userRepositoryProvider.get(), repositoryProvider.get());
  }
}
