/*
 * Provider methods for the About screen's objects; each one calls new, so nothing here is cached
 * or shared between calls. The presenter receives the settings model, dialog view, navigator and
 * menu controller built by the other methods, and the holder method then wraps that presenter.
 */
package com.cylara.nbctvapp.settings.di;

import android.app.Application;

import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.settings.cache.PolicyNavigator;
import com.cylara.nbctvapp.settings.cache.PolicyNavigatorImpl;
import com.cylara.nbctvapp.settings.dialog.PolicyDialogView;
import com.cylara.nbctvapp.settings.dialog.PolicyDialogViewImpl;
import com.cylara.nbctvapp.settings.model.SettingsModel;
import com.cylara.nbctvapp.settings.model.SettingsModelImpl;
import com.cylara.nbctvapp.settings.presenter.AboutPresenter;

public class PresenterModule {

    static InstanceViewModelFactory<AboutPresenter> providePresenterHolder(AboutPresenter presenter) {
        return new InstanceViewModelFactory<>(presenter);
    }

    static PolicyDialogView provideDialogView() {
        return new PolicyDialogViewImpl();
    }

    static AboutPresenter providePresenter(SettingsModel SettingsModel, PolicyDialogView dialogView, PolicyNavigator navigator, MenuStateController menuStateController) {
        return new AboutPresenter(SettingsModel, dialogView, navigator, menuStateController);
    }

    static PolicyNavigator provideNavigator(Application application) {
        return new PolicyNavigatorImpl(application);
    }

    /**
     * The only instance method, which is why SettingsModelFactory keeps a PresenterModule instance
     * while the other factories call these methods statically.
     */
    SettingsModel provideSettingsModel()
    {
        return new SettingsModelImpl();
    }

}
