package com.cylara.nbctvapp.settings.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.features.settings.presenter.SettingsPageViewModel;

import javax.inject.Provider;

/**
 * Dagger factory for the wrapper that hands the injected SettingsPageViewModel to the view-model factory.
 */
public final class SettingsWrapperFactory implements Factory<InstanceViewModelFactory<SettingsPageViewModel>> {
  private final SettingsModule module;

  private final Provider<SettingsPageViewModel> categoriesViewModelProvider;

  public SettingsWrapperFactory(SettingsModule module,
      Provider<SettingsPageViewModel> categoriesViewModelProvider) {
    this.module = module;
    this.categoriesViewModelProvider = categoriesViewModelProvider;
  }

  @Override
  public InstanceViewModelFactory<SettingsPageViewModel> get() {
    // The field name says categories, but it supplies the settings SettingsPageViewModel.
    return provideWrapper(module, categoriesViewModelProvider.get());
  }

  public static InstanceViewModelFactory<SettingsPageViewModel> provideWrapper(SettingsModule instance,
      SettingsPageViewModel viewModel) {
    return Preconditions.checkNotNull(instance.provideWrapper(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
