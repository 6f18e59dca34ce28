/*
 * Supplies the OkHttpClient: get resolves an Interceptor and then a Cache from their providers and
 * passes both to NetworkModule.provideHttpClient. That method installs the interceptor as an
 * application interceptor and attaches the cache.
 */
package com.cylara.commonui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Cache> cacheProvider;

  public HttpClientFactory(NetworkModule module, Provider<Interceptor> interceptorProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are queried on every get, and the module creates a new builder each time, so
    // this factory returns a new client per call rather than reusing one.
    return proxyProvideHttpClient(module, interceptorProvider.get(), cacheProvider.get());
  }

  public static HttpClientFactory create(NetworkModule module,
      Provider<Interceptor> interceptorProvider, Provider<Cache> cacheProvider) {
    return new HttpClientFactory(module, interceptorProvider, cacheProvider);
  }

  /**
   * The check turns a null client from the module into a NullPointerException carrying the shown
   * message.
   */
  public static OkHttpClient proxyProvideHttpClient(NetworkModule instance, Interceptor interceptor,
      Cache cache) {
    return Preconditions.checkNotNull(instance.provideHttpClient(interceptor, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
