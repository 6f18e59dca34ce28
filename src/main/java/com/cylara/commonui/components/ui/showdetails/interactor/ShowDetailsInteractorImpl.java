/*
 * Supplies the BFF request settings for one show's page: the url alias given at construction is
 * the page id, with the fixed BONANZA_PAGE operation, SERIES variables type and BONANZA page
 * query. Favorite changes are sent over a plain HttpURLConnection to the url the request carries.
 */
package com.cylara.commonui.components.ui.showdetails.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractorImpl;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.favorite.FavoriteRequest;

import java.net.HttpURLConnection;
import java.net.URL;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the page of one show (by its url alias) and changes its favorite state.
 */
public class ShowDetailsInteractorImpl extends BffInteractorImpl implements ShowDetailsInteractor {

    private final String urlAlias;

    public ShowDetailsInteractorImpl(UserRepository userRepository, SearchRepository searchRepository, String urlAlias) {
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
        return urlAlias;
    }

    /**
     * Sends the page's favorite request; emits whether the server accepted it (a 2xx answer).
     */
    @Override
    public Observable<Boolean> toggleFavorite(FavoriteRequest request) {
        // fromCallable defers the request until subscription and runs it on the io scheduler; an
        // IOException from opening or reading the connection arrives as onError, not as false.
        return Observable.fromCallable(() -> {
            // A missing request or url gives false without any network call.
            if (request == null || request.getUrl() == null) {
                return false;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            try {
                // The request's own method is used as given; without one it is POST.
                connection.setRequestMethod(request.getMethod() != null ? request.getMethod() : "POST");
                int code = connection.getResponseCode();
                // For example 204 gives true, while 404 or 500 give false.
                return code >= 200 && code < 300;
            } finally {
                // Disconnecting in finally frees the connection after both a result and an
                // exception.
                connection.disconnect();
            }
        }).subscribeOn(Schedulers.io());
    }
}
