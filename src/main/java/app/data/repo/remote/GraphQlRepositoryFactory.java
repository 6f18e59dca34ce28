package app.data.repo.remote;

import com.google.gson.Gson;
import com.cylara.logic.managers.AssetStringReader;
import com.cylara.logic.util.DeviceType;

/**
 * Creates a new GraphQlRepository on every get(), resolving all eight providers each time.
 */
public final class GraphQlRepositoryFactory implements c.c.c_2<GraphQlRepository> {
  private final e.a.a_2<GraphQlApi> apiProvider;

  private final e.a.a_2<RestApi> restApiProvider;

  private final e.a.a_2<GraphQlQuery> queryProvider;

  private final e.a.a_2<DeviceType> deviceInfoProvider;

  private final e.a.a_2<Gson> gsonProvider;

  private final e.a.a_2<AssetStringReader> userManagerProvider;

  /**
   * Two separate String providers are used; their order in the constructor decides which value
   * becomes the client id and which becomes the build version.
   */
  private final e.a.a_2<String> clientIdProvider;

  private final e.a.a_2<String> appNameProvider;

  public GraphQlRepositoryFactory(e.a.a_2<GraphQlApi> apiProvider,
      e.a.a_2<RestApi> restApiProvider, e.a.a_2<GraphQlQuery> queryProvider,
      e.a.a_2<DeviceType> deviceInfoProvider, e.a.a_2<Gson> gsonProvider,
      e.a.a_2<AssetStringReader> userManagerProvider, e.a.a_2<String> clientIdProvider,
      e.a.a_2<String> appNameProvider) {
    this.apiProvider = apiProvider;
    this.restApiProvider = restApiProvider;
    this.queryProvider = queryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.gsonProvider = gsonProvider;
    this.userManagerProvider = userManagerProvider;
    this.clientIdProvider = clientIdProvider;
    this.appNameProvider = appNameProvider;
  }

  public static GraphQlRepositoryFactory create(e.a.a_2<GraphQlApi> apiProvider,
      e.a.a_2<RestApi> restApiProvider, e.a.a_2<GraphQlQuery> queryProvider,
      e.a.a_2<DeviceType> deviceInfoProvider, e.a.a_2<Gson> gsonProvider,
      e.a.a_2<AssetStringReader> userManagerProvider, e.a.a_2<String> clientIdProvider,
      e.a.a_2<String> appNameProvider) {
    return new GraphQlRepositoryFactory(apiProvider, restApiProvider, queryProvider, deviceInfoProvider, gsonProvider, userManagerProvider, clientIdProvider, appNameProvider);
  }

  @Override
  public GraphQlRepository get() {
    // appNameProvider's value is passed into the constructor's platformBuildVersion argument, and
    // the query provider's value is passed in but unused.
    return new GraphQlRepository(apiProvider.get(), restApiProvider.get(), queryProvider.get(), deviceInfoProvider.get(), gsonProvider.get(), userManagerProvider.get(), clientIdProvider.get(), appNameProvider.get());
  }
}
