package com.cylara.commonui.di;

import android.content.Context;

import app.player.preview.state.PlayerStateHolder;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.logic.config.AppConfig;
import c.c.c_2;
import c.c.f_2;
import e.a.a_2;

public final class ImageManagerFactory implements c_2<PreviewCoordinator> {

  private final a_2<Context> context;

  private final a_2<AppConfig> config;

  private final a_2<PlayerStateHolder> playerStateHolder;

  public ImageManagerFactory(
      a_2<Context> context,
      a_2<AppConfig> config,
      a_2<PlayerStateHolder> playerStateHolder) {
    this.context = context;
    this.config = config;
    this.playerStateHolder = playerStateHolder;
  }

  @Override
  public PreviewCoordinator get() {
    return provideImageManager(context.get(), config.get(), playerStateHolder.get());
  }

  public static ImageManagerFactory create(
      a_2<Context> context,
      a_2<AppConfig> config,
      a_2<PlayerStateHolder> playerStateHolder) {
    return new ImageManagerFactory(context, config, playerStateHolder);
  }

  /**
   * Context, config and holder are each pulled from their providers before the coordinator is
   * built.
   */
  public static PreviewCoordinator provideImageManager(
      Context context, AppConfig config, PlayerStateHolder playerStateHolder) {
    PreviewCoordinator coordinator =
        ImageModule.provideImageManager(context, config, playerStateHolder);
    f_2.a(coordinator, "Cannot return null from a non-@Nullable @Provides method");
    return coordinator;
  }
}
