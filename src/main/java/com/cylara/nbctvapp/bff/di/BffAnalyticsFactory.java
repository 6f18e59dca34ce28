/*
 * Dagger-style factory for the screen's analytics. The get method reads the Application from its
 * provider and passes it to BffModule.provideAnalytics, which builds a BffAnalyticsProvider. A
 * null result is rejected with a NullPointerException.
 */
package com.cylara.nbctvapp.bff.di;

import javax.inject.Provider;
import android.app.Application;

import com.cylara.nbctvapp.bff.analytics.BffAnalyticsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BffAnalyticsFactory implements Factory<BffAnalyticsContract> {
  private final BffModule instance;

  private final Provider<Application> applicationProvider;

  public BffAnalyticsFactory(BffModule instance, Provider<Application> applicationProvider) {
    this.instance = instance;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BffAnalyticsContract get() {
    // A new analytics object is built on each call, because the module method constructs one every
    // time.
    return provideAnalytics(instance, applicationProvider.get());
  }

  public static BffAnalyticsFactory create(BffModule instance, Provider<Application> applicationProvider) {
    return new BffAnalyticsFactory(instance, applicationProvider);
  }

  public static BffAnalyticsContract provideAnalytics(BffModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
