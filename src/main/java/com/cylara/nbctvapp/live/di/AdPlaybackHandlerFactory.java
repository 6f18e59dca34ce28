/*
 * Supplies the live player's ad listener. On each get it pulls the player data and the events
 * subject from their providers and passes them to LivePlayerModule.createAdPlaybackHandler. The
 * static create and provide methods let callers build either the factory or the listener without
 * an existing instance.
 */
package com.cylara.nbctvapp.live.di;

import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AdPlaybackHandlerFactory implements Factory<CloudpathVideoPlayer.AdListener> {
  private final LivePlayerModule module;

  private final Provider<LivePlayerData> dataProvider;

  private final Provider<LivePlayerEventsSubject> subjectProvider;

  public AdPlaybackHandlerFactory(LivePlayerModule module, Provider<LivePlayerData> dataProvider,
      Provider<LivePlayerEventsSubject> subjectProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public CloudpathVideoPlayer.AdListener get() {
    // Both providers are asked again on every call, so whether the data and subject are shared
    // depends on how those providers behave, not on this class.
    return provideAdPlaybackHandler(module, dataProvider.get(), subjectProvider.get());
  }

  public static AdPlaybackHandlerFactory create(LivePlayerModule module,
      Provider<LivePlayerData> dataProvider, Provider<LivePlayerEventsSubject> subjectProvider) {
    return new AdPlaybackHandlerFactory(module, dataProvider, subjectProvider);
  }

  public static CloudpathVideoPlayer.AdListener provideAdPlaybackHandler(LivePlayerModule instance,
      LivePlayerData livePlayerData, LivePlayerEventsSubject eventsSubject) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.createAdPlaybackHandler(livePlayerData, eventsSubject), "Cannot return null from a non-@Nullable @Provides method");
  }
}
