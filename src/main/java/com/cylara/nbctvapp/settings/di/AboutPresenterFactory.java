package com.cylara.nbctvapp.settings.di;

import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.settings.cache.PolicyNavigator;
import com.cylara.nbctvapp.settings.dialog.PolicyDialogView;
import com.cylara.nbctvapp.settings.model.SettingsModel;
import com.cylara.nbctvapp.settings.presenter.AboutPresenter;

/**
 * Forwards the four dependencies unchanged and fails fast if the module returns null.
 */
public final class AboutPresenterFactory implements c.c.c_2<AboutPresenter> {

    public static AboutPresenter providePresenter(SettingsModel SettingsModel, PolicyDialogView dialogView, PolicyNavigator navigator, MenuStateController menuStateController) {
        AboutPresenter providedInstance = PresenterModule.providePresenter(SettingsModel, dialogView, navigator, menuStateController);
        c.c.f_2.a(providedInstance, "Cannot return null from a non-@Nullable @Provides method");
        return (AboutPresenter)providedInstance;
    }
}
