package com.cylara.commonui.di;

import com.google.gson.Gson;
import c.c.c_2;
import c.c.f_2;
import e.a.a_2;

/**
 * Supplies the Retrofit service factory built by the network module from the provided Gson.
 */
public final class RetrofitServiceFactory implements c_2<retrofit2.w.a.a_2> {
  private final NetworkModule module;

  private final a_2<Gson> gson;

  public RetrofitServiceFactory(NetworkModule module, a_2<Gson> gson) {
    this.module = module;
    this.gson = gson;
  }

  @Override
  public retrofit2.w.a.a_2 get() {
    return provideService(module, gson.get());
  }

  public static RetrofitServiceFactory create(NetworkModule module, a_2<Gson> gson) {
    return new RetrofitServiceFactory(module, gson);
  }

  public static retrofit2.w.a.a_2 provideService(NetworkModule instance, Gson gson) {
    // Gson is pulled from its provider on each get, so a new service is requested every time.
    retrofit2.w.a.a_2 service = instance.provideTertiaryRetrofit(gson);
    f_2.a(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
