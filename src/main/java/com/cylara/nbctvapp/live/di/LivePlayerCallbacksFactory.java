/*
 * Assembles a LivePlayerCallbacksHandler from five player listeners (ad, view, progress, tracking
 * and kill-switch). Each listener is taken from its own provider and handed to
 * LivePlayerModule.createCallbacksHandler in that order. The parameter names of
 * provideCallbacksHandler follow the handler classes that LivePlayerModule builds. The tracking
 * listener is called status because it is built as a PlaybackStatusEventHandler, and the
 * kill-switch listener is called window auth because it is built as a WindowAuthEventHandler.
 */
package com.cylara.nbctvapp.live.di;

import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;
import com.cylara.commonui.components.ui.player.live.callback.LivePlayerCallbacksHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LivePlayerCallbacksFactory implements Factory<LivePlayerCallbacksHandler> {
  private final LivePlayerModule module;

  private final Provider<CloudpathVideoPlayer.AdListener> adHandlerProvider;

  private final Provider<CloudpathVideoPlayer.ViewListener> contentLoadProvider;

  private final Provider<CloudpathVideoPlayer.ProgressListener> contentPlaybackProvider;

  /**
   * Named for status because LivePlayerModule's TrackingListener method returns a
   * PlaybackStatusEventHandler.
   */
  private final Provider<CloudpathVideoPlayer.TrackingListener> statusProvider;

  /**
   * Named for auth because LivePlayerModule's KillSwitchListener method returns a
   * WindowAuthEventHandler, built from the player data alone.
   */
  private final Provider<CloudpathVideoPlayer.KillSwitchListener> authProvider;

  public LivePlayerCallbacksFactory(LivePlayerModule module,
      Provider<CloudpathVideoPlayer.AdListener> adHandlerProvider,
      Provider<CloudpathVideoPlayer.ViewListener> contentLoadProvider,
      Provider<CloudpathVideoPlayer.ProgressListener> contentPlaybackProvider,
      Provider<CloudpathVideoPlayer.TrackingListener> statusProvider,
      Provider<CloudpathVideoPlayer.KillSwitchListener> authProvider) {
    this.module = module;
    this.adHandlerProvider = adHandlerProvider;
    this.contentLoadProvider = contentLoadProvider;
    this.contentPlaybackProvider = contentPlaybackProvider;
    this.statusProvider = statusProvider;
    this.authProvider = authProvider;
  }

  @Override
  public LivePlayerCallbacksHandler get() {
    // All five providers are resolved on every call, and the arguments follow
    // createCallbacksHandler's parameter order: ad, view, progress, tracking, kill-switch. The
    // result is not cached, so repeated gets build separate callback handlers.
    return provideCallbacksHandler(module, adHandlerProvider.get(), contentLoadProvider.get(), contentPlaybackProvider.get(), statusProvider.get(), authProvider.get());
  }

  public static LivePlayerCallbacksFactory create(LivePlayerModule module,
      Provider<CloudpathVideoPlayer.AdListener> adHandlerProvider,
      Provider<CloudpathVideoPlayer.ViewListener> contentLoadProvider,
      Provider<CloudpathVideoPlayer.ProgressListener> contentPlaybackProvider,
      Provider<CloudpathVideoPlayer.TrackingListener> statusProvider,
      Provider<CloudpathVideoPlayer.KillSwitchListener> authProvider) {
    return new LivePlayerCallbacksFactory(module, adHandlerProvider, contentLoadProvider, contentPlaybackProvider, statusProvider, authProvider);
  }

  public static LivePlayerCallbacksHandler provideCallbacksHandler(LivePlayerModule instance,
      CloudpathVideoPlayer.AdListener adPlaybackEventHandler,
      CloudpathVideoPlayer.ViewListener loadEventHandler,
      CloudpathVideoPlayer.ProgressListener playbackEventHandler,
      CloudpathVideoPlayer.TrackingListener statusEventHandler,
      CloudpathVideoPlayer.KillSwitchListener windowAuthEventHandler) {
    // checkNotNull throws a NullPointerException with this message if the module returns null
    // instead of a handler.
    return Preconditions.checkNotNull(instance.createCallbacksHandler(adPlaybackEventHandler, loadEventHandler, playbackEventHandler, statusEventHandler, windowAuthEventHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
