/*
 * Supplies a GsonConverterFactory: get takes a Gson from gsonProvider and
 * NetworkModule.provideRetrofit wraps it. The JSON handling of any Retrofit service built with
 * this converter follows that Gson's configuration.
 */
package com.cylara.commonui.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory implements Factory<GsonConverterFactory> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public RetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // Nothing is cached here; a new converter factory is made on every call.
    return proxyProvideRetrofit(module, gsonProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module, Provider<Gson> gsonProvider) {
    return new RetrofitFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideRetrofit(NetworkModule instance, Gson gson) {
    return Preconditions.checkNotNull(instance.provideRetrofit(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
