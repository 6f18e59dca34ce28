/*
 * Interactor for the all-brands page: it fills in the shared BFF fetch with the bonanza page
 * operation, page variables and the all-brands page id, then checks each fetched page before
 * passing it on. Pages without a non-null first section fail the stream with
 * IllegalArgumentException, so code that binds the result can rely on the first section being
 * present.
 */
package com.cylara.commonui.components.ui.networks.interactor;

import androidx.annotation.Nullable;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractorImpl;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.Page;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class NetworksInteractorImpl extends BffInteractorImpl implements NetworksInteractor {

    public NetworksInteractorImpl(UserRepository userRepository, SearchRepository searchRepository) {
        super(userRepository, searchRepository);
    }

    @Nullable
    @Override
    public BffRequest.Variables.OperationName getBffConfig() {
        return BffRequest.Variables.OperationName.BONANZA_PAGE;
    }

    @Override
    public BffRequest.Variables.VariablesType getDeviceInfo() {
        return BffRequest.Variables.VariablesType.PAGE;
    }

    @Override
    public Page.PageQuery getPageParams() {
        return Page.PageQuery.BONANZA;
    }

    @Override
    public String getPageId() {
        // The page id sent is the toString value of the all-brands landing page constant.
        return BffRequest.Variables.LandingPage.ALL_BRANDS.toString();
    }

    @Override
    public Observable<Page> fetchPage() {
        // The raw Function type means each emitted value arrives as Object and is cast back to
        // Page.
        return super.fetchPage().map(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                Page page = (Page) o;
                validatePage(page);
                return page;
            }

            // An exception thrown inside map ends the stream with onError, so subscribers get an
            // error instead of an invalid page.
            private void validatePage(Page page) {

                // Null data, null sections and an empty section list are all treated as missing
                // sections.
                if ((page.getData() == null || page.getData().getSections() == null || page.getData().getSections().size() == 0)) {
                    throw new IllegalArgumentException("Page must have sections to render networks");
                }

                if (page.getData().getSections().get(0) == null) {
                    throw new IllegalArgumentException("Cannot render if grid section is null");
                }
            }
        });
    }

}
