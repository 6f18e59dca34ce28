/*
 * Supplies the RestApi, despite the class name. On each get() it resolves an OkHttpClient, the
 * AppConfig and a Gson converter factory, and passes them with the NetworkModule to
 * provideTertiaryApi. The API that comes back is null-checked before it is returned, and create
 * only wraps the constructor.
 */
package com.cylara.commonui.di;

import app.data.repo.remote.RestApi;
import com.cylara.logic.config.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<RestApi> {
  private final NetworkModule module;

  private final Provider<okhttp3.OkHttpClient> client;

  /**
   * Named dataManager, but it holds the provider of the AppConfig.
   */
  private final Provider<AppConfig> dataManager;

  /**
   * Named serviceFactory, but it provides the Gson converter factory that is passed to
   * provideTertiaryApi.
   */
  private final Provider<retrofit2.converter.gson.GsonConverterFactory> serviceFactory;

  public RepositoryFactory(
      NetworkModule module,
      Provider<okhttp3.OkHttpClient> client,
      Provider<AppConfig> dataManager,
      Provider<retrofit2.converter.gson.GsonConverterFactory> serviceFactory) {
    this.module = module;
    this.client = client;
    this.dataManager = dataManager;
    this.serviceFactory = serviceFactory;
  }

  @Override
  public RestApi get() {
    // The providers are resolved left to right on every call, so if the client provider throws,
    // the other two are never asked.
    return provideRepository(module, client.get(), dataManager.get(), serviceFactory.get());
  }

  public static RepositoryFactory create(
      NetworkModule module,
      Provider<okhttp3.OkHttpClient> client,
      Provider<AppConfig> dataManager,
      Provider<retrofit2.converter.gson.GsonConverterFactory> serviceFactory) {
    return new RepositoryFactory(module, client, dataManager, serviceFactory);
  }

  public static RestApi provideRepository(
      NetworkModule instance, okhttp3.OkHttpClient client, AppConfig dataManager, retrofit2.converter.gson.GsonConverterFactory serviceFactory) {
    // The module method used is provideTertiaryApi, so changing which API is injected here means
    // changing that method.
    RestApi api = instance.provideTertiaryApi(client, dataManager, serviceFactory);
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
