package com.cylara.commonui.di;

import app.data.repo.remote.RestApi;
import com.cylara.logic.config.AppConfig;
import c.c.c_2;
import c.c.f_2;
import e.a.a_2;

/**
 * Builds the RestApi from the network module on each get, pulling each dependency from its
 * provider first.
 */
public final class RepositoryFactory implements c_2<RestApi> {
  private final NetworkModule module;

  private final a_2<g.x> client;

  private final a_2<AppConfig> dataManager;

  private final a_2<retrofit2.w.a.a_2> serviceFactory;

  public RepositoryFactory(
      NetworkModule module,
      a_2<g.x> client,
      a_2<AppConfig> dataManager,
      a_2<retrofit2.w.a.a_2> serviceFactory) {
    this.module = module;
    this.client = client;
    this.dataManager = dataManager;
    this.serviceFactory = serviceFactory;
  }

  @Override
  public RestApi get() {
    // Every call asks each provider again and asks the module for a new API; no instance is cached
    // here.
    return provideRepository(module, client.get(), dataManager.get(), serviceFactory.get());
  }

  public static RepositoryFactory create(
      NetworkModule module,
      a_2<g.x> client,
      a_2<AppConfig> dataManager,
      a_2<retrofit2.w.a.a_2> serviceFactory) {
    return new RepositoryFactory(module, client, dataManager, serviceFactory);
  }

  public static RestApi provideRepository(
      NetworkModule instance, g.x client, AppConfig dataManager, retrofit2.w.a.a_2 serviceFactory) {
    RestApi api = instance.provideTertiaryApi(client, dataManager, serviceFactory);
    // Fails with this message if the module returns null, instead of passing null on to the graph.
    f_2.a(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
