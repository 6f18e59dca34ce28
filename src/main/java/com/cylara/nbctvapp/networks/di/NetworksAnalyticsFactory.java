/*
 * Dagger factory that produces NetworksAnalytics by passing the Application from its provider into
 * NetworksModule.provideAnalytics. Each get call asks the provider again and creates a new result;
 * nothing is cached here.
 */
package com.cylara.nbctvapp.networks.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;

import javax.inject.Provider;

public final class NetworksAnalyticsFactory implements Factory<NetworksAnalytics> {
  private final NetworksModule module;

  private final Provider<Application> applicationProvider;

  public NetworksAnalyticsFactory(NetworksModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworksAnalytics get() {
    return proxyProvideAnalytics(module, applicationProvider.get());
  }

  public static NetworksAnalyticsFactory create(NetworksModule module,
      Provider<Application> applicationProvider) {
    return new NetworksAnalyticsFactory(module, applicationProvider);
  }

  public static NetworksAnalytics proxyProvideAnalytics(NetworksModule instance,
      Application application) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
