/*
 * Dagger factory for SettingsModel that hands every get() to SettingsModule.provideModel.
 */
package com.cylara.nbctvapp.settings.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.cylara.nbctvapp.settings.model2.SettingsModel;

public final class SettingsModelFactory implements Factory<SettingsModel> {
  private final SettingsModule module;

  public SettingsModelFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public SettingsModel get() {
    return provideModel(module);
  }

  public static SettingsModel provideModel(SettingsModule instance) {
    // A null model throws a NullPointerException with this message, because the provider is not
    // marked nullable.
    return Preconditions.checkNotNull(instance.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
