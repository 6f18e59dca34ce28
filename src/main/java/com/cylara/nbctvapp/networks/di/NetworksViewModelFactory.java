/*
 * Dagger factory for NetworksViewModel2. It holds one provider per view model argument, and get
 * resolves all eight of them and passes them with the module to provideNetworksViewModel. Each get
 * call resolves every provider again and builds a new view model, so any reuse depends on how the
 * providers themselves are scoped.
 */
package com.cylara.nbctvapp.networks.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;
import com.cylara.commonui.components.ui.networks.interactor.NetworksInteractor;
import com.cylara.commonui.components.ui.networks.router.NetworksRouter;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.progress.ProgressTracker;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.networks.viewmodel.NetworksViewModel2;

import javax.inject.Provider;

public final class NetworksViewModelFactory implements Factory<NetworksViewModel2> {
  private final NetworksModule module;

  private final Provider<NetworksInteractor> interactorProvider;

  private final Provider<NetworksRouter> routerProvider;

  private final Provider<NetworksAnalytics> analyticsProvider;

  private final Provider<MenuStateController> menuStateControllerProvider;

  /**
   * Supplies the string passed as the view model's deeplink argument.
   */
  private final Provider<String> deeplinkProvider;

  private final Provider<GradientBackgroundEvent> backgroundEventProvider;

  private final Provider<ProgressTracker> trackerProvider;

  /**
   * Supplies the preview coordinator passed as the last view model argument.
   */
  private final Provider<PreviewCoordinator> previewHelperProvider;

  /**
   * Stores the providers without calling them, so nothing is built until get runs.
   */
  public NetworksViewModelFactory(NetworksModule module,
      Provider<NetworksInteractor> interactorProvider, Provider<NetworksRouter> routerProvider,
      Provider<NetworksAnalytics> analyticsProvider,
      Provider<MenuStateController> menuStateControllerProvider, Provider<String> deeplinkProvider,
      Provider<GradientBackgroundEvent> backgroundEventProvider,
      Provider<ProgressTracker> trackerProvider,
      Provider<PreviewCoordinator> previewHelperProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.menuStateControllerProvider = menuStateControllerProvider;
    this.deeplinkProvider = deeplinkProvider;
    this.backgroundEventProvider = backgroundEventProvider;
    this.trackerProvider = trackerProvider;
    this.previewHelperProvider = previewHelperProvider;
  }

  @Override
  public NetworksViewModel2 get() {
    // Each provider is resolved once per call, in argument order: interactor, router, analytics,
    // menu controller, deeplink, gradient event, tracker and preview coordinator.
    return proxyProvideViewModel(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), menuStateControllerProvider.get(), deeplinkProvider.get(), backgroundEventProvider.get(), trackerProvider.get(), previewHelperProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static NetworksViewModelFactory create(NetworksModule module,
      Provider<NetworksInteractor> interactorProvider, Provider<NetworksRouter> routerProvider,
      Provider<NetworksAnalytics> analyticsProvider,
      Provider<MenuStateController> menuStateControllerProvider, Provider<String> deeplinkProvider,
      Provider<GradientBackgroundEvent> backgroundEventProvider,
      Provider<ProgressTracker> trackerProvider,
      Provider<PreviewCoordinator> previewHelperProvider) {
    return new NetworksViewModelFactory(module, interactorProvider, routerProvider, analyticsProvider, menuStateControllerProvider, deeplinkProvider, backgroundEventProvider, trackerProvider, previewHelperProvider);
  }

  public static NetworksViewModel2 proxyProvideViewModel(NetworksModule instance,
      NetworksInteractor interactor, NetworksRouter router, NetworksAnalytics analytics,
      MenuStateController menuStateController, String deeplink, GradientBackgroundEvent backgroundEvent,
      ProgressTracker tracker, PreviewCoordinator previewHelper) {
    // Throws NullPointerException with this message if the module returns null; the module shown
    // always returns a new instance.
    return Preconditions.checkNotNull(instance.provideNetworksViewModel(interactor, router, analytics, menuStateController, deeplink, backgroundEvent, tracker, previewHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
