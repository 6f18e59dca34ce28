/*
 * Sets up the shared BFF interactor base for the home page, passing the repositories straight to
 * it. Each override returns a fixed constant: the operation name, variables type, page query and
 * homepage landing page id.
 */
package com.cylara.commonui.components.ui.home.interactor;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractorImpl;
import com.cylara.data.model.api.bff.BffRequest.Variables.LandingPage;
import com.cylara.data.model.api.bff.BffRequest.Variables.OperationName;
import com.cylara.data.model.api.bff.BffRequest.Variables.VariablesType;
import com.cylara.data.model.api.bff.Page.PageQuery;

public class HomeInteractorImpl extends BffInteractorImpl implements HomeInteractor {

    public HomeInteractorImpl(UserRepository mUserRepository, SearchRepository mSearchRepository) {
        super(mUserRepository, mSearchRepository);
    }

    @Override
    public OperationName getBffConfig() {
        return OperationName.BONANZA_PAGE;
    }

    @Override
    public VariablesType getDeviceInfo() {
        return VariablesType.PAGE;
    }

    @Override
    public PageQuery getPageParams() {
        return PageQuery.BONANZA;
    }

    @Override
    public String getPageId() {
        // The id is the enum constant's toString, so its text follows that enum's definition.
        return LandingPage.HOMEPAGE.toString();
    }
}
