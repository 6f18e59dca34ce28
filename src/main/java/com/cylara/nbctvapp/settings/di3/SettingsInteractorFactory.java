/*
 * Dagger factory for the settings interactor, built from a user repository and a search
 * repository. Providers are only stored at construction; get() resolves both and hands them to the
 * module, which returns a new SettingsInteractorImpl. A null from the module raises a
 * NullPointerException with the shown message.
 */
package com.cylara.nbctvapp.settings.di3;

import com.cylara.commonui.components.ui.settings.interactor.SettingsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.data.search.cache.SearchRepository;
import app.data.repo.UserRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsInteractorFactory implements Factory<SettingsInteractor> {
  private final SettingsModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public SettingsInteractorFactory(SettingsModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public static SettingsInteractorFactory create(SettingsModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SettingsInteractorFactory(module, userRepositoryProvider, searchRepositoryProvider);
  }

  public static SettingsInteractor provideInteractor(SettingsModule instance,
      UserRepository userRepository, SearchRepository searchRepository) {
    return Preconditions.checkNotNull(instance.provideInteractor(userRepository, searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingsInteractor get() {
    // Both repositories are fetched from their providers on every call, in the order the module
    // method takes them; whether repeated calls share instances depends on how those providers are
    // bound.
    return provideInteractor(module, userRepositoryProvider.get(), searchRepositoryProvider.get());
  }
}
