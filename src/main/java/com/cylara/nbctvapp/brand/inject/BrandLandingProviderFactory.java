/*
 * Wraps the brand landing view model in an InstanceViewModelFactory. get() resolves one
 * BrandLandingViewModel2 from the presenter provider and passes it to
 * BrandLandingModule.provideBrandLandingPresenterProvider. The whole presenter graph is therefore
 * built before the wrapping factory is returned.
 */
package com.cylara.nbctvapp.brand.inject;

import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.brandlanding.BrandLandingViewModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BrandLandingProviderFactory implements Factory<InstanceViewModelFactory<BrandLandingViewModel2>> {
  private final BrandLandingModule module;

  private final Provider<BrandLandingViewModel2> presenterProvider;

  public BrandLandingProviderFactory(BrandLandingModule module,
      Provider<BrandLandingViewModel2> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InstanceViewModelFactory<BrandLandingViewModel2> get() {
    // Each call resolves the presenter anew, so two get() calls wrap different view models unless
    // the provider returns a shared instance.
    return proxyProvideBrandLandingPresenterProvider(module, presenterProvider.get());
  }

  public static BrandLandingProviderFactory create(BrandLandingModule module,
      Provider<BrandLandingViewModel2> presenterProvider) {
    return new BrandLandingProviderFactory(module, presenterProvider);
  }

  public static InstanceViewModelFactory<BrandLandingViewModel2> proxyProvideBrandLandingPresenterProvider(
      BrandLandingModule instance, BrandLandingViewModel2 presenter) {
    // A null factory from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBrandLandingPresenterProvider(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
