/*
 * Dagger Factory that builds AppResources from a Context provider. Each get() call asks the
 * provider for a context and constructs a new AppResources, so this class does not keep or reuse
 * an instance.
 */
package com.cylara.logic.util;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppResourcesFactory implements Factory<AppResources> {
  private final Provider<Context> applicationContextProvider;

  public AppResourcesFactory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AppResources get() {
    return new AppResources(applicationContextProvider.get());
  }

  public static AppResourcesFactory create(Provider<Context> applicationContextProvider) {
    return new AppResourcesFactory(applicationContextProvider);
  }
}
