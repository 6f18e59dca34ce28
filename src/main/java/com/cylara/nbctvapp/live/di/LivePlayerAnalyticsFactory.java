/*
 * Builds the live player analytics object. get fetches the Application and the AdPlaybackListener
 * from their providers and passes them to LivePlayerModule.createAnalytics, which returns a
 * LivePlayerAnalyticsImpl. The static create and provideAnalytics methods offer the same steps
 * without going through an instance.
 */
package com.cylara.nbctvapp.live.di;

import android.app.Application;

import com.cylara.cloudpathwrapper.AdPlaybackListener;
import com.cylara.commonui.components.ui.player.live.analytics.LivePlayerAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LivePlayerAnalyticsFactory implements Factory<LivePlayerAnalytics> {
  private final LivePlayerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AdPlaybackListener> adPlaybackListenerProvider;

  public LivePlayerAnalyticsFactory(LivePlayerModule module,
      Provider<Application> applicationProvider, Provider<AdPlaybackListener> adPlaybackListenerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.adPlaybackListenerProvider = adPlaybackListenerProvider;
  }

  @Override
  public LivePlayerAnalytics get() {
    // Both providers are queried on every call and the result is not stored, so each get returns a
    // new analytics object.
    return provideAnalytics(module, applicationProvider.get(), adPlaybackListenerProvider.get());
  }

  public static LivePlayerAnalyticsFactory create(LivePlayerModule module,
      Provider<Application> applicationProvider, Provider<AdPlaybackListener> adPlaybackListenerProvider) {
    return new LivePlayerAnalyticsFactory(module, applicationProvider, adPlaybackListenerProvider);
  }

  public static LivePlayerAnalytics provideAnalytics(LivePlayerModule instance,
      Application application, AdPlaybackListener adPlaybackListener) {
    // A null from createAnalytics becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createAnalytics(application, adPlaybackListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
