/*
 * Assembles BrandLandingViewModel2 from seven dependencies, each held as its own Provider. get()
 * resolves all of them at once and passes them through proxyProvidePresenter to
 * BrandLandingModule.providePresenter. Both this factory and the module take the background event
 * before the preview coordinator, while the view model constructor takes them the other way round.
 * Each get() call queries every provider again and builds a new view model.
 */
package com.cylara.nbctvapp.brand.inject;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.brands.analytics.BrandLandingAnalytics;
import com.cylara.commonui.components.ui.brands.inject.LeadDimensionCalculator;
import com.cylara.commonui.components.ui.brands.interactor.BrandLandingInteractor;
import com.cylara.commonui.components.ui.brands.router.BrandLandingRouter;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.progress.ProgressTracker;
import com.cylara.nbctvapp.brandlanding.BrandLandingViewModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BrandLandingPresenterFactory implements Factory<BrandLandingViewModel2> {
  private final BrandLandingModule module;

  private final Provider<BrandLandingInteractor> interactorProvider;

  private final Provider<BrandLandingRouter> routerProvider;

  private final Provider<BrandLandingAnalytics> analyticsProvider;

  private final Provider<GradientBackgroundEvent> gradientEventProvider;

  /**
   * Supplies the PreviewCoordinator that becomes the view model's previewCoordinator argument.
   */
  private final Provider<PreviewCoordinator> dispatcherProvider;

  /**
   * Supplies the ProgressTracker, bound in this package by BrandLandingDelegateFactory's
   * provision.
   */
  private final Provider<ProgressTracker> delegateProvider;

  /**
   * Supplies the LeadDimensionCalculator, which the module builds from the activity.
   */
  private final Provider<LeadDimensionCalculator> calculatorProvider;

  public BrandLandingPresenterFactory(BrandLandingModule module,
      Provider<BrandLandingInteractor> interactorProvider,
      Provider<BrandLandingRouter> routerProvider,
      Provider<BrandLandingAnalytics> analyticsProvider,
      Provider<GradientBackgroundEvent> gradientEventProvider,
      Provider<PreviewCoordinator> dispatcherProvider, Provider<ProgressTracker> delegateProvider,
      Provider<LeadDimensionCalculator> calculatorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.gradientEventProvider = gradientEventProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.delegateProvider = delegateProvider;
    this.calculatorProvider = calculatorProvider;
  }

  @Override
  public BrandLandingViewModel2 get() {
    // The providers are resolved left to right in exactly the order proxyProvidePresenter
    // declares: the gradient event comes before the preview coordinator. A provider that throws
    // stops construction before the module is called.
    return proxyProvidePresenter(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), gradientEventProvider.get(), dispatcherProvider.get(), delegateProvider.get(), calculatorProvider.get());
  }

  public static BrandLandingPresenterFactory create(BrandLandingModule module,
      Provider<BrandLandingInteractor> interactorProvider,
      Provider<BrandLandingRouter> routerProvider,
      Provider<BrandLandingAnalytics> analyticsProvider,
      Provider<GradientBackgroundEvent> gradientEventProvider,
      Provider<PreviewCoordinator> dispatcherProvider, Provider<ProgressTracker> delegateProvider,
      Provider<LeadDimensionCalculator> calculatorProvider) {
    return new BrandLandingPresenterFactory(module, interactorProvider, routerProvider, analyticsProvider, gradientEventProvider, dispatcherProvider, delegateProvider, calculatorProvider);
  }

  public static BrandLandingViewModel2 proxyProvidePresenter(BrandLandingModule instance,
      BrandLandingInteractor interactor, BrandLandingRouter router,
      BrandLandingAnalytics analytics, GradientBackgroundEvent backgroundEvent,
      PreviewCoordinator previewCoordinator, ProgressTracker progressTracker,
      LeadDimensionCalculator leadDimensionCalculator) {
    // The static method lets a component build the presenter from values it already holds without
    // creating a factory. A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(interactor, router, analytics, backgroundEvent, previewCoordinator, progressTracker, leadDimensionCalculator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
