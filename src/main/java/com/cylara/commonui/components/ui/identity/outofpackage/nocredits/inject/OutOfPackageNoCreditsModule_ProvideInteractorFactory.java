/*
 * Generated Dagger factory for the no-credits interactor. Each get pulls the user repository and
 * then the search repository from their providers and passes both to the module's
 * provideInteractor.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject;

import app.data.repo.UserRepository;

import app.data.search.cache.SearchRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.interactor.OutOfPackageNoCreditsInteractor;

public final class OutOfPackageNoCreditsModule_ProvideInteractorFactory implements Factory<OutOfPackageNoCreditsInteractor> {
  private final OutOfPackageNoCreditsModule module;
  /**
   * Held as providers rather than instances, so resolution waits until get.
   */
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<SearchRepository> searchRepositoryProvider;

  public OutOfPackageNoCreditsModule_ProvideInteractorFactory(OutOfPackageNoCreditsModule module, Provider<UserRepository> userRepositoryProvider, Provider<SearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public OutOfPackageNoCreditsInteractor get() {
    // The providers are read on every call, so whatever scoping they carry decides whether the
    // repositories are shared.
    return proxyProvideInteractor(module, userRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  /**
   * Stores the module and both providers without resolving them; nothing is fetched until get.
   */
  public static OutOfPackageNoCreditsModule_ProvideInteractorFactory create(OutOfPackageNoCreditsModule module, Provider<UserRepository> userRepositoryProvider, Provider<SearchRepository> searchRepositoryProvider) {
    return new OutOfPackageNoCreditsModule_ProvideInteractorFactory(module, userRepositoryProvider, searchRepositoryProvider);
  }

  /**
   * A null result from the module becomes a NullPointerException instead of reaching the view
   * model factory.
   */
  public static OutOfPackageNoCreditsInteractor proxyProvideInteractor(
      OutOfPackageNoCreditsModule instance, UserRepository userRepository,
      SearchRepository searchRepository) {
    return Preconditions.checkNotNull(instance.provideInteractor(userRepository, searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
