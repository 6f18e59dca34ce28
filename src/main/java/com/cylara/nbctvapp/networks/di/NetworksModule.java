/*
 * Holds the construction rules for the networks screen's objects, which the factory classes in
 * this package call. Each method builds a new instance from its arguments.
 * provideNetworksViewModel gathers the interactor, router, analytics, menu controller, deeplink,
 * gradient event, progress tracker and preview coordinator into one NetworksViewModel2.
 * provideViewModelProvider wraps a given view model in an InstanceViewModelFactory rather than
 * creating another one.
 */
package com.cylara.nbctvapp.networks.di;

import android.app.Application;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;

import dagger.Lazy;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;
import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalyticsImpl;
import com.cylara.commonui.components.ui.networks.interactor.NetworksInteractor;
import com.cylara.commonui.components.ui.networks.interactor.NetworksInteractorImpl;
import com.cylara.commonui.components.ui.networks.router.NetworksRouter;
import com.cylara.commonui.components.ui.networks.router.NetworksRouterImpl;
import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.commonui.progress.ProgressTracker;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.networks.ui.NetworksFragment2;
import com.cylara.nbctvapp.networks.viewmodel.NetworksViewModel2;

public class NetworksModule {

    NetworksRouter provideRouter() {
        return new NetworksRouterImpl();
    }

    String provideDeeplink(NetworksFragment2 networksFragment) {

        // Reads the deeplink from the fragment arguments. No arguments gives "", and
        // Bundle.getString with a default also gives "" when the key is missing or maps to null,
        // so the result is never null.
        return networksFragment.getArguments() != null ?
                networksFragment.getArguments().getString("BRAND_CHOICE_DEEPLINK", "") :
                "";

    }

    NetworksInteractor provideInteractor(UserRepository userRepository, SearchRepository searchRepository){
        return new NetworksInteractorImpl(userRepository, searchRepository);
    }

    NetworksAnalytics provideAnalytics(Application application) {
        return new NetworksAnalyticsImpl(application);
    }

    /**
     * Receives analytics as Lazy, so the NetworksAnalytics instance is built only when the tracker
     * first asks for it.
     */
    ProgressTracker provideProgressTracker(Lazy<NetworksAnalytics> analyticsLazy) {
        return new ProgressTracker(analyticsLazy);
    }

    NetworksViewModel2 provideNetworksViewModel(NetworksInteractor interactor,
                                                NetworksRouter router,
                                                NetworksAnalytics analytics,
                                                MenuStateController navigator,
                                                String deeplink,
                                                GradientBackgroundEvent gradientBackgroundEvent,
                                                ProgressTracker progressTracker, PreviewCoordinator previewHelper
                                                ){
        // Arguments are passed in the same order as this method's parameters.
        return new NetworksViewModel2(
                interactor,
                router,
                analytics,
                navigator,
                deeplink,
                gradientBackgroundEvent,
                progressTracker, previewHelper
        );
    }

    InstanceViewModelFactory<NetworksViewModel2> provideViewModelProvider(NetworksViewModel2 viewModel) {
        return new InstanceViewModelFactory<>(viewModel);
    }

}
