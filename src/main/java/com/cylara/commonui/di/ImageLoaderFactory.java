package com.cylara.commonui.di;

import android.content.Context;

import app.player.control.PlayerProvider;
import c.c.c_2;
import c.c.f_2;
import e.a.a_2;

public final class ImageLoaderFactory implements c_2<PlayerProvider> {

  private final a_2<Context> context;

  public ImageLoaderFactory(a_2<Context> context) {
    this.context = context;
  }

  @Override
  public PlayerProvider get() {
    return provideImageLoader(context.get());
  }

  public static ImageLoaderFactory create(a_2<Context> context) {
    return new ImageLoaderFactory(context);
  }

  /**
   * Calls the static module method, so this factory needs no module instance.
   */
  public static PlayerProvider provideImageLoader(Context context) {
    PlayerProvider playerProvider = ImageModule.provideImageLoader(context);
    f_2.a(playerProvider, "Cannot return null from a non-@Nullable @Provides method");
    return playerProvider;
  }
}
