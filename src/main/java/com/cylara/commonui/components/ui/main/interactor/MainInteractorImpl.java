package com.cylara.commonui.components.ui.main.interactor;

import com.cylara.commonui.mvvm.interactor.BaseInteractor;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;

/**
 * Data of the main screen, from the user and search repositories.
 */
public class MainInteractorImpl extends BaseInteractor implements MainInteractor {

    /**
     * Only forwards both repositories to BaseInteractor; the main screen adds no data access of
     * its own.
     */
    public MainInteractorImpl(UserRepository userRepository, SearchRepository searchRepository) {
        super(userRepository, searchRepository);
    }
}
