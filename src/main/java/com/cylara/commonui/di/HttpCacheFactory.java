/*
 * Supplies the OkHttp disk cache: get pulls a Context from contextProvider and passes it to
 * NetworkModule.provideHttpCache, which places a 10 MiB cache in that context's cache directory.
 */
package com.cylara.commonui.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;

public final class HttpCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public HttpCacheFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // Each get makes the module build a new Cache object over the same directory.
    return proxyProvideHttpCache(module, contextProvider.get());
  }

  public static HttpCacheFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new HttpCacheFactory(module, contextProvider);
  }

  public static Cache proxyProvideHttpCache(NetworkModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideHttpCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
