/*
 * Supplies the PreviewCoordinator by resolving three providers on each get(): a Context, the
 * AppConfig and a PlayerStateHolder. It hands them to ImageModule.provideImageManager, which
 * builds a new PreviewCoordinatorImpl from the context, a key read from the config, and the
 * holder. The result is null-checked before it is returned.
 */
package com.cylara.commonui.di;

import android.content.Context;

import app.player.preview.state.PlayerStateHolder;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.logic.config.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageManagerFactory implements Factory<PreviewCoordinator> {

  private final Provider<Context> context;

  private final Provider<AppConfig> config;

  private final Provider<PlayerStateHolder> playerStateHolder;

  public ImageManagerFactory(
      Provider<Context> context,
      Provider<AppConfig> config,
      Provider<PlayerStateHolder> playerStateHolder) {
    this.context = context;
    this.config = config;
    this.playerStateHolder = playerStateHolder;
  }

  @Override
  public PreviewCoordinator get() {
    // Java evaluates these arguments left to right, so the Context is resolved first and the
    // PlayerStateHolder last. Nothing is cached between calls.
    return provideImageManager(context.get(), config.get(), playerStateHolder.get());
  }

  public static ImageManagerFactory create(
      Provider<Context> context,
      Provider<AppConfig> config,
      Provider<PlayerStateHolder> playerStateHolder) {
    return new ImageManagerFactory(context, config, playerStateHolder);
  }

  public static PreviewCoordinator provideImageManager(
      Context context, AppConfig config, PlayerStateHolder playerStateHolder) {
    PreviewCoordinator coordinator =
        ImageModule.provideImageManager(context, config, playerStateHolder);
    Preconditions.checkNotNull(coordinator, "Cannot return null from a non-@Nullable @Provides method");
    return coordinator;
  }
}
