/*
 * Produces the ProgressTracker for the brand landing screen. get() does not resolve analytics at
 * once. It wraps the analytics provider in DoubleCheck.lazy, so the tracker gets a Lazy that
 * builds the analytics on its first get() and then returns that same instance.
 */
package com.cylara.nbctvapp.brand.inject;

import com.cylara.commonui.components.ui.brands.analytics.BrandLandingAnalytics;
import com.cylara.commonui.progress.ProgressTracker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BrandLandingDelegateFactory implements Factory<ProgressTracker> {
  private final BrandLandingModule module;

  private final Provider<BrandLandingAnalytics> analyticsProvider;

  public BrandLandingDelegateFactory(BrandLandingModule module,
      Provider<BrandLandingAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ProgressTracker get() {
    // A new Lazy is made on each call, so trackers from separate get() calls share a cached
    // analytics object only if the provider itself returns a shared one.
    return proxyProvideBrandLandingDelegate(module, DoubleCheck.lazy(analyticsProvider));
  }

  public static BrandLandingDelegateFactory create(BrandLandingModule module,
      Provider<BrandLandingAnalytics> analyticsProvider) {
    return new BrandLandingDelegateFactory(module, analyticsProvider);
  }

  public static ProgressTracker proxyProvideBrandLandingDelegate(BrandLandingModule instance,
      Lazy<BrandLandingAnalytics> analyticsLazy) {
    // A null tracker from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBrandLandingDelegate(analyticsLazy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
