/*
 * Supplies an OkHttp Interceptor that logs traffic: get fetches a Level from logLevelProvider, and
 * NetworkModule.provideLoggingInterceptor sets it on a new HttpLoggingInterceptor. The result is
 * typed as the plain Interceptor that HttpClientFactory accepts.
 */
package com.cylara.commonui.di;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

public final class LoggingInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor.Level> logLevelProvider;

  public LoggingInterceptorFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor.Level> logLevelProvider) {
    this.module = module;
    this.logLevelProvider = logLevelProvider;
  }

  @Override
  public Interceptor get() {
    // With level NONE the interceptor is still created but logs nothing; with BODY it logs request
    // and response lines, headers and bodies.
    return proxyProvideLoggingInterceptor(module, logLevelProvider.get());
  }

  public static LoggingInterceptorFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor.Level> logLevelProvider) {
    return new LoggingInterceptorFactory(module, logLevelProvider);
  }

  public static Interceptor proxyProvideLoggingInterceptor(NetworkModule instance,
      HttpLoggingInterceptor.Level logLevel) {
    return Preconditions.checkNotNull(instance.provideLoggingInterceptor(logLevel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
