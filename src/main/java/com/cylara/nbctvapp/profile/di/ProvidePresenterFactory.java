/*
 * Assembles an AuthViewModel2 from ProfileModule and six providers. The constructor and create
 * only store the providers, and nothing is built until get(). get() resolves each provider in turn
 * and hands the results to the static providePresenter, which delegates to
 * ProfileModule.providePresenter. The static method can also be called directly with dependencies
 * that are already resolved. A null presenter from the module is reported as a
 * NullPointerException instead of being returned.
 */
package com.cylara.nbctvapp.profile.di;

import javax.inject.Provider;
import com.cylara.logic.util.ProfileHelper;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.profile.model.ProfileActionViewModel;
import com.cylara.nbctvapp.profile.actions.ProfileActions;
import com.cylara.nbctvapp.profile.tracking.ActionTracker;
import com.cylara.nbctvapp.profile.view.ProfileView;
import com.cylara.nbctvapp.auth.AuthViewModel2;

import dagger.internal.Factory;

public final class ProvidePresenterFactory implements Factory<AuthViewModel2> {
    private final ProfileModule profileModule;

    /**
     * One provider per presenter argument, in the same order as the parameters of
     * ProfileModule.providePresenter.
     */
    private final Provider<ProfileView> profileViewProvider;

    private final Provider<ActionTracker> actionTrackerProvider;

    private final Provider<ProfileActions> profileActionsProvider;

    private final Provider<MenuStateController> menuStateControllerProvider;

    private final Provider<ProfileActionViewModel> viewModelProvider;

    private final Provider<ProfileHelper> profileHelperProvider;

    public ProvidePresenterFactory(ProfileModule profileModule, Provider<ProfileView> profileViewProvider, Provider<ActionTracker> actionTrackerProvider, Provider<ProfileActions> profileActionsProvider, Provider<MenuStateController> menuStateControllerProvider, Provider<ProfileActionViewModel> viewModelProvider, Provider<ProfileHelper> profileHelperProvider) {
        this.profileModule = profileModule;
        this.profileViewProvider = profileViewProvider;
        this.actionTrackerProvider = actionTrackerProvider;
        this.profileActionsProvider = profileActionsProvider;
        this.menuStateControllerProvider = menuStateControllerProvider;
        this.viewModelProvider = viewModelProvider;
        this.profileHelperProvider = profileHelperProvider;
    }

    @Override
    public AuthViewModel2 get() {
        // Providers are resolved left to right: view, tracker, actions, menu controller, view
        // model, helper. If any get() throws, the module is never called and no presenter is
        // built.
        return providePresenter(profileModule, profileViewProvider.get(), actionTrackerProvider.get(), profileActionsProvider.get(), menuStateControllerProvider.get(), viewModelProvider.get(), profileHelperProvider.get());
    }

    public static ProvidePresenterFactory create(ProfileModule profileModule, Provider<ProfileView> profileViewProvider, Provider<ActionTracker> actionTrackerProvider, Provider<ProfileActions> profileActionsProvider, Provider<MenuStateController> menuStateControllerProvider, Provider<ProfileActionViewModel> viewModelProvider, Provider<ProfileHelper> profileHelperProvider) {
        return new ProvidePresenterFactory(profileModule, profileViewProvider, actionTrackerProvider, profileActionsProvider, menuStateControllerProvider, viewModelProvider, profileHelperProvider);
    }

    /**
     * Performs the same null check as the get() path, but takes six resolved dependencies instead
     * of providers.
     */
    public static AuthViewModel2 providePresenter(ProfileModule profileModule, ProfileView profileView, ActionTracker actionTracker, ProfileActions profileActions, MenuStateController menuStateController, ProfileActionViewModel viewModel, ProfileHelper profileHelper) {
        AuthViewModel2 provided = profileModule.providePresenter(profileView, actionTracker, profileActions, menuStateController, viewModel, profileHelper);
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }
}
