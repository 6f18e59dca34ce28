/*
 * Holds the construction steps for the show-details screen, each method building one object from
 * the objects passed in. Data flows from the activity's "urlAlias" intent extra into the
 * interactor, then together with the router, analytics, gradient event, preview coordinator and
 * progress tracker into ShowDetailsScreenViewModel, which is finally wrapped in an
 * InstanceViewModelFactory. The module keeps no state of its own, and the factory classes in this
 * package call these methods and null-check what they return.
 */
package com.cylara.nbctvapp.showdetails.di;

import android.app.Application;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.showdetails.analytics.ShowDetailsAnalytics;
import com.cylara.commonui.components.ui.showdetails.analytics.ShowDetailsAnalyticsImpl;
import com.cylara.commonui.components.ui.showdetails.interactor.ShowDetailsInteractor;
import com.cylara.commonui.components.ui.showdetails.interactor.ShowDetailsInteractorImpl;
import com.cylara.commonui.components.ui.showdetails.router.ShowDetailsRouter;
import com.cylara.commonui.components.ui.showdetails.router.ShowDetailsRouterImpl;
import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.commonui.progress.ProgressTracker;
import com.cylara.nbctvapp.showdetails.ShowDetailsScreenViewModel;
import com.cylara.nbctvapp.ui.showdetails.view.ShowDetailsActivity;
import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;
import dagger.Lazy;

public class ShowDetailsModule {

    /**
     * Taking the analytics as a Lazy lets the tracker be built without forcing the
     * Application-backed analytics to be created first.
     */
    ProgressTracker provideAnalyticsPresenter(Lazy<ShowDetailsAnalytics> analytics) {
        return new ProgressTracker(analytics);
    }

    ShowDetailsRouter provideRouter() {
        return new ShowDetailsRouterImpl();
    }

    ShowDetailsScreenViewModel providePresenter(ShowDetailsInteractor interactor,
                                                ShowDetailsRouter router,
                                                ShowDetailsAnalytics analytics,
                                                GradientBackgroundEvent gradientBackgroundEvent,
                                                PreviewCoordinator previewCoordinator,
                                                ProgressTracker presenter) {
        return new ShowDetailsScreenViewModel(interactor, router, analytics, gradientBackgroundEvent, previewCoordinator, presenter);
    }

    ShowDetailsInteractor provideInteractor(UserRepository dataSource, SearchRepository repository, String urlAlias) {
        return new ShowDetailsInteractorImpl(dataSource, repository, urlAlias);
    }

    /**
     * Receives the already constructed view model, so all of the view model's dependencies are
     * resolved before this factory object exists.
     */
    InstanceViewModelFactory<ShowDetailsScreenViewModel> provideViewModelFactory(ShowDetailsScreenViewModel presenter) {
        return new InstanceViewModelFactory<>(presenter);
    }

    ShowDetailsAnalytics provideAnalytics(Application application) {
        return new ShowDetailsAnalyticsImpl(application);
    }

    /**
     * Returns the raw "urlAlias" extra; getStringExtra yields null when the extra is absent, and
     * ShowDetailsUrlAliasFactory then throws a NullPointerException rather than passing null on.
     */
    String provideUrlAlias(ShowDetailsActivity view) {
        return view.getIntent().getStringExtra("urlAlias");
    }

    /**
     * Takes no inputs and creates a new object each time, so the view model gets whichever
     * independent event its Provider returns.
     */
    GradientBackgroundEvent provideGradientBackgroundEvent(){
        return new GradientBackgroundEvent();
    }
}
