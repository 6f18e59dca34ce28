/*
 * Supplies the HttpLoggingInterceptor level: get takes the AppConfig from configProvider, and
 * NetworkModule.provideLogLevel maps its HTTP-logging flag to BODY when it is set and NONE
 * otherwise. LoggingInterceptorFactory takes a Level of this kind.
 */
package com.cylara.commonui.di;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.cylara.logic.config.AppConfig;
import javax.inject.Provider;

public final class LogLevelFactory implements Factory<HttpLoggingInterceptor.Level> {
  private final NetworkModule module;

  private final Provider<AppConfig> configProvider;

  public LogLevelFactory(NetworkModule module, Provider<AppConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public HttpLoggingInterceptor.Level get() {
    return proxyProvideLogLevel(module, configProvider.get());
  }

  public static LogLevelFactory create(NetworkModule module, Provider<AppConfig> configProvider) {
    return new LogLevelFactory(module, configProvider);
  }

  public static HttpLoggingInterceptor.Level proxyProvideLogLevel(NetworkModule instance,
      AppConfig config) {
    // The mapping yields one of two enum constants, so this check can only fire if the module
    // method changes.
    return Preconditions.checkNotNull(instance.provideLogLevel(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
