/*
 * Supplies the Gson from NetworkModule.provideExclusionGson, whose serializer drops annotated
 * fields depending on AppConfig. Each get builds a fresh instance through the module.
 */
package com.cylara.commonui.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExclusionGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public ExclusionGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return proxyProvideExclusionGson(module);
  }

  public static ExclusionGsonFactory create(NetworkModule module) {
    return new ExclusionGsonFactory(module);
  }

  /**
   * Throws NullPointerException with the shown message if the module returns null.
   */
  public static Gson proxyProvideExclusionGson(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideExclusionGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
