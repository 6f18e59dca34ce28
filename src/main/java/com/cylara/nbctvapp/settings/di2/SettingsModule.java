/*
 * Dagger module that wires the settings screen. It assembles the presenter from the model, the
 * navigator-based view model, the actions and a menu state controller. It then wraps that
 * presenter in an InstanceViewModelFactory built around that one instance.
 */
package com.cylara.nbctvapp.settings.di2;

import android.app.Application;

import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.features.settings.presenter.SettingsPageViewModel;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.settings.actions.SettingsActions;
import com.cylara.nbctvapp.settings.actions.SettingsActionsImpl;
import com.cylara.nbctvapp.settings.model2.SettingsModel;
import com.cylara.nbctvapp.settings.model2.SettingsModelImpl;
import com.cylara.nbctvapp.settings.viewmodel.SettingsViewModelContract;
import com.cylara.nbctvapp.settings.viewmodel.SettingsViewModelImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Settings bindings. The settings fragment reuses SettingsPageViewModel as its presenter, and every
 * provider builds a new instance on each request.
 */
@Module
public class SettingsModule {

    @Provides
    InstanceViewModelFactory<SettingsPageViewModel> provideWrapper(SettingsPageViewModel viewModel) {
        // The wrapper holds the presenter that was already built; it does not create one itself.
        return new InstanceViewModelFactory<>(viewModel);
    }

    @Provides
    SettingsPageViewModel providePresenter(SettingsModel model, SettingsViewModelContract viewModel,
                                         SettingsActions actions, MenuStateController menuStateController) {
        // Arguments follow the SettingsPageViewModel constructor order: model, view model,
        // actions, then menu state controller.
        return new SettingsPageViewModel(model, viewModel, actions, menuStateController);
    }

    @Provides
    SettingsActions provideActions(Application application) {
        // Actions need only the Application, which comes from the enclosing component's graph.
        return new SettingsActionsImpl(application);
    }


    @Provides
    SettingsModel provideModel() {
        // The model and view model take no dependencies, so their factories need only the module.
        return new SettingsModelImpl();
    }

    @Provides
    SettingsViewModelContract provideViewModel() {
        return new SettingsViewModelImpl();
    }

}
