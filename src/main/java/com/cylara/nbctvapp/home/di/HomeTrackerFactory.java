/*
 * Dagger factory for ProgressTracker: get wraps the HomeAnalytics provider in a Lazy and passes it
 * to HomeModule.provideTracker, and a null result is rejected. create builds the factory from the
 * module and provider.
 */
package com.cylara.nbctvapp.home.di;

import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics;
import com.cylara.commonui.progress.ProgressTracker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeTrackerFactory implements Factory<ProgressTracker> {
  private final HomeModule module;

  private final Provider<HomeAnalytics> analyticsProvider;

  public HomeTrackerFactory(HomeModule module, Provider<HomeAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ProgressTracker get() {
    // DoubleCheck.lazy builds analytics on the first Lazy.get and reuses it for later calls on
    // that same Lazy; every get here makes a new Lazy and a new tracker.
    return provideTracker(module, DoubleCheck.lazy(analyticsProvider));
  }

  public static HomeTrackerFactory create(
      HomeModule module, Provider<HomeAnalytics> analyticsProvider) {
    return new HomeTrackerFactory(module, analyticsProvider);
  }

  public static ProgressTracker provideTracker(HomeModule instance, Lazy<HomeAnalytics> analytics) {
    return Preconditions.checkNotNull(
            instance.provideTracker(analytics),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
