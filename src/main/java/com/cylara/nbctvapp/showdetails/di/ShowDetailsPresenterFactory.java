/*
 * Assembles ShowDetailsScreenViewModel from six Providers: interactor, router, analytics, gradient
 * background event, preview coordinator and progress tracker. On each get() it resolves all six
 * and passes them to the module's providePresenter, whose result the static providePresenter
 * null-checks. Every get() asks each Provider again, so whether the view model shares its
 * analytics or tracker with other objects depends on how those Providers are scoped, not on this
 * class.
 */
package com.cylara.nbctvapp.showdetails.di;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.showdetails.analytics.ShowDetailsAnalytics;
import com.cylara.commonui.components.ui.showdetails.interactor.ShowDetailsInteractor;
import com.cylara.commonui.components.ui.showdetails.router.ShowDetailsRouter;
import com.cylara.commonui.progress.ProgressTracker;
import com.cylara.nbctvapp.showdetails.ShowDetailsScreenViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShowDetailsPresenterFactory implements Factory<ShowDetailsScreenViewModel> {
  private final ShowDetailsModule module;

  private final Provider<ShowDetailsInteractor> interactorProvider;

  private final Provider<ShowDetailsRouter> routerProvider;

  private final Provider<ShowDetailsAnalytics> analyticsProvider;

  private final Provider<GradientBackgroundEvent> gradientEventProvider;

  /**
   * Supplies the PreviewCoordinator, which the view model receives as its fifth constructor
   * argument.
   */
  private final Provider<PreviewCoordinator> dataProvider;

  /**
   * Supplies the ProgressTracker that the view model receives last;
   * ShowDetailsAnalyticsPresenterFactory in this package produces that type.
   */
  private final Provider<ProgressTracker> presenterProvider;

  public ShowDetailsPresenterFactory(ShowDetailsModule module,
      Provider<ShowDetailsInteractor> interactorProvider,
      Provider<ShowDetailsRouter> routerProvider,
      Provider<ShowDetailsAnalytics> analyticsProvider,
      Provider<GradientBackgroundEvent> gradientEventProvider,
      Provider<PreviewCoordinator> dataProvider, Provider<ProgressTracker> presenterProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.gradientEventProvider = gradientEventProvider;
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Takes the same seven arguments as the constructor, in the same order, and is the entry point
   * used when wiring this factory.
   */
  public static ShowDetailsPresenterFactory create(ShowDetailsModule module,
      Provider<ShowDetailsInteractor> interactorProvider,
      Provider<ShowDetailsRouter> routerProvider,
      Provider<ShowDetailsAnalytics> analyticsProvider,
      Provider<GradientBackgroundEvent> gradientEventProvider,
      Provider<PreviewCoordinator> dataProvider, Provider<ProgressTracker> presenterProvider) {
    return new ShowDetailsPresenterFactory(module, interactorProvider, routerProvider, analyticsProvider, gradientEventProvider, dataProvider, presenterProvider);
  }

  public static ShowDetailsScreenViewModel providePresenter(ShowDetailsModule module,
      ShowDetailsInteractor interactor, ShowDetailsRouter router, ShowDetailsAnalytics analytics,
      GradientBackgroundEvent gradientBackgroundEvent, PreviewCoordinator previewCoordinator,
      ProgressTracker presenter) {
    // The module forwards these six values unchanged and by position to the
    // ShowDetailsScreenViewModel constructor; a null result raises a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.providePresenter(interactor, router, analytics, gradientBackgroundEvent, previewCoordinator, presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShowDetailsScreenViewModel get() {
    // Java evaluates these arguments left to right, so interactorProvider is asked first and
    // presenterProvider last; if one Provider throws, the Providers after it are never called.
    return providePresenter(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), gradientEventProvider.get(), dataProvider.get(), presenterProvider.get());
  }
}
