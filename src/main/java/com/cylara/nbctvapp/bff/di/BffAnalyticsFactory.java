package com.cylara.nbctvapp.bff.di;

import android.app.Application;

import com.cylara.nbctvapp.bff.analytics.BffAnalyticsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module and rejects null analytics from provideAnalytics.
 */
public final class BffAnalyticsFactory implements Factory<BffAnalyticsContract> {
  public static BffAnalyticsContract provideAnalytics(BffModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
