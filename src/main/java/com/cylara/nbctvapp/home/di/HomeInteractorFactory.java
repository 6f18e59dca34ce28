package com.cylara.nbctvapp.home.di;

import com.cylara.commonui.components.ui.home.interactor.HomeInteractor;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies HomeInteractor; each get() pulls both repositories from their providers before
 * delegating to the module.
 */
public final class HomeInteractorFactory implements Factory<HomeInteractor> {
  private final HomeModule module;

  private final Provider<UserRepository> primaryProvider;

  private final Provider<SearchRepository> secondaryProvider;

  public HomeInteractorFactory(HomeModule module, Provider<UserRepository> primaryProvider, Provider<SearchRepository> secondaryProvider) {
    this.module = module;
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  @Override
  public HomeInteractor get() {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideInteractor(primaryProvider.get(), secondaryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeInteractorFactory create(HomeModule module, Provider<UserRepository> primaryProvider, Provider<SearchRepository> secondaryProvider) {
    return new HomeInteractorFactory(module, primaryProvider, secondaryProvider);
  }

  public static HomeInteractor provideInteractor(HomeModule instance, UserRepository primary, SearchRepository secondary) {
    return Preconditions.checkNotNull(
        instance.provideInteractor(primary, secondary), "Cannot return null from a non-@Nullable @Provides method");
  }
}
