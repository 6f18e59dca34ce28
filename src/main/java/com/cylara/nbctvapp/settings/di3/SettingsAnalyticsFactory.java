/*
 * Dagger factory for the settings analytics object. Each get() pulls an Application from its
 * provider and passes it to the module. The module builds a new SettingsAnalyticsImpl every time,
 * with no caching. A null result from the module is rejected by Preconditions.checkNotNull, which
 * throws a NullPointerException carrying the shown message.
 */
package com.cylara.nbctvapp.settings.di3;

import android.app.Application;

import com.cylara.commonui.components.ui.settings.analytics.SettingsAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsAnalyticsFactory implements Factory<SettingsAnalytics> {
  private final SettingsModule module;

  private final Provider<Application> applicationProvider;

  public SettingsAnalyticsFactory(SettingsModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static SettingsAnalyticsFactory create(SettingsModule module,
      Provider<Application> applicationProvider) {
    return new SettingsAnalyticsFactory(module, applicationProvider);
  }

  public static SettingsAnalytics provideSettingsAnalytics(SettingsModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideSettingsAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingsAnalytics get() {
    return provideSettingsAnalytics(module, applicationProvider.get());
  }
}
