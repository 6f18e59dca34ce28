/*
 * Builds the live player's interactor. get takes a UserRepository and a SearchRepository from
 * their providers and passes them to LivePlayerModule.createInteractor, which wraps both in a
 * LivePlayerInteractorImpl. create and provideLivePlayerInteractor expose the same construction as
 * static methods.
 */
package com.cylara.nbctvapp.live.di;

import com.cylara.commonui.components.ui.player.live.interactor.LivePlayerInteractor;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LivePlayerInteractorFactory implements Factory<LivePlayerInteractor> {
  private final LivePlayerModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public LivePlayerInteractorFactory(LivePlayerModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public LivePlayerInteractor get() {
    // Providers are resolved on each call and nothing is kept, so the interactor is new every time
    // even if the repositories are shared.
    return provideLivePlayerInteractor(module, userRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  public static LivePlayerInteractorFactory create(LivePlayerModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new LivePlayerInteractorFactory(module, userRepositoryProvider, searchRepositoryProvider);
  }

  public static LivePlayerInteractor provideLivePlayerInteractor(LivePlayerModule instance,
      UserRepository userRepository, SearchRepository searchRepository) {
    // If createInteractor returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.createInteractor(userRepository, searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
