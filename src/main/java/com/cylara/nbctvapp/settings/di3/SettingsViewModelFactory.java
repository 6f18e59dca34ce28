/*
 * Dagger factory that wraps the settings view model in an InstanceViewModelFactory. get() first
 * obtains a SettingsViewModel2 from its provider, which may run the full presenter construction.
 * It then hands that view model to the module, which returns a new wrapper around it. A null
 * wrapper raises a NullPointerException.
 */
package com.cylara.nbctvapp.settings.di3;

import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.settings.SettingsViewModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModelFactory implements Factory<InstanceViewModelFactory<SettingsViewModel2>> {
  private final SettingsModule module;

  private final Provider<SettingsViewModel2> presenterProvider;

  public SettingsViewModelFactory(SettingsModule module,
      Provider<SettingsViewModel2> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static SettingsViewModelFactory create(SettingsModule module,
      Provider<SettingsViewModel2> presenterProvider) {
    return new SettingsViewModelFactory(module, presenterProvider);
  }

  public static InstanceViewModelFactory<SettingsViewModel2> provideSettingsViewModel(
      SettingsModule instance, SettingsViewModel2 presenter) {
    return Preconditions.checkNotNull(instance.provideSettingsViewModel(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InstanceViewModelFactory<SettingsViewModel2> get() {
    // Calling get() twice yields two wrappers and, unless the presenter provider caches, two
    // different view models.
    return provideSettingsViewModel(module, presenterProvider.get());
  }
}
