/*
 * Supplies the brand string for the brand landing screen as a Dagger Factory. get() takes the
 * activity from its provider and hands it to BrandLandingModule.provideBrand, which reads the
 * "BRAND" intent extra. The static create and proxy methods let a component build the factory or
 * run the provision directly.
 */
package com.cylara.nbctvapp.brand.inject;

import com.cylara.nbctvapp.ui.brand.view.BrandLandingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BrandFactory implements Factory<String> {
  private final BrandLandingModule module;

  private final Provider<BrandLandingActivity> activityProvider;

  public BrandFactory(BrandLandingModule module, Provider<BrandLandingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    // The activity is fetched again on every get() call, so the extra is read from the intent as
    // it stands at that moment.
    return proxyProvideBrand(module, activityProvider.get());
  }

  public static BrandFactory create(BrandLandingModule module,
      Provider<BrandLandingActivity> activityProvider) {
    return new BrandFactory(module, activityProvider);
  }

  public static String proxyProvideBrand(BrandLandingModule instance, BrandLandingActivity activity) {
    // checkNotNull throws a NullPointerException with this message if the module ever returns
    // null, so a null brand is never injected.
    return Preconditions.checkNotNull(instance.provideBrand(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
