/*
 * Dagger factory for MainAnalytics: get() resolves the Application from its provider and passes it
 * to MainModule.provideAnalytics, which wraps it in a new MainAnalyticsImpl.
 */
package com.cylara.nbctvapp.main.di;

import android.app.Application;

import com.cylara.commonui.components.ui.main.analytics.MainAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainAnalyticsFactory implements Factory<MainAnalytics> {
  private final MainModule module;

  private final Provider<Application> applicationProvider;

  public MainAnalyticsFactory(MainModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainAnalytics get() {
    return provideAnalytics(module, applicationProvider.get());
  }

  public static MainAnalyticsFactory create(MainModule module,
      Provider<Application> applicationProvider) {
    return new MainAnalyticsFactory(module, applicationProvider);
  }

  /**
   * Static so analytics can be built from a module and an application directly; a null result
   * throws NullPointerException with the given message instead of being returned.
   */
  public static MainAnalytics provideAnalytics(MainModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
