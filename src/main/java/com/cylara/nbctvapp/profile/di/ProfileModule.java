/*
 * Builds the profile screen's collaborators: a ProfileView, a ProfileActions made from the
 * Application, an ActionTracker, a ProfileActionViewModel, and an AuthViewModel2 presenter built
 * from those plus a MenuStateController and ProfileHelper. The presenter is then wrapped in an
 * InstanceViewModelFactory. The Provide*Factory classes call these methods and turn a null result
 * into an exception. Each method builds a new object on every call, and nothing is cached in this
 * class.
 */
package com.cylara.nbctvapp.profile.di;

import android.app.Application;

import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.logic.util.ProfileHelper;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.profile.model.ProfileActionViewModel;
import com.cylara.nbctvapp.profile.actions.ProfileActions;
import com.cylara.nbctvapp.profile.actions.ProfileActionsImpl;
import com.cylara.nbctvapp.profile.tracking.ActionTracker;
import com.cylara.nbctvapp.profile.tracking.ActionTrackerImpl;
import com.cylara.nbctvapp.profile.view.ProfileView;
import com.cylara.nbctvapp.profile.view.ProfileViewImpl;
import com.cylara.nbctvapp.auth.AuthViewModel2;

public class ProfileModule {
    ProfileView provideView() {
        return new ProfileViewImpl();
    }

    ProfileActions provideRepository(Application application) {
        return new ProfileActionsImpl(application);
    }

    ActionTracker provideActionTracker() {
        return new ActionTrackerImpl();
    }

    ProfileActionViewModel provideViewModel() {
        return new ProfileActionViewModel();
    }

    AuthViewModel2 providePresenter(ProfileView profileView, ActionTracker actionTracker, ProfileActions profileActions, MenuStateController menuStateController, ProfileActionViewModel viewModel, ProfileHelper profileHelper) {
        return new AuthViewModel2(profileView, actionTracker, profileActions, menuStateController, viewModel, profileHelper);
    }

    /**
     * The factory holds the exact presenter it is given, so the presenter it yields is the one
     * passed in here.
     */
    InstanceViewModelFactory<AuthViewModel2> provideObservablePresenter(AuthViewModel2 presenter) {
        return new InstanceViewModelFactory<>(presenter);
    }
}
