/*
 * Dagger factory for NetworksInteractor: get resolves both repository providers and hands them to
 * NetworksModule.provideInteractor, which builds a new NetworksInteractorImpl. No instance is
 * cached here, so each get call returns a fresh interactor.
 */
package com.cylara.nbctvapp.networks.di;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.networks.interactor.NetworksInteractor;

import javax.inject.Provider;

public final class NetworksInteractorFactory implements Factory<NetworksInteractor> {
  private final NetworksModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the SearchRepository passed as the interactor's second argument.
   */
  private final Provider<SearchRepository> repositoryProvider;

  public NetworksInteractorFactory(NetworksModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<SearchRepository> repositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NetworksInteractor get() {
    return provideInteractor(module, userRepositoryProvider.get(), repositoryProvider.get());
  }

  public static NetworksInteractorFactory create(NetworksModule module,
      Provider<UserRepository> userRepositoryProvider, Provider<SearchRepository> repositoryProvider) {
    return new NetworksInteractorFactory(module, userRepositoryProvider, repositoryProvider);
  }

  public static NetworksInteractor provideInteractor(NetworksModule instance,
      UserRepository userRepository, SearchRepository repository) {
    // Argument order matters: the user repository comes first and the search repository second. A
    // null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractor(userRepository, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
