/*
 * Dagger module that wires the content screen. Its view model is built from an interactor, a
 * router and an analytics object, and provideAdapter wraps it for the view layer. The interactor's
 * page id comes from the "urlAlias" extra of the MovieDetailsActivity intent, so this module can
 * only be used where that activity can be injected. No method is scoped, so each request builds
 * new objects.
 */
package com.cylara.nbctvapp.bff.di;

import android.app.Application;
import android.content.Intent;

import com.cylara.commonui.factory.InstanceViewModelFactory;
import app.data.search.cache.SearchRepository;
import app.data.repo.UserRepository;
import com.cylara.logic.util.StringUtils;
import com.cylara.nbctvapp.bff.analytics.BffAnalyticsContract;
import com.cylara.nbctvapp.bff.analytics.BffAnalyticsProvider;
import com.cylara.nbctvapp.bff.interactor.BffBonanzaInteractor;
import com.cylara.nbctvapp.bff.interactor.BffContentInteractor;
import com.cylara.nbctvapp.bff.router.BffRouterContract;
import com.cylara.nbctvapp.bff.router.BffRouterImpl;
import com.cylara.nbctvapp.bff.viewmodel.BffContentViewModel;
import com.cylara.nbctvapp.ui.moviedetails.view.MovieDetailsActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class BffModule {

    @Provides
    BffRouterContract provideRouter() {
        return new BffRouterImpl();
    }

    @Provides
    BffContentViewModel provideViewModel(BffContentInteractor interactor, BffRouterContract router, BffAnalyticsContract analytics) {
        return new BffContentViewModel(interactor, router, analytics);
    }

    @Provides
    BffContentInteractor provideInteractor(UserRepository userRepository, SearchRepository searchRepository, String urlAlias) {
        // Every screen built with this module gets the Bonanza page setup, whatever the alias.
        return new BffBonanzaInteractor(userRepository, searchRepository, urlAlias);
    }

    @Provides
    InstanceViewModelFactory<BffContentViewModel> provideAdapter(BffContentViewModel viewModel) {
        // The factory holds the single view model it is given, so every view model request through
        // it returns that same instance.
        return new InstanceViewModelFactory<>(viewModel);
    }

    @Provides
    BffAnalyticsContract provideAnalytics(Application application) {
        return new BffAnalyticsProvider(application);
    }

    @Provides
    String getUrlAlias(MovieDetailsActivity activity) {
        Intent mIntent = activity.getIntent();
        return StringUtils.valueOrDefault(mIntent.getStringExtra("urlAlias"), "");
    }

}
