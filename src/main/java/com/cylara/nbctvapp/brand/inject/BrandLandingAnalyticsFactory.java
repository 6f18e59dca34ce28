/*
 * Builds the BrandLandingAnalytics for the brand landing screen. get() resolves the Application
 * and a brand string from their providers and passes both to
 * BrandLandingModule.provideBrandLandingAnalytics, which creates a BrandLandingAnalyticsImpl.
 * Nothing is cached here, so each get() makes a new analytics object.
 */
package com.cylara.nbctvapp.brand.inject;

import android.app.Application;

import com.cylara.commonui.components.ui.brands.analytics.BrandLandingAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BrandLandingAnalyticsFactory implements Factory<BrandLandingAnalytics> {
  private final BrandLandingModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The module has two String provisions, provideBrand and provideBrandTitle. The type alone does
   * not show which one this provider carries, so the component's binding decides it.
   */
  private final Provider<String> brandProvider;

  public BrandLandingAnalyticsFactory(BrandLandingModule module,
      Provider<Application> applicationProvider, Provider<String> brandProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public BrandLandingAnalytics get() {
    // Both providers are queried on every call, the application first and then the brand.
    return proxyProvideBrandLandingAnalytics(module, applicationProvider.get(), brandProvider.get());
  }

  public static BrandLandingAnalyticsFactory create(BrandLandingModule module,
      Provider<Application> applicationProvider, Provider<String> brandProvider) {
    return new BrandLandingAnalyticsFactory(module, applicationProvider, brandProvider);
  }

  public static BrandLandingAnalytics proxyProvideBrandLandingAnalytics(
      BrandLandingModule instance, Application application, String brand) {
    // A null result from the module ends in a NullPointerException with this message instead of a
    // null injection.
    return Preconditions.checkNotNull(instance.provideBrandLandingAnalytics(application, brand), "Cannot return null from a non-@Nullable @Provides method");
  }
}
