/*
 * Gives the no-credits screen an interactor with no calls of its own. It only hands the user and
 * search repositories to BaseInteractor.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.interactor;

import com.cylara.commonui.mvvm.interactor.BaseInteractor;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;

public class OutOfPackageNoCreditsInteractorImpl extends BaseInteractor implements OutOfPackageNoCreditsInteractor {

    public OutOfPackageNoCreditsInteractorImpl(UserRepository userRepository, SearchRepository searchRepository) {
        super(userRepository, searchRepository);
    }
}
