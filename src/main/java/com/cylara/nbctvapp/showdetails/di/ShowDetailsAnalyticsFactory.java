/*
 * Builds ShowDetailsAnalytics through the module's provideAnalytics, feeding it the Application
 * taken from an injected Provider. get() resolves the Application at call time and passes it to
 * the static provideShowDetailsAnalytics, which null-checks the module's result; the static form
 * lets a caller supply an Application directly.
 */
package com.cylara.nbctvapp.showdetails.di;

import android.app.Application;

import com.cylara.commonui.components.ui.showdetails.analytics.ShowDetailsAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShowDetailsAnalyticsFactory implements Factory<ShowDetailsAnalytics> {
  private final ShowDetailsModule module;

  /**
   * Held as a Provider rather than an Application, so the application is looked up only when get()
   * runs, not when the factory is constructed.
   */
  private final Provider<Application> applicationProvider;

  public ShowDetailsAnalyticsFactory(ShowDetailsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ShowDetailsAnalyticsFactory create(ShowDetailsModule module,
      Provider<Application> applicationProvider) {
    return new ShowDetailsAnalyticsFactory(module, applicationProvider);
  }

  public static ShowDetailsAnalytics provideShowDetailsAnalytics(ShowDetailsModule module,
      Application application) {
    // A null from provideAnalytics becomes a NullPointerException with this message instead of
    // reaching whoever consumes the analytics.
    return Preconditions.checkNotNull(module.provideAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShowDetailsAnalytics get() {
    return provideShowDetailsAnalytics(module, applicationProvider.get());
  }
}
