/*
 * Adapts a language picker's screen actions onto the base view model's collaborators: back
 * navigation goes to the router, a chosen language goes to the interactor, and the selection event
 * goes to analytics.
 */
package com.cylara.commonui.components.ui.language.viewmodel;

import com.cylara.logic.preferences.AppPreferences;
import com.cylara.commonui.components.ui.language.analytics.LanguageAnalytics;
import com.cylara.commonui.components.ui.language.interactor.LanguageInteractor;
import com.cylara.commonui.components.ui.language.router.LanguageRouter;
import com.cylara.commonui.mvvm.viewmodel.BaseViewModel;

public class LanguageViewModel extends BaseViewModel<LanguageRouter, LanguageInteractor, LanguageAnalytics> {

    /**
     * True only when the preferred language is exactly "en"; the comparison is case-sensitive.
     */
    public boolean resetState() {
        return "en".equals(AppPreferences.getPreferredLanguage());
    }

    /**
     * Both lifecycle hooks are empty, so initialising or retrying this screen loads nothing.
     */
    @Override
    public void onInitialize() {
        // not implemented
    }

    @Override
    public void onRetry() {
        // not implemented
    }

    public void navigateBack() {
        this.getRouter().goBack();
    }

    /**
     * The language string is passed on unchanged, so any checking of its value is left to the
     * interactor.
     */
    public void selectLanguage(String language) {
        getInteractor().setLanguage(language);
    }

    public void trackLanguageSelection(String language) {
        getAnalytics().trackLanguageSelected(language);
    }

    protected LanguageViewModel() {
        super(null, null, null);
    }

}
