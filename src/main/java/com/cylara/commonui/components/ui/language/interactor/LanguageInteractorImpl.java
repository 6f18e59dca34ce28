/*
 * Writes the chosen language straight to the user repository as the preferred language; nothing is
 * read back or checked here.
 */
package com.cylara.commonui.components.ui.language.interactor;

import app.data.repo.UserRepository;

/**
 * Keeps the chosen language in the user's preferences.
 */
public class LanguageInteractorImpl implements LanguageInteractor {

    private final UserRepository userRepository;

    public LanguageInteractorImpl(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    public void setLanguage(String language) {
        userRepository.setPreferredLanguage(language);
    }
}
