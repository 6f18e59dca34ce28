/*
 * Supplies the CloudpathVideoPlayer binding by delegating to the module's createCloudPath; the
 * only state is the module captured at construction.
 */
package com.cylara.nbctvapp.live.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;

public final class CloudpathVideoPlayerFactory implements Factory<CloudpathVideoPlayer> {
  private final LivePlayerModule component;

  public CloudpathVideoPlayerFactory(LivePlayerModule component) {
    this.component = component;
  }

  public static CloudpathVideoPlayerFactory create(LivePlayerModule component) {
    return new CloudpathVideoPlayerFactory(component);
  }

  /**
   * Throws NullPointerException if createCloudPath yields null; nothing is cached here, so each
   * call asks the module again.
   */
  public static CloudpathVideoPlayer provideCloudpathVideoPlayer(LivePlayerModule component) {
    return Preconditions.checkNotNull(
        component.createCloudPath(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CloudpathVideoPlayer get() {
    return provideCloudpathVideoPlayer(component);
  }
}
