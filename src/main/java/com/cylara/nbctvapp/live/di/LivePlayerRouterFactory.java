/*
 * Supplies the LivePlayerRouter binding by delegating to the module's createRouter and rejecting a
 * null result; the module given at construction is its only state.
 */
package com.cylara.nbctvapp.live.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.cylara.commonui.components.ui.player.live.router.LivePlayerRouter;

public final class LivePlayerRouterFactory implements Factory<LivePlayerRouter> {
  private final LivePlayerModule component;

  public LivePlayerRouterFactory(LivePlayerModule component) {
    this.component = component;
  }

  public static LivePlayerRouterFactory create(LivePlayerModule component) {
    return new LivePlayerRouterFactory(component);
  }

  /**
   * Static so the module method can be called without a factory instance; each call asks the
   * module again, with no caching here.
   */
  public static LivePlayerRouter provideLivePlayerRouter(LivePlayerModule component) {
    return Preconditions.checkNotNull(
        component.createRouter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LivePlayerRouter get() {
    return provideLivePlayerRouter(component);
  }
}
