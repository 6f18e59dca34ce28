/*
 * Supplies the Gson-based converter factory by taking a Gson from its provider on each get() and
 * passing it to NetworkModule.provideTertiaryRetrofit. The result is null-checked before it is
 * returned, and create only wraps the constructor.
 */
package com.cylara.commonui.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RetrofitServiceFactory implements Factory<retrofit2.converter.gson.GsonConverterFactory> {
  private final NetworkModule module;

  /**
   * Resolved on every get(), so the converter factory is built around whichever Gson the provider
   * returns at that time.
   */
  private final Provider<Gson> gson;

  public RetrofitServiceFactory(NetworkModule module, Provider<Gson> gson) {
    this.module = module;
    this.gson = gson;
  }

  @Override
  public retrofit2.converter.gson.GsonConverterFactory get() {
    return provideService(module, gson.get());
  }

  public static RetrofitServiceFactory create(NetworkModule module, Provider<Gson> gson) {
    return new RetrofitServiceFactory(module, gson);
  }

  public static retrofit2.converter.gson.GsonConverterFactory provideService(NetworkModule instance, Gson gson) {
    // The module method is provideTertiaryRetrofit, but what it returns and what this factory
    // hands out is a converter factory.
    retrofit2.converter.gson.GsonConverterFactory service = instance.provideTertiaryRetrofit(gson);
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
