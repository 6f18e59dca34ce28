/*
 * Fetches BFF pages and single sections through the inherited repository and unwraps each response
 * into its model object. fetchPage builds the request from repository values (user id, callsign,
 * broadcast coast type, preferred language) plus the page id, device info, params and config
 * getters declared by BffInteractor, which a concrete subclass provides. Both fetches subscribe on
 * the io scheduler and deliver on the main thread, so callers can bind the results straight to
 * views.
 */
package com.cylara.commonui.components.ui.bffcomponent.interactor;

import app.data.repo.UserRepository;

import app.data.search.cache.SearchRepository;

import com.cylara.commonui.mvvm.interactor.BaseInteractor;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.data.model.api.bff.BffResponse;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.PotentialDataResponse;
import com.cylara.data.model.api.bff.Section;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

/**
 * Class used to handle fetching for Bff Pages w/ Sections.
 */
public abstract class BffInteractorImpl extends BaseInteractor implements BffInteractor {

    public BffInteractorImpl(UserRepository userRepository, SearchRepository searchRepository) {
        super(userRepository, searchRepository);
    }

    private String getClientId() {
        return repository.getCallsign();
    }

    /**
     * The session token sent with page requests is the repository's broadcast coast type value,
     * not a separately stored token.
     */
    private String getSessionToken() {
        return repository.getBroadcastCoastType();
    }

    private String getLocale() {
        return repository.getPreferredLanguage();
    }

    @Override
    public Observable<Section> fetchSection(String query, HashMap<String, Object> sectionParams, String id) {
        // The map step comes after observeOn, so unwrapping the shelf section from the response
        // runs on the main thread rather than the io thread.
        return repository.fetchQuery(query, sectionParams, id)
                .subscribeOn(config.io())
                .observeOn(config.mainThread())
                .map(new Function<PotentialDataResponse, Section>() {
                    @Override
                    public Section apply(PotentialDataResponse potentialDataResponse) {
                        return potentialDataResponse.getPotentialData().getShelfSection();
                    }
                });
    }

    @Override
    public Observable<Page> fetchPage() {
        // Arguments follow the repository's fetchPage order; the first-visit flag is read from the
        // analytics helper on each call, and the final argument is always passed as null here.
        return repository.fetchPage(
                repository.getUserId(),
                getPageId(),
                getDeviceInfo(),
                MParticleAnalytics.isFirstVisitToday(),
                getPageParams(),
                getBffConfig(),
                getClientId(),
                getSessionToken(),
                getLocale(),
                null)
                .subscribeOn(config.io())
                .observeOn(config.mainThread())
                .map(new Function<BffResponse, Page>() {
                    @Override
                    public Page apply(BffResponse bffResponse) {
                        return bffResponse.getData().getPage();
                    }
                });
    }

}
