/*
 * Holds the construction steps for the home screen's objects; each method builds a new instance
 * from its arguments with no caching, and the Factory classes in this package call them.
 * provideAnalytics needs only the Application, and provideTracker takes HomeAnalytics as a Lazy.
 * providePresenter joins the interactor, router, analytics and UI helpers into a HomeViewModel2,
 * and provideHomeController wraps that presenter in an InstanceViewModelFactory. The methods are
 * package-private, so only code in this package can call them.
 */
package com.cylara.nbctvapp.home.di;

import android.app.Application;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics;
import com.cylara.commonui.components.ui.home.analytics.HomeAnalyticsImpl;
import com.cylara.commonui.components.ui.home.interactor.HomeInteractor;
import com.cylara.commonui.components.ui.home.interactor.HomeInteractorImpl;
import com.cylara.commonui.components.ui.home.router.HomeRouter;
import com.cylara.commonui.components.ui.home.router.HomeRouterImpl;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.commonui.progress.ProgressTracker;
import com.cylara.nbctvapp.home.viewmodel.HomeViewModel2;
import com.cylara.nbctvapp.menu.MenuSelectionState;
import com.cylara.nbctvapp.menu.MenuStateController;

import app.data.repo.UserRepository;
import app.data.search.cache.SearchRepository;
import dagger.Lazy;

public class HomeModule  {

  /**
   * Arguments go straight to the HomeViewModel2 constructor in this order; interactor2 is the
   * shared MenuStateController, not a second HomeInteractor.
   */
  HomeViewModel2 providePresenter(HomeInteractor interactor, HomeRouter router, HomeAnalytics analytics,
                                  PreviewCoordinator previewCoordinator, GradientBackgroundEvent backgroundEvent,
                                  MenuStateController interactor2,
                                  ProgressTracker progressTracker, MenuSelectionState menuSelectionState) {
    return new HomeViewModel2(interactor, router, analytics, previewCoordinator, backgroundEvent, interactor2, progressTracker, menuSelectionState);
  }

    InstanceViewModelFactory<HomeViewModel2> provideHomeController(HomeViewModel2 presenter) {
        return new InstanceViewModelFactory<>(presenter);
    }

  /**
   * ProgressTracker gets a Lazy, so HomeAnalytics is not built until the tracker first asks for
   * it.
   */
  ProgressTracker provideTracker(Lazy<HomeAnalytics> analytics) {
    return new ProgressTracker(analytics);
  }

  HomeAnalytics provideAnalytics(Application application) {
    return new HomeAnalyticsImpl(application);
  }

  HomeInteractor provideInteractor(UserRepository userRepository, SearchRepository searchRepository) {
    return new HomeInteractorImpl(userRepository, searchRepository);
  }

  HomeRouter provideRouter() {
    return new HomeRouterImpl();
  }

}
