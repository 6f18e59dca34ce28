/*
 * Dagger factory that wraps a NetworksViewModel2 from its provider in an InstanceViewModelFactory
 * through NetworksModule.provideViewModelProvider. Each get call asks the provider for a view
 * model and builds a new wrapper around it.
 */
package com.cylara.nbctvapp.networks.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.networks.viewmodel.NetworksViewModel2;

import javax.inject.Provider;

public final class NetworksViewModelProviderFactory implements Factory<InstanceViewModelFactory<NetworksViewModel2>> {
  private final NetworksModule module;

  private final Provider<NetworksViewModel2> viewModelProvider;

  public NetworksViewModelProviderFactory(NetworksModule module,
      Provider<NetworksViewModel2> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public InstanceViewModelFactory<NetworksViewModel2> get() {
    // The view model is resolved before the wrapper is built, so a failure in its construction
    // surfaces here.
    return provideViewModelProvider(module, viewModelProvider.get());
  }

  public static NetworksViewModelProviderFactory create(NetworksModule module,
      Provider<NetworksViewModel2> viewModelProvider) {
    return new NetworksViewModelProviderFactory(module, viewModelProvider);
  }

  public static InstanceViewModelFactory<NetworksViewModel2> provideViewModelProvider(
      NetworksModule instance, NetworksViewModel2 viewModel) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideViewModelProvider(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
