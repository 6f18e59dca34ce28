/*
 * Supplies a PlayerStateHolder, despite the class name. On each get() it takes a PlayerProvider
 * from its provider and passes it to ImageModule.provideImageCache, which wraps it in a new
 * PlayerStateHolder. The result is null-checked before it is returned.
 */
package com.cylara.commonui.di;

import app.player.control.PlayerProvider;
import app.player.preview.state.PlayerStateHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageCacheFactory implements Factory<PlayerStateHolder> {
  private final Provider<PlayerProvider> playerProvider;

  public ImageCacheFactory(Provider<PlayerProvider> playerProvider) {
    this.playerProvider = playerProvider;
  }

  @Override
  public PlayerStateHolder get() {
    // Each call builds a fresh holder around whatever PlayerProvider the provider returns at that
    // moment.
    return provideImageCache(playerProvider.get());
  }

  public static ImageCacheFactory create(Provider<PlayerProvider> playerProvider) {
    return new ImageCacheFactory(playerProvider);
  }

  public static PlayerStateHolder provideImageCache(PlayerProvider playerProvider) {
    PlayerStateHolder playerStateHolder = ImageModule.provideImageCache(playerProvider);
    Preconditions.checkNotNull(playerStateHolder, "Cannot return null from a non-@Nullable @Provides method");
    return playerStateHolder;
  }
}
