/*
 * Supplies the ProgressTracker binding with its analytics dependency deferred. get wraps the
 * ShowsAnalytics2 provider in DoubleCheck.lazy and hands that Lazy to
 * FragmentModule.provideProgressTracker. The provider is not called until the tracker first calls
 * get on the Lazy, and later calls return the cached instance.
 */
package com.cylara.nbctvapp.di.fragment;

import com.cylara.commonui.progress.ProgressTracker;
import com.cylara.nbctvapp.shows.analytics.ShowsAnalytics2;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryWrapperFactory implements Factory<ProgressTracker> {
  private final FragmentModule module;

  private final Provider<ShowsAnalytics2> wrapperProvider;

  public RepositoryWrapperFactory(FragmentModule module,
      Provider<ShowsAnalytics2> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  public static RepositoryWrapperFactory create(FragmentModule module,
      Provider<ShowsAnalytics2> wrapperProvider) {
    return new RepositoryWrapperFactory(module, wrapperProvider);
  }

  public static ProgressTracker provideProgressTracker(FragmentModule instance,
      Lazy<ShowsAnalytics2> wrapper) {
    return Preconditions.checkNotNull(instance.provideProgressTracker(wrapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProgressTracker get() {
    // A fresh Lazy is made on every get, so separate trackers do not share a cached analytics
    // instance.
    return provideProgressTracker(module, DoubleCheck.lazy(wrapperProvider));
  }
}
