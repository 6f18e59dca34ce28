/*
 * Dagger factory for the settings view with no provider inputs. Each get() asks the module for a
 * view, which builds a new SettingsViewImpl, and a null result is rejected with a
 * NullPointerException.
 */
package com.cylara.nbctvapp.settings.di3;

import com.cylara.nbctvapp.settings.view.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewFactory implements Factory<SettingsView> {
  private final SettingsModule module;

  public SettingsViewFactory(SettingsModule module) {
    this.module = module;
  }

  public static SettingsViewFactory create(SettingsModule module) {
    return new SettingsViewFactory(module);
  }

  public static SettingsView provideSettingsView(SettingsModule instance) {
    return Preconditions.checkNotNull(instance.provideSettingsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingsView get() {
    return provideSettingsView(module);
  }
}
