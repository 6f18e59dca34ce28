/*
 * Declares how the language screen's objects are built. The interactor, restarter, analytics,
 * UserRepository and MenuStateController feed the LanguagePresenter, and that presenter is then
 * wrapped in an InstanceViewModelFactory. No method carries a scope annotation and each one calls
 * new, so every request for a binding builds a new object.
 */
package com.cylara.nbctvapp.language.di;

import android.app.Application;

import com.cylara.commonui.components.ui.language.analytics.LanguageAnalytics;
import com.cylara.commonui.components.ui.language.analytics.LanguageAnalyticsImpl;
import com.cylara.commonui.components.ui.language.interactor.LanguageInteractor;
import com.cylara.commonui.components.ui.language.interactor.LanguageInteractorImpl;
import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.language.LanguagePresenter;
import com.cylara.nbctvapp.language.restart.LanguageRestarter;
import com.cylara.nbctvapp.language.restart.LanguageRestarterImpl;
import com.cylara.nbctvapp.menu.MenuStateController;

import app.data.repo.UserRepository;
import dagger.Module;
import dagger.Provides;

@Module
public class LanguageModule {

    @Provides
    LanguageRestarter provideLanguageView() {
        return new LanguageRestarterImpl();
    }

    @Provides
    LanguagePresenter providePresenter(LanguageInteractor interactor, LanguageRestarter restarter, LanguageAnalytics languageAnalytics, UserRepository userRepository, MenuStateController menuState) {
        return new LanguagePresenter(interactor, restarter, languageAnalytics, userRepository, menuState);
    }

    @Provides
    LanguageInteractor provideInteractor(UserRepository userRepository) {
        return new LanguageInteractorImpl(userRepository);
    }

    @Provides
    InstanceViewModelFactory<LanguagePresenter> provideViewModelFactory(LanguagePresenter mvvmViewModel) {
        return new InstanceViewModelFactory<>(mvvmViewModel);
    }

    @Provides
    LanguageAnalytics provideAnalytics(Application application) {
        return new LanguageAnalyticsImpl(application);
    }

}
