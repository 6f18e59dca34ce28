package com.cylara.commonui.components.ui.language.interactor;

import com.cylara.commonui.mvvm.interactor.Interactor;

/**
 * Reads and stores the app language.
 */
public interface LanguageInteractor extends Interactor {
    /** Stores the language the app shows. */
    void setLanguage(String language);
}
