/*
 * Builds the LeadDimensionCalculator for the brand landing screen. get() resolves the activity and
 * passes it to BrandLandingModule.provideLeadDimensionCalculator, which constructs the calculator
 * with that activity and a fixed false flag. The result feeds the presenter's calculator
 * parameter.
 */
package com.cylara.nbctvapp.brand.inject;

import com.cylara.commonui.components.ui.brands.inject.LeadDimensionCalculator;
import com.cylara.nbctvapp.ui.brand.view.BrandLandingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LeadDimensionCalculatorFactory implements Factory<LeadDimensionCalculator> {
  private final BrandLandingModule module;

  private final Provider<BrandLandingActivity> activityProvider;

  public LeadDimensionCalculatorFactory(BrandLandingModule module,
      Provider<BrandLandingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LeadDimensionCalculator get() {
    // The activity is looked up on every get(), so a new calculator is created for each call.
    return proxyProvideLeadDimensionCalculator(module, activityProvider.get());
  }

  public static LeadDimensionCalculatorFactory create(BrandLandingModule module,
      Provider<BrandLandingActivity> activityProvider) {
    return new LeadDimensionCalculatorFactory(module, activityProvider);
  }

  public static LeadDimensionCalculator proxyProvideLeadDimensionCalculator(
      BrandLandingModule instance, BrandLandingActivity activity) {
    // checkNotNull throws a NullPointerException with this message instead of injecting a null
    // calculator.
    return Preconditions.checkNotNull(instance.provideLeadDimensionCalculator(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
