/*
 * Supplies the default-settings Gson from NetworkModule.provideGson and fails with
 * NullPointerException if the module returns null.
 */
package com.cylara.commonui.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlainGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public PlainGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Each get yields a new Gson instance.
    return proxyProvideGson(module);
  }

  public static PlainGsonFactory create(NetworkModule module) {
    return new PlainGsonFactory(module);
  }

  public static Gson proxyProvideGson(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
