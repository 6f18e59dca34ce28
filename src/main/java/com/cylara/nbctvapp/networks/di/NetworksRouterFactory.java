/*
 * Dagger factory for NetworksRouter that calls NetworksModule.provideRouter on each get, returning
 * a new NetworksRouterImpl every time.
 */
package com.cylara.nbctvapp.networks.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.networks.router.NetworksRouter;

public final class NetworksRouterFactory implements Factory<NetworksRouter> {
  private final NetworksModule module;

  public NetworksRouterFactory(NetworksModule module) {
    this.module = module;
  }

  @Override
  public NetworksRouter get() {
    return proxyProvideRouter(module);
  }

  public static NetworksRouterFactory create(NetworksModule module) {
    return new NetworksRouterFactory(module);
  }

  public static NetworksRouter proxyProvideRouter(NetworksModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
