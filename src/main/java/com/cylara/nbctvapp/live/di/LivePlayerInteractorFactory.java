package com.cylara.nbctvapp.live.di;

import com.cylara.commonui.components.ui.player.live.interactor.LivePlayerInteractor;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the interactor from the user and search repositories.
 */
public final class LivePlayerInteractorFactory implements Factory<LivePlayerInteractor> {
  private final LivePlayerModule module;

  /**
   * Despite its name, this provider supplies the UserRepository passed as the interactor's first
   * argument.
   */
  private final Provider<UserRepository> applicationProvider;

  private final Provider<SearchRepository> serviceProvider;

  public LivePlayerInteractorFactory(LivePlayerModule module,
      Provider<UserRepository> applicationProvider,
      Provider<SearchRepository> serviceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LivePlayerInteractor get() {
    // Both repositories are fetched on every get call and passed in that order.
    return provideLivePlayerInteractor(module, applicationProvider.get(), serviceProvider.get());
  }

  public static LivePlayerInteractorFactory create(LivePlayerModule module,
      Provider<UserRepository> applicationProvider,
      Provider<SearchRepository> serviceProvider) {
    return new LivePlayerInteractorFactory(module, applicationProvider, serviceProvider);
  }

  public static LivePlayerInteractor provideLivePlayerInteractor(LivePlayerModule instance,
      UserRepository userRepository, SearchRepository service) {
    // A null interactor from the module throws here with the given message.
    return Preconditions.checkNotNull(instance.createInteractor(userRepository, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
