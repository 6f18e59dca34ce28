/*
 * Fetches the featured-shows section of the search landing page through the repository inherited
 * from BaseInteractor, passing the current user ID and mParticle's first-visit-today flag.
 */
package com.cylara.commonui.components.ui.search.interactor;

import app.data.search.cache.SearchRepository;
import app.data.repo.UserRepository;

import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.mvvm.interactor.BaseInteractor;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.BffResponse;
import com.cylara.data.model.api.bff.Page;

import io.reactivex.Observable;

public class SearchInteractorImpl extends BaseInteractor implements SearchInteractor {
    public SearchInteractorImpl(UserRepository userRepository, SearchRepository searchRepository) {
        super(userRepository, searchRepository);
    }

    @Override
    public Observable<BffResponse> fetchFeaturedShows() {
        // The user ID and first-visit flag are read each time this method runs, so every call
        // reflects their current values.
        return repository.fetchPage(repository.getUserId(),
                BffRequest.Variables.LandingPage.SEARCH.toString(),
                BffRequest.Variables.VariablesType.PAGE,
                MParticleAnalytics.isFirstVisitToday(),
                Page.PageQuery.FEATURED_SHOWS_SECTION, null, "", "", "", "");
    }
}
