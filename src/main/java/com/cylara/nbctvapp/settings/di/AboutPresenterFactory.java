/*
 * Dagger factory that builds an AboutPresenter from four providers by delegating to
 * PresenterModule.providePresenter. Each get() pulls one instance from every provider, and because
 * the module method calls new, each call returns a fresh presenter. The static providePresenter
 * lets callers skip the providers and pass the dependencies directly.
 */
package com.cylara.nbctvapp.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.settings.cache.PolicyNavigator;
import com.cylara.nbctvapp.settings.dialog.PolicyDialogView;
import com.cylara.nbctvapp.settings.model.SettingsModel;
import com.cylara.nbctvapp.settings.presenter.AboutPresenter;

public final class AboutPresenterFactory implements Factory<AboutPresenter> {
    private final Provider<SettingsModel> SettingsModelProvider;

    private final Provider<PolicyDialogView> dialogViewProvider;

    private final Provider<PolicyNavigator> navigatorProvider;

    private final Provider<MenuStateController> menuStateControllerProvider;

    public AboutPresenterFactory(Provider<SettingsModel> SettingsModelProvider, Provider<PolicyDialogView> dialogViewProvider, Provider<PolicyNavigator> navigatorProvider, Provider<MenuStateController> menuStateControllerProvider) {
        this.SettingsModelProvider = SettingsModelProvider;
        this.dialogViewProvider = dialogViewProvider;
        this.navigatorProvider = navigatorProvider;
        this.menuStateControllerProvider = menuStateControllerProvider;
    }

    @Override
    public AboutPresenter get() {
        // Providers are read in constructor order: settings model, dialog view, navigator, then
        // menu state controller.
        return providePresenter(SettingsModelProvider.get(), dialogViewProvider.get(), navigatorProvider.get(), menuStateControllerProvider.get());
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static AboutPresenterFactory create(Provider<SettingsModel> SettingsModelProvider, Provider<PolicyDialogView> dialogViewProvider, Provider<PolicyNavigator> navigatorProvider, Provider<MenuStateController> menuStateControllerProvider) {
        return new AboutPresenterFactory(SettingsModelProvider, dialogViewProvider, navigatorProvider, menuStateControllerProvider);
    }


    public static AboutPresenter providePresenter(SettingsModel SettingsModel, PolicyDialogView dialogView, PolicyNavigator navigator, MenuStateController menuStateController) {
        AboutPresenter providedInstance = PresenterModule.providePresenter(SettingsModel, dialogView, navigator, menuStateController);
        // Throws NullPointerException with this message if the module returns null, so callers
        // never receive a null presenter.
        Preconditions.checkNotNull(providedInstance, "Cannot return null from a non-@Nullable @Provides method");
        return (AboutPresenter)providedInstance;
    }
}
