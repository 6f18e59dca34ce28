/*
 * Supplies AppConfig by calling AppModule.provideDataManager on each get(), which returns the
 * AppConfig.getInstance() singleton. A null result is rejected with a NullPointerException, and
 * create only wraps the constructor.
 */
package com.cylara.commonui.di;

import com.cylara.logic.config.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataManagerFactory implements Factory<AppConfig> {
  private final AppModule module;

  public DataManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppConfig get() {
    return provideDataManager(module);
  }

  public static DataManagerFactory create(AppModule module) {
    return new DataManagerFactory(module);
  }

  public static AppConfig provideDataManager(AppModule instance) {
    AppConfig config = instance.provideDataManager();
    Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }
}
