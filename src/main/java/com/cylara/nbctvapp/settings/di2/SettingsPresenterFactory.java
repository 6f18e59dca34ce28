/*
 * Dagger factory that builds the settings presenter through SettingsModule.providePresenter. The
 * static method lets a caller that already holds all four dependencies build a presenter without
 * providers. get() is the path Dagger itself uses.
 */
package com.cylara.nbctvapp.settings.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.cylara.nbctvapp.features.settings.presenter.SettingsPageViewModel;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.settings.actions.SettingsActions;
import com.cylara.nbctvapp.settings.model2.SettingsModel;
import com.cylara.nbctvapp.settings.viewmodel.SettingsViewModelContract;

import javax.inject.Provider;

/**
 * Dagger factory for the settings SettingsPageViewModel. Each get() pulls all four dependencies from
 * their providers, then calls the module.
 */
public final class SettingsPresenterFactory implements Factory<SettingsPageViewModel> {
  private final SettingsModule module;

  private final Provider<SettingsModel> modelProvider;

  private final Provider<SettingsViewModelContract> viewModelProvider;

  private final Provider<SettingsActions> actionsProvider;

  private final Provider<MenuStateController> menuStateControllerProvider;

  /**
   * Holds providers rather than instances, so each dependency is resolved only when get() runs,
   * and again on every call.
   */
  public SettingsPresenterFactory(SettingsModule module,
      Provider<SettingsModel> modelProvider,
      Provider<SettingsViewModelContract> viewModelProvider,
      Provider<SettingsActions> actionsProvider,
      Provider<MenuStateController> menuStateControllerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.viewModelProvider = viewModelProvider;
    this.actionsProvider = actionsProvider;
    this.menuStateControllerProvider = menuStateControllerProvider;
  }

  @Override
  public SettingsPageViewModel get() {
    // Arguments are resolved left to right: model, view model, actions, then menu state
    // controller. A provider that throws stops the build before the module is called.
    return providePresenter(module, modelProvider.get(), viewModelProvider.get(), actionsProvider.get(), menuStateControllerProvider.get());
  }

  public static SettingsPageViewModel providePresenter(SettingsModule instance, SettingsModel model,
      SettingsViewModelContract viewModel, SettingsActions actions,
      MenuStateController menuStateController) {
    // A null from the module throws a NullPointerException with this message rather than handing
    // null to the consumer.
    return Preconditions.checkNotNull(instance.providePresenter(model, viewModel, actions, menuStateController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
