/*
 * Supplies a GsonConverterFactory through NetworkModule.provideSecondaryRetrofit, which wraps the
 * Gson from gsonProvider exactly as provideRetrofit does. The two factories differ only in which
 * module method they call, so the Gson wired into gsonProvider decides the behavior.
 */
package com.cylara.commonui.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SecondaryRetrofitFactory implements Factory<GsonConverterFactory> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public SecondaryRetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return proxyProvideSecondaryRetrofit(module, gsonProvider.get());
  }

  public static SecondaryRetrofitFactory create(NetworkModule module,
      Provider<Gson> gsonProvider) {
    return new SecondaryRetrofitFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvideSecondaryRetrofit(NetworkModule instance,
      Gson gson) {
    // Throws NullPointerException with the shown message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSecondaryRetrofit(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
