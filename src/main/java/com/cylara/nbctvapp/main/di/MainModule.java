/*
 * Collects the construction of the main screen's pieces: analytics, router, interactor, the
 * gradient and key-down events, the menu controller and selection state, the MainViewModel2
 * assembled from six of them, and a wrapper factory around that view model. Every method returns a
 * newly built object and the module keeps no fields, so sharing instances is left to callers, such
 * as the factory classes in this package that each call one method.
 */
package com.cylara.nbctvapp.main.di;

import android.app.Application;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;
import com.cylara.commonui.components.ui.main.analytics.MainAnalytics;
import com.cylara.commonui.components.ui.main.analytics.MainAnalyticsImpl;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import com.cylara.commonui.components.ui.main.interactor.MainInteractor;
import com.cylara.commonui.components.ui.main.interactor.MainInteractorImpl;
import com.cylara.commonui.components.ui.main.router.MainRouter;
import com.cylara.commonui.components.ui.main.router.MainRouterImpl;
import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.main.viewmodel.MainViewModel2;
import com.cylara.nbctvapp.menu.MenuSelectionState;
import com.cylara.nbctvapp.menu.MenuStateController;

public class MainModule {

    MainAnalytics provideAnalytics(final Application application) {
        return new MainAnalyticsImpl(application);
    }

    MainRouter provideMainRouter() {
        return new MainRouterImpl();
    }

    /**
     * The first parameter is the UserRepository; it is passed to MainInteractorImpl ahead of the
     * search repository.
     */
    MainInteractor provideInteractor(
            final UserRepository localeRepository,
            final SearchRepository searchRepository) {
        return new MainInteractorImpl(localeRepository, searchRepository);
    }

    MainViewModel2 providePresenter(
            final MainInteractor interactor,
            final MainRouter router,
            final MainAnalytics analytics,
            GradientBackgroundEvent gradientBackgroundEvent,
            final MenuStateController menuStateController,
            MenuSelectionState selectionState) {
        return new MainViewModel2(interactor, router, analytics, gradientBackgroundEvent, menuStateController, selectionState);
    }

    GradientBackgroundEvent provideGradientEvent() {
        return new GradientBackgroundEvent();
    }

    MenuStateController provideMenuStateController() {
        return new MenuStateController();
    }

    KeyDownPressedEvent provideKeyDownEvent() {
        return new KeyDownPressedEvent();
    }

    MenuSelectionState provideSelectionState() {
        return new MenuSelectionState();
    }

    /**
     * Wraps an already built view model instead of building one, so the wrapper is tied to the
     * given instance.
     */
    InstanceViewModelFactory<MainViewModel2> createPresenterWrapper(final MainViewModel2 viewModel) {
        return new InstanceViewModelFactory<>(viewModel);
    }
}
