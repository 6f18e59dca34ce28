/*
 * Dagger factory for ProgressTracker that gives NetworksModule a lazy handle to analytics rather
 * than an instance.
 */
package com.cylara.nbctvapp.networks.di;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;
import com.cylara.commonui.progress.ProgressTracker;

import javax.inject.Provider;

public final class NetworksTrackerFactory implements Factory<ProgressTracker> {
  private final NetworksModule module;

  private final Provider<NetworksAnalytics> analyticsProvider;

  public NetworksTrackerFactory(NetworksModule module,
      Provider<NetworksAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ProgressTracker get() {
    // DoubleCheck.lazy wraps the provider so analytics is created on the first Lazy.get and reused
    // after that; each call to this get makes a new Lazy and a new tracker.
    return provideProgressTracker(module, DoubleCheck.lazy(analyticsProvider));
  }

  public static NetworksTrackerFactory create(NetworksModule module,
      Provider<NetworksAnalytics> analyticsProvider) {
    return new NetworksTrackerFactory(module, analyticsProvider);
  }

  public static ProgressTracker provideProgressTracker(NetworksModule instance,
      Lazy<NetworksAnalytics> analyticsLazy) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProgressTracker(analyticsLazy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
