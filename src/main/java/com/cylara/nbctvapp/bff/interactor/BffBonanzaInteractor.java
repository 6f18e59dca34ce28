/*
 * Sets up the shared BffInteractorImpl to request the Bonanza page. It fixes the operation name,
 * variables type and page query, and uses the injected url alias as the page id. Repository
 * handling is left to the parent class.
 */
package com.cylara.nbctvapp.bff.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractorImpl;
import app.data.search.cache.SearchRepository;
import app.data.repo.UserRepository;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.Page;

public class BffBonanzaInteractor extends BffInteractorImpl implements BffContentInteractor {

    /**
     * Set once in the constructor and returned as the page id. It can be empty when the launching
     * intent had no alias.
     */
    private final String urlAlias;

    public BffBonanzaInteractor(UserRepository userRepository, SearchRepository searchRepository, String urlAlias) {
        super(userRepository, searchRepository);
        this.urlAlias = urlAlias;
    }

    @Override
    public BffRequest.Variables.OperationName getBffConfig() {
        return BffRequest.Variables.OperationName.BONANZA_PAGE;
    }

    @Override
    public BffRequest.Variables.VariablesType getDeviceInfo() {
        return BffRequest.Variables.VariablesType.SERIES;
    }

    @Override
    public Page.PageQuery getPageParams() {
        return Page.PageQuery.BONANZA;
    }

    @Override
    public String getPageId() {
        // The alias is returned as given, with no check for an empty value.
        return urlAlias;
    }
}
