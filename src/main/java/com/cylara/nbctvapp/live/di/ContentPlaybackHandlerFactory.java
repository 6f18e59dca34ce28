/*
 * Supplies the player's progress listener, a ContentPlaybackEventHandler that
 * LivePlayerModule.createContentPlaybackHandler builds from the player data, events subject and
 * analytics. get resolves all three providers and forwards them. The static provide method
 * performs the same construction for callers that already hold the values, and create is a plain
 * shortcut to the constructor.
 */
package com.cylara.nbctvapp.live.di;

import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;
import com.cylara.commonui.components.ui.player.live.analytics.LivePlayerAnalytics;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentPlaybackHandlerFactory implements Factory<CloudpathVideoPlayer.ProgressListener> {
  private final LivePlayerModule module;

  private final Provider<LivePlayerData> dataProvider;

  private final Provider<LivePlayerEventsSubject> subjectProvider;

  private final Provider<LivePlayerAnalytics> analyticsProvider;

  public ContentPlaybackHandlerFactory(LivePlayerModule module,
      Provider<LivePlayerData> dataProvider, Provider<LivePlayerEventsSubject> subjectProvider,
      Provider<LivePlayerAnalytics> analyticsProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.subjectProvider = subjectProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CloudpathVideoPlayer.ProgressListener get() {
    // Nothing is cached, so every get creates a new handler, although its arguments may be shared
    // if their providers return the same instances.
    return provideContentPlaybackHandler(module, dataProvider.get(), subjectProvider.get(), analyticsProvider.get());
  }

  public static ContentPlaybackHandlerFactory create(LivePlayerModule module,
      Provider<LivePlayerData> dataProvider, Provider<LivePlayerEventsSubject> subjectProvider,
      Provider<LivePlayerAnalytics> analyticsProvider) {
    return new ContentPlaybackHandlerFactory(module, dataProvider, subjectProvider, analyticsProvider);
  }

  public static CloudpathVideoPlayer.ProgressListener provideContentPlaybackHandler(
      LivePlayerModule instance, LivePlayerData livePlayerData,
      LivePlayerEventsSubject eventsSubject, LivePlayerAnalytics analytics) {
    // A null from the module is rejected by checkNotNull, which throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.createContentPlaybackHandler(livePlayerData, eventsSubject, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
