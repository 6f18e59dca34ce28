/*
 * Supplies the Gson built by NetworkModule.provideAdapterGson to Dagger. Both get and the static
 * proxy go through that one call, so a null from the module fails right here.
 */
package com.cylara.commonui.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public AdapterGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return proxyProvideAdapterGson(module);
  }

  public static AdapterGsonFactory create(NetworkModule module) {
    return new AdapterGsonFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the given message when the module
   * returns null.
   */
  public static Gson proxyProvideAdapterGson(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideAdapterGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
