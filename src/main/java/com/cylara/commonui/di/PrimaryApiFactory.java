/*
 * Supplies the GraphQlApi Retrofit service. get resolves the OkHttpClient, then the AppConfig,
 * then the GsonConverterFactory from their providers. NetworkModule.providePrimaryApi then builds
 * a Retrofit rooted at the config's primary API URL. Which converter arrives depends on how
 * retrofitProvider is wired, not on this class.
 */
package com.cylara.commonui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.data.repo.remote.GraphQlApi;
import com.cylara.logic.config.AppConfig;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PrimaryApiFactory implements Factory<GraphQlApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AppConfig> configProvider;

  private final Provider<GsonConverterFactory> retrofitProvider;

  public PrimaryApiFactory(NetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<AppConfig> configProvider, Provider<GsonConverterFactory> retrofitProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GraphQlApi get() {
    // Each call builds a new Retrofit and a new service object. A malformed base URL surfaces here
    // as an IllegalArgumentException from Retrofit.
    return proxyProvidePrimaryApi(module, clientProvider.get(), configProvider.get(), retrofitProvider.get());
  }

  public static PrimaryApiFactory create(NetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<AppConfig> configProvider, Provider<GsonConverterFactory> retrofitProvider) {
    return new PrimaryApiFactory(module, clientProvider, configProvider, retrofitProvider);
  }

  public static GraphQlApi proxyProvidePrimaryApi(NetworkModule instance, OkHttpClient client, AppConfig config,
      GsonConverterFactory retrofit) {
    return Preconditions.checkNotNull(instance.providePrimaryApi(client, config, retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
