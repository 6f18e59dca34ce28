/*
 * Dagger factory for MainViewModel2: it holds the module plus six providers, and on each get()
 * resolves every provider and passes the results to MainModule.providePresenter. The static create
 * and providePresenter methods let callers build the factory without the constructor, or build the
 * view model without any providers.
 */
package com.cylara.nbctvapp.main.di;

import com.cylara.commonui.components.ui.main.analytics.MainAnalytics;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.interactor.MainInteractor;
import com.cylara.commonui.components.ui.main.router.MainRouter;
import com.cylara.nbctvapp.main.viewmodel.MainViewModel2;
import com.cylara.nbctvapp.menu.MenuSelectionState;
import com.cylara.nbctvapp.menu.MenuStateController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainViewModel2> {
  private final MainModule module;

  private final Provider<MainInteractor> interactorProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<MainAnalytics> analyticsProvider;

  private final Provider<GradientBackgroundEvent> gradientEventProvider;

  private final Provider<MenuStateController> menuStateProvider;

  /**
   * The six provider fields line up one to one with providePresenter's parameters after the
   * module.
   */
  private final Provider<MenuSelectionState> selectionStateProvider;

  public MainPresenterFactory(MainModule module, Provider<MainInteractor> interactorProvider,
      Provider<MainRouter> routerProvider, Provider<MainAnalytics> analyticsProvider,
      Provider<GradientBackgroundEvent> gradientEventProvider,
      Provider<MenuStateController> menuStateProvider,
      Provider<MenuSelectionState> selectionStateProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.gradientEventProvider = gradientEventProvider;
    this.menuStateProvider = menuStateProvider;
    this.selectionStateProvider = selectionStateProvider;
  }

  @Override
  public MainViewModel2 get() {
    // Java evaluates arguments left to right, so the providers are asked in the order interactor,
    // router, analytics, gradient event, menu controller, selection state; each call yields a new
    // view model, while whether its collaborators are shared is decided by those providers.
    return providePresenter(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), gradientEventProvider.get(), menuStateProvider.get(), selectionStateProvider.get());
  }

  public static MainPresenterFactory create(MainModule module,
      Provider<MainInteractor> interactorProvider, Provider<MainRouter> routerProvider,
      Provider<MainAnalytics> analyticsProvider,
      Provider<GradientBackgroundEvent> gradientEventProvider,
      Provider<MenuStateController> menuStateProvider,
      Provider<MenuSelectionState> selectionStateProvider) {
    return new MainPresenterFactory(module, interactorProvider, routerProvider, analyticsProvider, gradientEventProvider, menuStateProvider, selectionStateProvider);
  }

  public static MainViewModel2 providePresenter(MainModule instance, MainInteractor interactor,
      MainRouter router, MainAnalytics analytics, GradientBackgroundEvent event,
      MenuStateController menuStateController, MenuSelectionState selectionState) {
    // A null view model from the module fails here with NullPointerException rather than reaching
    // the caller.
    return Preconditions.checkNotNull(instance.providePresenter(interactor, router, analytics, event, menuStateController, selectionState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
