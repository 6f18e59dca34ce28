/*
 * Assembles the BrandViewModel for the shows screen from eight dependencies. The constructor or
 * create stores one provider per dependency alongside the module. get resolves each provider once,
 * in field order, and passes the results to the static provideFragmentPresenter, which delegates
 * to FragmentModule and throws NullPointerException on a null result. Because get calls every
 * provider each time, each BrandViewModel receives whatever instances those providers hand out at
 * that moment.
 */
package com.cylara.nbctvapp.di.fragment;

import app.data.search.cache.SearchRepository;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.progress.ProgressTracker;
import com.cylara.commonui.deeplink.DeeplinkData;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.shows.analytics.ShowsAnalytics2;
import com.cylara.nbctvapp.shows.bff.ShowsBffInteractor;
import com.cylara.nbctvapp.brand.BrandViewModel;
import com.cylara.nbctvapp.shows.contract.ShowsContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FragmentPresenterFactory implements Factory<BrandViewModel> {
  private final FragmentModule module;

  /**
   * Each field holds a Provider rather than an instance, so nothing is resolved until get runs.
   */
  private final Provider<ShowsBffInteractor> interactorProvider;

  private final Provider<ShowsContract> navigatorProvider;

  private final Provider<ShowsAnalytics2> analyticsProvider;

  private final Provider<PreviewCoordinator> previewCoordinatorProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<MenuStateController> menuStateControllerProvider;

  private final Provider<ProgressTracker> progressTrackerProvider;

  private final Provider<DeeplinkData> deepLinkProvider;

  public FragmentPresenterFactory(FragmentModule module,
      Provider<ShowsBffInteractor> interactorProvider,
      Provider<ShowsContract> navigatorProvider,
      Provider<ShowsAnalytics2> analyticsProvider,
      Provider<PreviewCoordinator> previewCoordinatorProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<MenuStateController> menuStateControllerProvider,
      Provider<ProgressTracker> progressTrackerProvider,
      Provider<DeeplinkData> deepLinkProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.previewCoordinatorProvider = previewCoordinatorProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.menuStateControllerProvider = menuStateControllerProvider;
    this.progressTrackerProvider = progressTrackerProvider;
    this.deepLinkProvider = deepLinkProvider;
  }

  /**
   * Static entry point that only forwards to the constructor; it does not validate the providers.
   */
  public static FragmentPresenterFactory create(FragmentModule module,
      Provider<ShowsBffInteractor> interactorProvider,
      Provider<ShowsContract> navigatorProvider,
      Provider<ShowsAnalytics2> analyticsProvider,
      Provider<PreviewCoordinator> previewCoordinatorProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<MenuStateController> menuStateControllerProvider,
      Provider<ProgressTracker> progressTrackerProvider,
      Provider<DeeplinkData> deepLinkProvider) {
    return new FragmentPresenterFactory(module, interactorProvider, navigatorProvider, analyticsProvider, previewCoordinatorProvider, searchRepositoryProvider, menuStateControllerProvider, progressTrackerProvider, deepLinkProvider);
  }

  /**
   * Usable directly when all eight dependencies are already resolved. Because arguments are passed
   * positionally, the parameter order must stay in step with
   * FragmentModule.provideFragmentPresenter and BrandViewModel's constructor.
   */
  public static BrandViewModel provideFragmentPresenter(FragmentModule instance,
      ShowsBffInteractor interactor, ShowsContract navigator, ShowsAnalytics2 analytics,
      PreviewCoordinator previewCoordinator, SearchRepository searchRepository, MenuStateController menuStateController,
      ProgressTracker progressTracker, DeeplinkData deepLink) {
    return Preconditions.checkNotNull(instance.provideFragmentPresenter(interactor, navigator, analytics, previewCoordinator, searchRepository, menuStateController, progressTracker, deepLink), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BrandViewModel get() {
    // Providers are invoked left to right in the order listed, so any provider with side effects
    // runs in this sequence. Adding a dependency means adding a field, a constructor parameter and
    // a create parameter, and an argument here.
    return provideFragmentPresenter(module, interactorProvider.get(), navigatorProvider.get(), analyticsProvider.get(), previewCoordinatorProvider.get(), searchRepositoryProvider.get(), menuStateControllerProvider.get(), progressTrackerProvider.get(), deepLinkProvider.get());
  }
}
