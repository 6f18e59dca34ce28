/*
 * Supplies the Gson binding from NetworkModule on each get() and rejects a null result with a
 * NullPointerException.
 */
package com.cylara.commonui.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(NetworkModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(NetworkModule instance) {
    // The Gson comes from provideAlternateGson, so changing which Gson is injected here means
    // changing that module method.
    Gson gson = instance.provideAlternateGson();
    Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }
}
