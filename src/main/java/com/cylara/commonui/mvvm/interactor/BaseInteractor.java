package com.cylara.commonui.mvvm.interactor;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;

/**
 * The base class for Interactor implementations, holding the repositories they work with.
 */
public abstract class BaseInteractor implements Interactor {
    protected final UserRepository repository;
    protected final SearchRepository config;

    /**
     * Both repositories are stored as given; subclasses reach them through the protected fields.
     */
    public BaseInteractor(
            UserRepository repository,
            SearchRepository config) {

        this.repository = repository;
        this.config = config;
    }
}
