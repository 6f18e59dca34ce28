/*
 * Builds the player's view listener. On each get it takes the current player data, events subject
 * and Context from their providers and hands them to LivePlayerModule.createContentLoadHandler,
 * which wraps them in a ContentLoadEventHandler. The static create mirrors the constructor, and
 * provideContentLoadHandler can be called directly with arguments that are already built.
 */
package com.cylara.nbctvapp.live.di;

import android.content.Context;

import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentLoadHandlerFactory implements Factory<CloudpathVideoPlayer.ViewListener> {
  private final LivePlayerModule module;

  private final Provider<LivePlayerData> dataProvider;

  private final Provider<LivePlayerEventsSubject> subjectProvider;

  private final Provider<Context> contextProvider;

  public ContentLoadHandlerFactory(LivePlayerModule module, Provider<LivePlayerData> dataProvider,
      Provider<LivePlayerEventsSubject> subjectProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.subjectProvider = subjectProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CloudpathVideoPlayer.ViewListener get() {
    // The providers are read in declaration order (data, subject, then context) each time get
    // runs, and no instance is cached here.
    return provideContentLoadHandler(module, dataProvider.get(), subjectProvider.get(), contextProvider.get());
  }

  public static ContentLoadHandlerFactory create(LivePlayerModule module,
      Provider<LivePlayerData> dataProvider, Provider<LivePlayerEventsSubject> subjectProvider,
      Provider<Context> contextProvider) {
    return new ContentLoadHandlerFactory(module, dataProvider, subjectProvider, contextProvider);
  }

  public static CloudpathVideoPlayer.ViewListener provideContentLoadHandler(
      LivePlayerModule instance, LivePlayerData livePlayerData,
      LivePlayerEventsSubject eventsSubject, Context context) {
    // checkNotNull turns a null result from the module into a NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(instance.createContentLoadHandler(livePlayerData, eventsSubject, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
