/*
 * Supplies LanguageAnalytics objects by passing an Application to LanguageModule.provideAnalytics.
 * The Application comes from a Provider that is read on every get() call, and the module builds a
 * new LanguageAnalyticsImpl each time, so each get() returns a fresh object. The static
 * provideLanguageAnalytics runs the same build with a ready Application and does not need a
 * factory instance.
 */
package com.cylara.nbctvapp.language.di;

import javax.inject.Provider;
import android.app.Application;

import com.cylara.commonui.components.ui.language.analytics.LanguageAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageAnalyticsFactory implements Factory<LanguageAnalytics> {
  private final LanguageModule module;

  private final Provider<Application> applicationProvider;

  public LanguageAnalyticsFactory(LanguageModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LanguageAnalytics get() {
    return provideLanguageAnalytics(module, applicationProvider.get());
  }

  public static LanguageAnalyticsFactory create(LanguageModule module, Provider<Application> applicationProvider) {
    return new LanguageAnalyticsFactory(module, applicationProvider);
  }

  public static LanguageAnalytics provideLanguageAnalytics(LanguageModule module,
      Application application) {
    // provideAnalytics is not marked nullable, so a null result is turned into a
    // NullPointerException with this message and is never injected.
    return Preconditions.checkNotNull(module.provideAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
