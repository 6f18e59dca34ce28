/*
 * Supplies the out-of-package login interactor to Dagger. get() pulls a user repository and a
 * search repository from their providers and hands them to the module, which constructs a new
 * OutOfPackageNbcAuthInteractorImpl.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.inject;

import app.data.search.cache.SearchRepository;
import app.data.repo.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.interactor.OutOfPackageNbcAuthInteractor;

public final class OutOfPackageNbcAuthModule_ProvideInteractorFactory implements Factory<OutOfPackageNbcAuthInteractor> {
  private final OutOfPackageNbcAuthModule module;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Stores the module and providers only; no repository is requested until get() runs.
   */
  public OutOfPackageNbcAuthModule_ProvideInteractorFactory(OutOfPackageNbcAuthModule module, Provider<UserRepository> userRepositoryProvider, Provider<SearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public OutOfPackageNbcAuthInteractor get() {
    // Each call fetches both repositories afresh, user first and then search, and returns a new
    // interactor.
    return provideInteractor(module, userRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static OutOfPackageNbcAuthModule_ProvideInteractorFactory create(OutOfPackageNbcAuthModule module, Provider<UserRepository> userRepositoryProvider, Provider<SearchRepository> searchRepositoryProvider) {
    return new OutOfPackageNbcAuthModule_ProvideInteractorFactory(module, userRepositoryProvider, searchRepositoryProvider);
  }

  public static OutOfPackageNbcAuthInteractor provideInteractor(OutOfPackageNbcAuthModule instance,
      UserRepository userRepository, SearchRepository searchRepository) {
    // Rejects a null interactor from the module with the given message.
    return Preconditions.checkNotNull(instance.provideInteractor(userRepository, searchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
