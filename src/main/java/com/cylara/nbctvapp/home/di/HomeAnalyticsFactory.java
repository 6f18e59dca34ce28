/*
 * Dagger factory that builds HomeAnalytics by calling HomeModule.provideAnalytics with the
 * Application taken from its provider. create wraps the module and provider, and the static
 * provideAnalytics serves callers that already hold both objects. Both paths reject a null result
 * through Preconditions.checkNotNull.
 */
package com.cylara.nbctvapp.home.di;

import android.app.Application;

import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeAnalyticsFactory implements Factory<HomeAnalytics> {
  private final HomeModule module;

  private final Provider<Application> applicationProvider;

  public HomeAnalyticsFactory(HomeModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeAnalytics get() {
    // Nothing is cached here: each call reaches the module, which builds a new HomeAnalyticsImpl.
    return Preconditions.checkNotNull(
            module.provideAnalytics(applicationProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeAnalyticsFactory create(
      HomeModule module, Provider<Application> applicationProvider) {
    return new HomeAnalyticsFactory(module, applicationProvider);
  }

  public static HomeAnalytics provideAnalytics(HomeModule instance, Application application) {
    return Preconditions.checkNotNull(
            instance.provideAnalytics(application),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
