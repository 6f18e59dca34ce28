/*
 * Dagger factory for the settings view model contract; every get() is handed to
 * SettingsModule.provideViewModel with no other inputs.
 */
package com.cylara.nbctvapp.settings.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.cylara.nbctvapp.settings.viewmodel.SettingsViewModelContract;

public final class SettingsViewModelFactory implements Factory<SettingsViewModelContract> {
  private final SettingsModule module;

  public SettingsViewModelFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public SettingsViewModelContract get() {
    return provideViewModel(module);
  }

  public static SettingsViewModelContract provideViewModel(SettingsModule instance) {
    // The module's result is null-checked, so a null fails here with the given message.
    return Preconditions.checkNotNull(instance.provideViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
