/*
 * Backs the language settings screen: it reads the preferred language from the user repository,
 * saves a chosen code through the interactor, records the choice through analytics and asks the
 * router to restart the app. Menu changes are not made here but forwarded as commands to the
 * shared MenuStateController, which other screens observe as well.
 */
package com.cylara.nbctvapp.language;

import android.os.Handler;

import com.cylara.commonui.components.ui.language.analytics.LanguageAnalytics;
import com.cylara.commonui.components.ui.language.interactor.LanguageInteractor;
import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;
import com.cylara.nbctvapp.language.restart.LanguageRestarter;
import com.cylara.nbctvapp.menu.MenuCommand;
import com.cylara.nbctvapp.menu.MenuStateController;
import app.data.repo.UserRepository;

public class LanguagePresenter extends BaseViewModel<LanguageRestarter, LanguageInteractor, LanguageAnalytics> {

    /**
     * Public so views can reach this same controller; commands sent through it reach every
     * observer of that controller's LiveData.
     */
    public final MenuStateController menuState;
    private final UserRepository languageStore;

    public LanguagePresenter(
            final LanguageInteractor interactor,
            final LanguageRestarter restarter,
            final LanguageAnalytics analytics,
            final UserRepository languageStore,
            final MenuStateController menuState) {
        super(interactor, restarter, analytics);
        this.languageStore = languageStore;
        this.menuState = menuState;
    }

    @Override
    protected void onRetry() {

    }

    public void resetState() {
        menuState.clearSecondaryTitle();
    }

    public void collapseMenuShowLogo() {
        menuState.collapseMenuShowMvpdLogo();
    }

    /**
     * Must run on a thread with a Looper, normally the main thread, because the no-argument
     * Handler binds to the calling thread's Looper and LiveData setValue is main-thread only.
     * About 400 ms after EXPAND_MENU is set, FOCUS_MENU replaces it as the controller's value.
     */
    public void expandMenu() {
        menuState.expandMenu();
        // Move focus back to the menu once it has had time to expand
        new Handler().postDelayed(new Runnable() {
            public void run() {
                menuState.focusMenu();
            }
        }, 400);
    }

    @Override
    public void onInitialize() {
    }

    public boolean isEnglishLanguage() {
        // Exact, case-sensitive match, so a code such as "EN" or "en-US" gives false.
        return languageStore.getPreferredLanguage().equals("en");
    }

    public void setMenuState(final MenuCommand command) {
        menuState.setState(command);
    }

    public void restartApp() {
        getRouter().restartApp();
    }

    public void saveLanguage(String languageCode) {
        getInteractor().setLanguage(languageCode);
    }

    public void trackLanguageSelected(String language) {
        getAnalytics().trackLanguageSelected(language);
    }
}
