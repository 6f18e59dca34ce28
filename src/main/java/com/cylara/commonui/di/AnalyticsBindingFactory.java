/*
 * Supplies the PreferenceStore binding by taking a SharedPreferenceStore from its provider on each
 * get() and passing it through AppModule.bindAnalytics. The static bindAnalytics calls the module
 * method, null-checks the store it was given, and returns that same store typed as
 * PreferenceStore.
 */
package com.cylara.commonui.di;

import app.prefs.PreferenceStore;
import app.prefs.SharedPreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsBindingFactory implements Factory<PreferenceStore> {
  private final AppModule module;

  private final Provider<SharedPreferenceStore> sharedPreferenceStore;

  public AnalyticsBindingFactory(
      AppModule module, Provider<SharedPreferenceStore> sharedPreferenceStore) {
    this.module = module;
    this.sharedPreferenceStore = sharedPreferenceStore;
  }

  @Override
  public PreferenceStore get() {
    // The provider is asked for a store on every call, and nothing is cached in this factory.
    return bindAnalytics(module, sharedPreferenceStore.get());
  }

  public static AnalyticsBindingFactory create(
      AppModule module, Provider<SharedPreferenceStore> sharedPreferenceStore) {
    return new AnalyticsBindingFactory(module, sharedPreferenceStore);
  }

  public static PreferenceStore bindAnalytics(
      AppModule instance, SharedPreferenceStore sharedPreferenceStore) {
    instance.bindAnalytics(sharedPreferenceStore);
    // A null store fails here with a NullPointerException carrying this message, because the
    // binding is not nullable.
    Preconditions.checkNotNull(sharedPreferenceStore, "Cannot return null from a non-@Nullable @Provides method");
    return sharedPreferenceStore;
  }
}
