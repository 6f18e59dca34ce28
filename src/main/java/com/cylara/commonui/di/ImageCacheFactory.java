package com.cylara.commonui.di;

import app.player.control.PlayerProvider;
import app.player.preview.state.PlayerStateHolder;
import c.c.c_2;
import c.c.f_2;
import e.a.a_2;

public final class ImageCacheFactory implements c_2<PlayerStateHolder> {
  private final a_2<PlayerProvider> playerProvider;

  public ImageCacheFactory(a_2<PlayerProvider> playerProvider) {
    this.playerProvider = playerProvider;
  }

  @Override
  public PlayerStateHolder get() {
    return provideImageCache(playerProvider.get());
  }

  public static ImageCacheFactory create(a_2<PlayerProvider> playerProvider) {
    return new ImageCacheFactory(playerProvider);
  }

  /**
   * Each call wraps the given provider in a new PlayerStateHolder.
   */
  public static PlayerStateHolder provideImageCache(PlayerProvider playerProvider) {
    PlayerStateHolder playerStateHolder = ImageModule.provideImageCache(playerProvider);
    f_2.a(playerStateHolder, "Cannot return null from a non-@Nullable @Provides method");
    return playerStateHolder;
  }
}
