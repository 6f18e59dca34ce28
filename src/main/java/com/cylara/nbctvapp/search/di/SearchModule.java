/*
 * Holds the construction rules for the search screen's objects, each method building a new
 * instance from the arguments it is given. The methods are package-private, so the factory classes
 * in this package can call them; each factory fetches the arguments from its providers and
 * null-checks the result.
 */
package com.cylara.nbctvapp.search.di;

import android.app.Application;
import android.content.Context;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.search.analytics.SearchAnalytics;
import com.cylara.commonui.components.ui.search.analytics.SearchAnalyticsImpl;
import com.cylara.commonui.components.ui.search.interactor.SearchInteractor;
import com.cylara.commonui.components.ui.search.interactor.SearchInteractorImpl;
import com.cylara.commonui.components.ui.search.router.SearchRouter;
import com.cylara.commonui.components.ui.search.router.SearchRouterImpl;
import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.logic.network.AlgoliaSearchClient;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.search.TvSearchViewModel;

public class SearchModule {

    /**
     * Passes all six dependencies straight to the TvSearchViewModel constructor in the same order.
     */
    TvSearchViewModel createPresenter(SearchInteractor interactor, SearchRouter router,
                                      SearchAnalytics searchAnalytics, AlgoliaSearchClient algoliaSearchClient, MenuStateController menuStateController,
                                      PreviewCoordinator previewCoordinator) {
        return new TvSearchViewModel(interactor, router, searchAnalytics, algoliaSearchClient, menuStateController, previewCoordinator);
    }

    /**
     * Builds a new client on every call; caching, if any, is left to the caller.
     */
    AlgoliaSearchClient provideLogicDependency(Context context){
        return new AlgoliaSearchClient(context);
    }

    SearchRouter provideSearchRouter() {
        return new SearchRouterImpl();
    }

    SearchInteractor provideSearchInteractor(UserRepository userRepository, SearchRepository searchRepository) {
        return new SearchInteractorImpl(userRepository, searchRepository);
    }

    SearchAnalytics provideSearchAnalytics(Application Application) {
        return new SearchAnalyticsImpl(Application);
    }

    /**
     * Wraps a view model that already exists instead of creating one, so the returned factory is
     * tied to that particular instance.
     */
    InstanceViewModelFactory<TvSearchViewModel> provideLazyPresenter(TvSearchViewModel presenter) {
        return new InstanceViewModelFactory<>(presenter);
    }
}
