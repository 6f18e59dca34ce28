/*
 * Produces the ProgressTracker that the module builds around a lazily resolved
 * ShowDetailsAnalytics. get() wraps the analytics Provider in DoubleCheck.lazy, hands that Lazy to
 * the module's provideAnalyticsPresenter and null-checks the result, so the analytics object is
 * not requested from its Provider until the tracker first calls Lazy.get().
 */
package com.cylara.nbctvapp.showdetails.di;

import com.cylara.commonui.components.ui.showdetails.analytics.ShowDetailsAnalytics;
import com.cylara.commonui.progress.ProgressTracker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShowDetailsAnalyticsPresenterFactory implements Factory<ProgressTracker> {
  private final ShowDetailsModule module;

  private final Provider<ShowDetailsAnalytics> analyticsProvider;

  public ShowDetailsAnalyticsPresenterFactory(ShowDetailsModule module,
      Provider<ShowDetailsAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static ShowDetailsAnalyticsPresenterFactory create(ShowDetailsModule module,
      Provider<ShowDetailsAnalytics> analyticsProvider) {
    return new ShowDetailsAnalyticsPresenterFactory(module, analyticsProvider);
  }

  public static ProgressTracker provideAnalyticsPresenter(ShowDetailsModule module,
      Lazy<ShowDetailsAnalytics> analytics) {
    return Preconditions.checkNotNull(module.provideAnalyticsPresenter(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProgressTracker get() {
    // A fresh Lazy is made on every get(), so the memoized analytics lives in that Lazy and
    // belongs to one tracker, not to this factory.
    return provideAnalyticsPresenter(module, DoubleCheck.lazy(analyticsProvider));
  }
}
