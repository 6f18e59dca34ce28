/*
 * Supplies the GraphQlQuery Retrofit service. get fetches the client, the AppConfig and a
 * converter factory and hands them to NetworkModule.provideSecondaryApi. That method roots
 * Retrofit at the config's secondary URL and adds the RxJava 2 call adapter.
 */
package com.cylara.commonui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.data.repo.remote.GraphQlQuery;
import com.cylara.logic.config.AppConfig;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SecondaryApiFactory implements Factory<GraphQlQuery> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AppConfig> configProvider;

  private final Provider<GsonConverterFactory> retrofitProvider;

  public SecondaryApiFactory(NetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<AppConfig> configProvider, Provider<GsonConverterFactory> retrofitProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GraphQlQuery get() {
    // Providers are called in argument order: client, then config, then converter. Each call
    // yields a new Retrofit and service object, and a malformed secondary URL fails here with
    // IllegalArgumentException.
    return proxyProvideSecondaryApi(module, clientProvider.get(), configProvider.get(), retrofitProvider.get());
  }

  public static SecondaryApiFactory create(NetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<AppConfig> configProvider, Provider<GsonConverterFactory> retrofitProvider) {
    return new SecondaryApiFactory(module, clientProvider, configProvider, retrofitProvider);
  }

  public static GraphQlQuery proxyProvideSecondaryApi(NetworkModule instance, OkHttpClient client,
      AppConfig config, GsonConverterFactory retrofit) {
    return Preconditions.checkNotNull(instance.provideSecondaryApi(client, config, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
