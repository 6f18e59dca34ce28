/*
 * Supplies the kill-switch listener binding: get() pulls the current LivePlayerData from its
 * provider and hands it to the module's createWindowAuthHandler, which builds the listener. The
 * module and data provider are fixed at construction, but the data itself is fetched fresh on
 * every get() rather than stored.
 */
package com.cylara.nbctvapp.live.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import javax.inject.Provider;

public final class KillSwitchListenerFactory
    implements Factory<CloudpathVideoPlayer.KillSwitchListener> {
  private final LivePlayerModule component;

  /**
   * Consulted only inside get(), so the LivePlayerData is resolved when a listener is requested,
   * not when this factory is created.
   */
  private final Provider<LivePlayerData> dataProvider;

  public KillSwitchListenerFactory(LivePlayerModule component,
      Provider<LivePlayerData> dataProvider) {
    this.component = component;
    this.dataProvider = dataProvider;
  }

  public static KillSwitchListenerFactory create(LivePlayerModule component,
      Provider<LivePlayerData> dataProvider) {
    return new KillSwitchListenerFactory(component, dataProvider);
  }

  /**
   * The listener is created with whatever LivePlayerData the caller passes; a null result from
   * createWindowAuthHandler throws.
   */
  public static CloudpathVideoPlayer.KillSwitchListener provideKillSwitchListener(LivePlayerModule component,
      LivePlayerData data) {
    return Preconditions.checkNotNull(component.createWindowAuthHandler(data), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CloudpathVideoPlayer.KillSwitchListener get() {
    return provideKillSwitchListener(component, dataProvider.get());
  }
}
