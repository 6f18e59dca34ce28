/*
 * Generated Dagger factory that creates the no-credits analytics by taking the Application from
 * its provider and handing it to provideMainAnalytics.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.inject;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.analytics.OutOfPackageNoCreditsAnalytics;

public final class OutOfPackageNoCreditsModule_ProvideMainAnalyticsFactory implements Factory<OutOfPackageNoCreditsAnalytics> {
  private final OutOfPackageNoCreditsModule module;
  private final Provider<Application> applicationProvider;

  public OutOfPackageNoCreditsModule_ProvideMainAnalyticsFactory(OutOfPackageNoCreditsModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OutOfPackageNoCreditsAnalytics get() {
    // The Application is fetched on each call, and the module builds a new analytics object each
    // time.
    return proxyProvideMainAnalytics(module, applicationProvider.get());
  }

  /**
   * Only stores its arguments; the Application is not resolved until get.
   */
  public static OutOfPackageNoCreditsModule_ProvideMainAnalyticsFactory create(OutOfPackageNoCreditsModule module, Provider<Application> applicationProvider) {
    return new OutOfPackageNoCreditsModule_ProvideMainAnalyticsFactory(module, applicationProvider);
  }

  /**
   * A null from the module throws a NullPointerException here instead of being returned.
   */
  public static OutOfPackageNoCreditsAnalytics proxyProvideMainAnalytics(
      OutOfPackageNoCreditsModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideMainAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
