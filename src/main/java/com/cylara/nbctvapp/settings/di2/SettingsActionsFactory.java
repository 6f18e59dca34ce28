/*
 * Dagger factory that supplies SettingsActions by calling SettingsModule.provideActions with the
 * Application taken from its provider.
 */
package com.cylara.nbctvapp.settings.di2;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.cylara.nbctvapp.settings.actions.SettingsActions;

import javax.inject.Provider;

public final class SettingsActionsFactory implements Factory<SettingsActions> {
  private final SettingsModule module;

  private final Provider<Application> applicationProvider;

  public SettingsActionsFactory(SettingsModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingsActions get() {
    // Each get() reads the Application from the provider and calls the module again, so this
    // factory caches no instance.
    return provideActions(module, applicationProvider.get());
  }

  public static SettingsActions provideActions(SettingsModule instance,
      Application application) {
    // A null returned by the module throws a NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.provideActions(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
