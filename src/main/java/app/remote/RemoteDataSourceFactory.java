/*
 * Dagger factory for RemoteDataSource. Each get call asks the asset-reader and Gson providers for
 * their current values and passes them to a new instance, so any sharing comes from the providers'
 * scopes.
 */
package app.remote;

import com.google.gson.Gson;
import com.cylara.logic.managers.AssetStringReader;

public final class RemoteDataSourceFactory implements dagger.internal.Factory<RemoteDataSource> {
  private final javax.inject.Provider<AssetStringReader> managerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  public RemoteDataSourceFactory(javax.inject.Provider<AssetStringReader> managerProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static helper returning a factory over the same two providers.
   */
  public static RemoteDataSourceFactory create(javax.inject.Provider<AssetStringReader> managerProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new RemoteDataSourceFactory(managerProvider, gsonProvider);
  }

  @Override
  public RemoteDataSource get() {
    return new RemoteDataSource(managerProvider.get(), gsonProvider.get());
  }
}
