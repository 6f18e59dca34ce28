/*
 * Builds SearchAnalytics by passing the Application from its provider to
 * SearchModule.provideSearchAnalytics.
 */
package com.cylara.nbctvapp.search.di;

import android.app.Application;

import com.cylara.commonui.components.ui.search.analytics.SearchAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAnalyticsFactory implements Factory<SearchAnalytics> {
  private final SearchModule module;

  private final Provider<Application> applicationProvider;

  public SearchAnalyticsFactory(SearchModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchAnalytics get() {
    // The Application is fetched on every get rather than held, so each call asks the provider
    // again.
    return provideSearchAnalytics(module, applicationProvider.get());
  }

  public static SearchAnalytics provideSearchAnalytics(SearchModule instance,
      Application application) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSearchAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
