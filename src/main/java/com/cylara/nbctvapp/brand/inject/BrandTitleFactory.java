/*
 * Supplies the brand title string. get() takes the activity from its provider and calls
 * BrandLandingModule.provideBrandTitle, which reads the "BRAND_TITLE" extra. It returns the same
 * String type as BrandFactory, so the bindings have to tell the two apart.
 */
package com.cylara.nbctvapp.brand.inject;

import com.cylara.nbctvapp.ui.brand.view.BrandLandingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BrandTitleFactory implements Factory<String> {
  private final BrandLandingModule module;

  private final Provider<BrandLandingActivity> activityProvider;

  public BrandTitleFactory(BrandLandingModule module,
      Provider<BrandLandingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    // The activity is resolved on every call, and the title is read from its current intent.
    return proxyProvideBrandTitle(module, activityProvider.get());
  }

  public static BrandTitleFactory create(BrandLandingModule module,
      Provider<BrandLandingActivity> activityProvider) {
    return new BrandTitleFactory(module, activityProvider);
  }

  public static String proxyProvideBrandTitle(BrandLandingModule instance,
      BrandLandingActivity activity) {
    // checkNotNull throws a NullPointerException with this message if the module returns null for
    // the title.
    return Preconditions.checkNotNull(instance.provideBrandTitle(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
