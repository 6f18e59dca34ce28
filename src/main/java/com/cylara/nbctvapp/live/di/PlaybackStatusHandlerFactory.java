/*
 * Supplies the player's tracking listener. get resolves the player data, events subject and
 * analytics and passes them to LivePlayerModule.createPlaybackStatusHandler, which builds a
 * PlaybackStatusEventHandler. The output type is the TrackingListener that
 * LivePlayerCallbacksFactory takes as one of its five inputs, and the static create and provide
 * methods repeat the same steps without an instance.
 */
package com.cylara.nbctvapp.live.di;

import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;
import com.cylara.commonui.components.ui.player.live.analytics.LivePlayerAnalytics;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlaybackStatusHandlerFactory implements Factory<CloudpathVideoPlayer.TrackingListener> {
  private final LivePlayerModule module;

  private final Provider<LivePlayerData> dataProvider;

  private final Provider<LivePlayerEventsSubject> subjectProvider;

  private final Provider<LivePlayerAnalytics> analyticsProvider;

  public PlaybackStatusHandlerFactory(LivePlayerModule module,
      Provider<LivePlayerData> dataProvider, Provider<LivePlayerEventsSubject> subjectProvider,
      Provider<LivePlayerAnalytics> analyticsProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.subjectProvider = subjectProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CloudpathVideoPlayer.TrackingListener get() {
    // The three providers are called on every get and no handler is kept, so repeated calls yield
    // separate handlers.
    return provideStatusHandler(module, dataProvider.get(), subjectProvider.get(), analyticsProvider.get());
  }

  public static PlaybackStatusHandlerFactory create(LivePlayerModule module,
      Provider<LivePlayerData> dataProvider, Provider<LivePlayerEventsSubject> subjectProvider,
      Provider<LivePlayerAnalytics> analyticsProvider) {
    return new PlaybackStatusHandlerFactory(module, dataProvider, subjectProvider, analyticsProvider);
  }

  public static CloudpathVideoPlayer.TrackingListener provideStatusHandler(LivePlayerModule instance,
      LivePlayerData livePlayerData, LivePlayerEventsSubject eventsSubject,
      LivePlayerAnalytics analytics) {
    // checkNotNull rejects a null handler with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(instance.createPlaybackStatusHandler(livePlayerData, eventsSubject, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
