package com.cylara.nbctvapp.settings.di2;

import c.c.Factory;
import c.c.Preconditions;
import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.home.presenter.HomeViewModel2;

import javax.inject.Provider;

/**
 * Dagger factory for the wrapper that hands the injected HomeViewModel2 to the view-model factory.
 */
public final class SettingsWrapperFactory implements Factory<InstanceViewModelFactory<HomeViewModel2>> {
  private final SettingsModule module;

  private final Provider<HomeViewModel2> categoriesViewModelProvider;

  public SettingsWrapperFactory(SettingsModule module,
      Provider<HomeViewModel2> categoriesViewModelProvider) {
    this.module = module;
    this.categoriesViewModelProvider = categoriesViewModelProvider;
  }

  @Override
  public InstanceViewModelFactory<HomeViewModel2> get() {
    // The field name says categories, but it supplies the settings HomeViewModel2.
    return provideWrapper(module, categoriesViewModelProvider.get());
  }

  public static InstanceViewModelFactory<HomeViewModel2> provideWrapper(SettingsModule instance,
      HomeViewModel2 viewModel) {
    return Preconditions.checkNotNull(instance.provideWrapper(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
