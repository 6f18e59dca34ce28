/*
 * Supplies the AdPlaybackListener binding by delegating to the module's createCloudPathService;
 * the only state is the module reference captured at construction.
 */
package com.cylara.nbctvapp.live.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.cylara.cloudpathwrapper.AdPlaybackListener;

public final class AdPlaybackListenerFactory implements Factory<AdPlaybackListener> {
  private final LivePlayerModule component;

  public AdPlaybackListenerFactory(LivePlayerModule component) {
    this.component = component;
  }

  public static AdPlaybackListenerFactory create(LivePlayerModule component) {
    return new AdPlaybackListenerFactory(component);
  }

  /**
   * Asks the module on every call, with no caching here, and throws NullPointerException with the
   * given message if it returns null, so consumers never receive null.
   */
  public static AdPlaybackListener provideAdPlaybackListener(LivePlayerModule component) {
    return Preconditions.checkNotNull(
        component.createCloudPathService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AdPlaybackListener get() {
    return provideAdPlaybackListener(component);
  }
}
