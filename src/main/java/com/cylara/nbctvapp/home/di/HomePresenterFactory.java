/*
 * Dagger factory for HomeViewModel2 that holds one provider for each of the presenter's eight
 * dependencies. get asks every provider once and passes the results to the static
 * providePresenter, which calls HomeModule.providePresenter and rejects a null result. Each get
 * therefore yields the module's new HomeViewModel2, built from whatever instances the providers
 * return at that moment.
 */
package com.cylara.nbctvapp.home.di;

import com.cylara.commonui.components.ui.home.analytics.HomeAnalytics;
import com.cylara.commonui.components.ui.home.interactor.HomeInteractor;
import com.cylara.commonui.components.ui.home.router.HomeRouter;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.progress.ProgressTracker;
import com.cylara.nbctvapp.home.viewmodel.HomeViewModel2;
import com.cylara.nbctvapp.menu.MenuSelectionState;
import com.cylara.nbctvapp.menu.MenuStateController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomeViewModel2> {
  private final HomeModule module;

  private final Provider<HomeInteractor> interactorProvider;

  private final Provider<HomeRouter> routerProvider;

  private final Provider<HomeAnalytics> analyticsProvider;

  private final Provider<PreviewCoordinator> previewCoordinatorProvider;

  private final Provider<GradientBackgroundEvent> backgroundEventProvider;

  /**
   * Supplies the MenuStateController that the module passes to HomeViewModel2 as interactor2.
   */
  private final Provider<MenuStateController> interactor2Provider;

  private final Provider<ProgressTracker> progressTrackerProvider;

  private final Provider<MenuSelectionState> menuSelectionStateProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until get runs.
   */
  public HomePresenterFactory(HomeModule module, Provider<HomeInteractor> interactorProvider,
                              Provider<HomeRouter> routerProvider, Provider<HomeAnalytics> analyticsProvider,
                              Provider<PreviewCoordinator> previewCoordinatorProvider,
                              Provider<GradientBackgroundEvent> backgroundEventProvider,
                              Provider<MenuStateController> interactor2Provider,
                              Provider<ProgressTracker> progressTrackerProvider,
                              Provider<MenuSelectionState> menuSelectionStateProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.previewCoordinatorProvider = previewCoordinatorProvider;
    this.backgroundEventProvider = backgroundEventProvider;
    this.interactor2Provider = interactor2Provider;
    this.progressTrackerProvider = progressTrackerProvider;
    this.menuSelectionStateProvider = menuSelectionStateProvider;
  }

  /**
   * Providers are called in constructor-argument order, and that order is repeated exactly in
   * providePresenter and HomeModule.providePresenter.
   */
  @Override
  public HomeViewModel2 get() {
    return providePresenter(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(),
            previewCoordinatorProvider.get(), backgroundEventProvider.get(), interactor2Provider.get(),
            progressTrackerProvider.get(), menuSelectionStateProvider.get());
  }

  /**
   * Static entry point for callers that already hold the dependencies; unlike its siblings, this
   * class has no create method.
   */
  public static HomeViewModel2 providePresenter(HomeModule instance, HomeInteractor interactor, HomeRouter router, HomeAnalytics analytics,
                                                PreviewCoordinator previewCoordinator, GradientBackgroundEvent backgroundEvent,
                                                MenuStateController interactor2,
                                                ProgressTracker progressTracker, MenuSelectionState menuSelectionState) {
    return Preconditions.checkNotNull(
            instance.providePresenter(interactor, router, analytics, previewCoordinator,
                        backgroundEvent, interactor2, progressTracker, menuSelectionState),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
