/*
 * Builds an AppConfigData through the static provideConfig, which null-checks what
 * AppModule.provideConfig returns.
 */
package com.cylara.commonui.di;

import android.content.res.Resources;

import app.config.store.AppConfigData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<AppConfigData> {

  @Override
  public AppConfigData get() {
    // This factory holds no module or resources to build from.
      return null;
  }

  /**
   * The caller supplies both the module and the Resources, and the config is read from those
   * resources at call time.
   */
  public static AppConfigData provideConfig(AppModule module, Resources res) {
    AppConfigData config = module.provideConfig(res);
    Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }
}
