package com.cylara.nbctvapp.di.fragment;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;
import com.cylara.nbctvapp.shows.bff.ShowsBffInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Creates a new ShowsBffInteractorImpl per get call from the current user and search repositories.
 */
public final class DataSourceFactory implements Factory<ShowsBffInteractor> {
  private final FragmentModule module;

  private final Provider<UserRepository> contextProvider;

  private final Provider<SearchRepository> repositoryProvider;

  public DataSourceFactory(FragmentModule module, Provider<UserRepository> contextProvider,
      Provider<SearchRepository> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static DataSourceFactory create(FragmentModule module,
      Provider<UserRepository> contextProvider, Provider<SearchRepository> repositoryProvider) {
    return new DataSourceFactory(module, contextProvider, repositoryProvider);
  }

  public static ShowsBffInteractor provideDataSource(FragmentModule instance,
      UserRepository context, SearchRepository repository) {
    // Argument order matters: the UserRepository comes first, matching the module method's
    // signature.
    return Preconditions.checkNotNull(instance.provideDataSource(context, repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShowsBffInteractor get() {
    // Both providers are resolved before the module method runs, so a failure in either stops
    // construction.
    return provideDataSource(module, contextProvider.get(), repositoryProvider.get());
  }
}
