package com.cylara.commonui.di;

import app.prefs.PreferenceStore;
import app.prefs.SharedPreferenceStore;
import c.c.c_2;
import c.c.f_2;
import e.a.a_2;

public final class AnalyticsBindingFactory implements c_2<PreferenceStore> {
  private final AppModule module;

  private final a_2<SharedPreferenceStore> sharedPreferenceStore;

  public AnalyticsBindingFactory(
      AppModule module, a_2<SharedPreferenceStore> sharedPreferenceStore) {
    this.module = module;
    this.sharedPreferenceStore = sharedPreferenceStore;
  }

  @Override
  public PreferenceStore get() {
    return bindAnalytics(module, sharedPreferenceStore.get());
  }

  public static AnalyticsBindingFactory create(
      AppModule module, a_2<SharedPreferenceStore> sharedPreferenceStore) {
    return new AnalyticsBindingFactory(module, sharedPreferenceStore);
  }

  /**
   * Like bindRepository, returns the store passed in, checked for null, as the PreferenceStore.
   */
  public static PreferenceStore bindAnalytics(
      AppModule instance, SharedPreferenceStore sharedPreferenceStore) {
    instance.bindAnalytics(sharedPreferenceStore);
    f_2.a(sharedPreferenceStore, "Cannot return null from a non-@Nullable @Provides method");
    return sharedPreferenceStore;
  }
}
