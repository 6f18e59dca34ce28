/*
 * Provides the LivePlayerData that says which live channel to play. get fetches a Context and a
 * channel id string and passes them to LivePlayerModule.createPlayerData, which resolves the
 * channel and records whether a deep link chose it.
 */
package com.cylara.nbctvapp.live.di;

import android.content.Context;

import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LivePlayerDataFactory implements Factory<LivePlayerData> {
  private final LivePlayerModule module;

  private final Provider<Context> contextProvider;

  /**
   * This is an unqualified String binding. createPlayerData calls isEmpty on it, so it must be
   * non-null, and an empty value means no deep link.
   */
  private final Provider<String> channelIdProvider;

  public LivePlayerDataFactory(LivePlayerModule module, Provider<Context> contextProvider,
      Provider<String> channelIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.channelIdProvider = channelIdProvider;
  }

  @Override
  public LivePlayerData get() {
    return provideLivePlayerData(module, contextProvider.get(), channelIdProvider.get());
  }

  public static LivePlayerDataFactory create(LivePlayerModule module,
      Provider<Context> contextProvider, Provider<String> channelIdProvider) {
    return new LivePlayerDataFactory(module, contextProvider, channelIdProvider);
  }

  public static LivePlayerData provideLivePlayerData(LivePlayerModule instance, Context context,
      String channelId) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.createPlayerData(context, channelId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
