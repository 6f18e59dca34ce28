/*
 * Interactor for the network-not-included screen that only forwards the user and search
 * repositories to BaseInteractor and adds no behaviour of its own.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.interactor;

import app.data.repo.UserRepository;

import app.data.search.cache.SearchRepository;

import com.cylara.commonui.mvvm.interactor.BaseInteractor;

public class NetworkNotIncludedInteractorImpl
        extends BaseInteractor
        implements NetworkNotIncludedInteractor {

    public NetworkNotIncludedInteractorImpl(UserRepository userRepository, SearchRepository searchRepository) {
        super(userRepository, searchRepository);
    }

}
