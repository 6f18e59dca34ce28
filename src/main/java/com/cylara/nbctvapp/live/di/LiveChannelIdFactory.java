/*
 * Provides the live channel id string by reading it from the LivePlayerFragment's arguments
 * through LivePlayerModule.getDeepLinkPart.
 */
package com.cylara.nbctvapp.live.di;

import com.cylara.nbctvapp.live.player.ui.LivePlayerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LiveChannelIdFactory implements Factory<String> {
  private final LivePlayerModule module;

  private final Provider<LivePlayerFragment> fragmentProvider;

  public LiveChannelIdFactory(LivePlayerModule module,
      Provider<LivePlayerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideLiveChannelId(module, fragmentProvider.get());
  }

  public static LiveChannelIdFactory create(LivePlayerModule module,
      Provider<LivePlayerFragment> fragmentProvider) {
    return new LiveChannelIdFactory(module, fragmentProvider);
  }

  public static String provideLiveChannelId(LivePlayerModule instance,
      LivePlayerFragment fragment) {
    // getDeepLinkPart returns an empty string rather than null when the fragment has no arguments
    // or no deep link entry, so this check passes in those cases. An empty id makes
    // createPlayerData fall back to the default channel.
    return Preconditions.checkNotNull(instance.getDeepLinkPart(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
