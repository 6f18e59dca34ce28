/*
 * Supplies the PlayerProvider binding, despite the class name. On each get() it passes a Context
 * from its provider to ImageModule.provideImageLoader, which builds a new PlayerFactory from it. A
 * null result is rejected.
 */
package com.cylara.commonui.di;

import android.content.Context;

import app.player.control.PlayerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageLoaderFactory implements Factory<PlayerProvider> {

  private final Provider<Context> context;

  public ImageLoaderFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public PlayerProvider get() {
    // A new PlayerFactory is built on every call from whichever Context the provider returns.
    return provideImageLoader(context.get());
  }

  public static ImageLoaderFactory create(Provider<Context> context) {
    return new ImageLoaderFactory(context);
  }

  public static PlayerProvider provideImageLoader(Context context) {
    PlayerProvider playerProvider = ImageModule.provideImageLoader(context);
    Preconditions.checkNotNull(playerProvider, "Cannot return null from a non-@Nullable @Provides method");
    return playerProvider;
  }
}
