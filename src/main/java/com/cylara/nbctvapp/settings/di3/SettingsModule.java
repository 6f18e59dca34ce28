/*
 * Creates the settings feature's objects with plain constructors and no caching, so each call
 * returns a fresh object. The factory classes in this package call these methods. Dependencies
 * stack upward: the interactor takes the two repositories, and the view model takes the
 * interactor, view, analytics, context and navigation pieces. The instance view-model factory
 * wraps one finished view model.
 */
package com.cylara.nbctvapp.settings.di3;

import android.app.Application;
import android.content.Context;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.settings.analytics.SettingsAnalytics;
import com.cylara.commonui.components.ui.settings.analytics.SettingsAnalyticsImpl;
import com.cylara.commonui.components.ui.settings.interactor.SettingsInteractor;
import com.cylara.commonui.components.ui.settings.interactor.SettingsInteractorImpl;
import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.settings.SettingsViewModel2;
import com.cylara.nbctvapp.settings.view.SettingsView;
import com.cylara.nbctvapp.settings.view.SettingsViewImpl;

import app.data.search.cache.SearchRepository;
import app.data.repo.UserRepository;

/**
 * Provides the settings screen's view, interactor, view model and analytics.
 */
public class SettingsModule {
    /**
     * Package-private methods are reachable from the factory classes because they share this
     * package.
     */
    SettingsView provideSettingsView() {
        return new SettingsViewImpl();
    }


    SettingsViewModel2 providePresenter(SettingsInteractor interactor,
                                              SettingsView view,
                                              SearchRepository searchRepository,
                                              SettingsAnalytics analytics, Context context,
                                               MenuStateController navigator,
                                              GradientBackgroundEvent gradientEvent) {
        // Argument order differs from this method's parameters: analytics and context come before
        // searchRepository in the constructor, so keep the mapping straight when editing.
        return new SettingsViewModel2(interactor, view, analytics,context, searchRepository, navigator, gradientEvent);
    }


    SettingsInteractor provideInteractor(UserRepository preferences, SearchRepository settingsManager) {
        return new SettingsInteractorImpl(preferences, settingsManager);
    }

    InstanceViewModelFactory<SettingsViewModel2> provideSettingsViewModel(SettingsViewModel2 presenter) {
        // The view model is built first and passed in, so this factory holds an already finished
        // instance rather than creating one itself.
        return new InstanceViewModelFactory<>(presenter);
    }

    SettingsAnalytics provideSettingsAnalytics(Application application) {
        return new SettingsAnalyticsImpl(application);
    }
}
