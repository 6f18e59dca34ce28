package com.cylara.nbctvapp.main.di;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;
import com.cylara.commonui.components.ui.main.interactor.MainInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated factory for MainInteractor. localeProvider supplies the UserRepository and
 * routerProvider supplies the SearchRepository, as the names do not say.
 */
public final class MainInteractorFactory implements Factory<MainInteractor> {
  private final MainModule module;

  private final Provider<UserRepository> localeProvider;

  private final Provider<SearchRepository> routerProvider;

  public MainInteractorFactory(MainModule module, Provider<UserRepository> localeProvider,
      Provider<SearchRepository> routerProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public MainInteractor get() {
    // Both providers are resolved on each get(), in argument order.
    return provideInteractor(module, localeProvider.get(), routerProvider.get());
  }

  public static MainInteractorFactory create(MainModule module, Provider<UserRepository> localeProvider,
      Provider<SearchRepository> routerProvider) {
    return new MainInteractorFactory(module, localeProvider, routerProvider);
  }

  public static MainInteractor provideInteractor(MainModule instance, UserRepository localeRepository,
      SearchRepository searchRepository) {
    // A null interactor from the module throws here instead of being injected.
    return Preconditions.checkNotNull(instance.provideInteractor(localeRepository, searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
