/*
 * Creates the BrandLandingInteractor for a brand. get() resolves the user repository, the search
 * repository and a brand string, and BrandLandingModule.provideBrandLandingInteractor builds a
 * BrandLandingInteractorImpl from them. The argument order changes between layers. This factory
 * passes the values as (userRepository, searchRepository, brandId), while the module gives brandId
 * first to the impl constructor.
 */
package com.cylara.nbctvapp.brand.inject;

import com.cylara.commonui.components.ui.brands.interactor.BrandLandingInteractor;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BrandLandingInteractorFactory implements Factory<BrandLandingInteractor> {
  private final BrandLandingModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * This string reaches the interactor as its brandId, so it must be the same brand value the rest
   * of the screen uses.
   */
  private final Provider<String> brandProvider;

  public BrandLandingInteractorFactory(BrandLandingModule module,
      Provider<UserRepository> userRepositoryProvider, Provider<SearchRepository> searchRepositoryProvider,
      Provider<String> brandProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public BrandLandingInteractor get() {
    // The providers are called on every get() in the order user repository, search repository,
    // brand. A new interactor is built each time.
    return proxyProvideBrandLandingInteractor(module, userRepositoryProvider.get(), searchRepositoryProvider.get(), brandProvider.get());
  }

  public static BrandLandingInteractorFactory create(BrandLandingModule module,
      Provider<UserRepository> userRepositoryProvider, Provider<SearchRepository> searchRepositoryProvider,
      Provider<String> brandProvider) {
    return new BrandLandingInteractorFactory(module, userRepositoryProvider, searchRepositoryProvider, brandProvider);
  }

  public static BrandLandingInteractor proxyProvideBrandLandingInteractor(BrandLandingModule instance,
      UserRepository userRepository, SearchRepository searchRepository, String brandId) {
    // checkNotNull rejects a null interactor from the module with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.provideBrandLandingInteractor(userRepository, searchRepository, brandId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
