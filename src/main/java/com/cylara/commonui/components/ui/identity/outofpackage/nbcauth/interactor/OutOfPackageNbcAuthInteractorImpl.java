/*
 * Implements the login screen interactor with no behaviour of its own, passing the user and search
 * repositories straight to BaseInteractor's constructor.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.interactor;

import app.data.search.cache.SearchRepository;
import app.data.repo.UserRepository;

import com.cylara.commonui.mvvm.interactor.BaseInteractor;

public class OutOfPackageNbcAuthInteractorImpl extends BaseInteractor implements OutOfPackageNbcAuthInteractor {

    public OutOfPackageNbcAuthInteractorImpl(UserRepository userRepository, SearchRepository searchRepository) {
        super(userRepository, searchRepository);
    }

}   // END OF CLASS.
