/*
 * Dagger factory that constructs GraphQlRepository. It holds one provider per constructor
 * argument. On every get call it asks each provider for its value and builds a new repository, so
 * nothing is cached here; whether instances are shared depends on the providers and the
 * component's scoping.
 */
package app.data.repo.remote;

import com.google.gson.Gson;
import com.cylara.logic.managers.AssetStringReader;
import com.cylara.logic.util.DeviceType;

public final class GraphQlRepositoryFactory implements dagger.internal.Factory<GraphQlRepository> {
  private final javax.inject.Provider<GraphQlApi> apiProvider;

  private final javax.inject.Provider<RestApi> restApiProvider;

  private final javax.inject.Provider<GraphQlQuery> queryProvider;

  private final javax.inject.Provider<DeviceType> deviceInfoProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<AssetStringReader> userManagerProvider;

  private final javax.inject.Provider<String> clientIdProvider;

  /**
   * Supplies the last constructor argument, which the repository stores as its build version
   * string despite this provider's name.
   */
  private final javax.inject.Provider<String> appNameProvider;

  public GraphQlRepositoryFactory(javax.inject.Provider<GraphQlApi> apiProvider,
      javax.inject.Provider<RestApi> restApiProvider, javax.inject.Provider<GraphQlQuery> queryProvider,
      javax.inject.Provider<DeviceType> deviceInfoProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<AssetStringReader> userManagerProvider, javax.inject.Provider<String> clientIdProvider,
      javax.inject.Provider<String> appNameProvider) {
    this.apiProvider = apiProvider;
    this.restApiProvider = restApiProvider;
    this.queryProvider = queryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.gsonProvider = gsonProvider;
    this.userManagerProvider = userManagerProvider;
    this.clientIdProvider = clientIdProvider;
    this.appNameProvider = appNameProvider;
  }

  /**
   * Static helper equivalent to calling the constructor with the same eight providers.
   */
  public static GraphQlRepositoryFactory create(javax.inject.Provider<GraphQlApi> apiProvider,
      javax.inject.Provider<RestApi> restApiProvider, javax.inject.Provider<GraphQlQuery> queryProvider,
      javax.inject.Provider<DeviceType> deviceInfoProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<AssetStringReader> userManagerProvider, javax.inject.Provider<String> clientIdProvider,
      javax.inject.Provider<String> appNameProvider) {
    return new GraphQlRepositoryFactory(apiProvider, restApiProvider, queryProvider, deviceInfoProvider, gsonProvider, userManagerProvider, clientIdProvider, appNameProvider);
  }

  @Override
  public GraphQlRepository get() {
    // Arguments follow the repository constructor's order exactly. The two String providers differ
    // only by position, so swapping them would silently swap the client id and the build version.
    return new GraphQlRepository(apiProvider.get(), restApiProvider.get(), queryProvider.get(), deviceInfoProvider.get(), gsonProvider.get(), userManagerProvider.get(), clientIdProvider.get(), appNameProvider.get());
  }
}
