/*
 * Static recipes for the player objects. A PlayerFactory built from a Context serves as the
 * PlayerProvider, a PlayerStateHolder wraps that provider, and a PreviewCoordinatorImpl combines a
 * Context, a config key and the holder. Each call creates new instances.
 */
package com.cylara.commonui.di;

import android.content.Context;

import app.player.control.PlayerFactory;
import app.player.control.PlayerProvider;
import app.player.preview.state.PlayerStateHolder;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.carousel.PreviewCoordinatorImpl;
import com.cylara.logic.config.AppConfig;

public class ImageModule {

  static PlayerProvider provideImageLoader(Context context) {
    return new PlayerFactory(context);
  }

  static PlayerStateHolder provideImageCache(PlayerProvider playerProvider) {
    return new PlayerStateHolder(playerProvider);
  }

  static PreviewCoordinator provideImageManager(
      Context context, AppConfig config, PlayerStateHolder playerStateHolder) {
    // Only the key is taken from the config, and the AppConfig itself is not passed on.
    return new PreviewCoordinatorImpl(context, config.getGardatixKey(), playerStateHolder);
  }
}
