/*
 * Supplies the app name string to Dagger: get resolves a Context from its provider and asks
 * NetworkModule.provideAppName to read the name from that context's resources.
 */
package com.cylara.commonui.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppNameFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public AppNameFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // A Context is fetched from the provider on every get, and this factory keeps no copy of the
    // resulting string.
    return proxyProvideAppName(module, contextProvider.get());
  }

  public static AppNameFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new AppNameFactory(module, contextProvider);
  }

  /**
   * A missing resource fails inside the module call, and a null name fails in the check.
   */
  public static String proxyProvideAppName(NetworkModule instance, Context appContext) {
    return Preconditions.checkNotNull(instance.provideAppName(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
