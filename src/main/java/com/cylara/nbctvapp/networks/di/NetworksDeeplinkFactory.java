/*
 * Dagger factory that supplies the deeplink string by passing the NetworksFragment2 from its
 * provider to NetworksModule.provideDeeplink, with no caching between get calls.
 */
package com.cylara.nbctvapp.networks.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.cylara.nbctvapp.networks.ui.NetworksFragment2;

public final class NetworksDeeplinkFactory implements Factory<String> {
  private final NetworksModule module;

  private final Provider<NetworksFragment2> fragmentProvider;

  public NetworksDeeplinkFactory(NetworksModule module,
      Provider<NetworksFragment2> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideDeeplink(module, fragmentProvider.get());
  }

  public static NetworksDeeplinkFactory create(NetworksModule module,
      Provider<NetworksFragment2> fragmentProvider) {
    return new NetworksDeeplinkFactory(module, fragmentProvider);
  }

  public static String provideDeeplink(NetworksModule instance, NetworksFragment2 networksFragment) {
    // A null result throws NullPointerException; the module itself returns an empty string when no
    // deeplink is present.
    return Preconditions.checkNotNull(instance.provideDeeplink(networksFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
