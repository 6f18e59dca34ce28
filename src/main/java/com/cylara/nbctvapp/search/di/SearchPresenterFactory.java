/*
 * Builds TvSearchViewModel by fetching six dependencies from their providers and passing them to
 * SearchModule.createPresenter.
 */
package com.cylara.nbctvapp.search.di;

import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.search.analytics.SearchAnalytics;
import com.cylara.commonui.components.ui.search.interactor.SearchInteractor;
import com.cylara.commonui.components.ui.search.router.SearchRouter;
import com.cylara.logic.network.AlgoliaSearchClient;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.search.TvSearchViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps only providers, not the dependencies themselves, so nothing is resolved until get is
 * called.
 */
public final class SearchPresenterFactory implements Factory<TvSearchViewModel> {
  private final SearchModule module;

  private final Provider<SearchInteractor> interactorProvider;

  private final Provider<SearchRouter> routerProvider;

  private final Provider<SearchAnalytics> analyticsProvider;

  private final Provider<AlgoliaSearchClient> algoliaSearchClientProvider;

  private final Provider<MenuStateController> menuStateControllerProvider;

  private final Provider<PreviewCoordinator> previewCoordinatorProvider;

  /**
   * The constructor only stores the module and the six providers; none of them is called here.
   */
  public SearchPresenterFactory(SearchModule module, Provider<SearchInteractor> interactorProvider,
      Provider<SearchRouter> routerProvider, Provider<SearchAnalytics> analyticsProvider,
      Provider<AlgoliaSearchClient> algoliaSearchClientProvider,
      Provider<MenuStateController> menuStateControllerProvider,
      Provider<PreviewCoordinator> previewCoordinatorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.algoliaSearchClientProvider = algoliaSearchClientProvider;
    this.menuStateControllerProvider = menuStateControllerProvider;
    this.previewCoordinatorProvider = previewCoordinatorProvider;
  }

  @Override
  public TvSearchViewModel get() {
    // Each get calls all six providers in the order interactor, router, analytics, search client,
    // menu state controller, preview coordinator, which is the parameter order of createPresenter.
    // Whether repeated calls share dependency instances depends on how each provider is scoped.
    return providePresenter(module, interactorProvider.get(), routerProvider.get(), analyticsProvider.get(), algoliaSearchClientProvider.get(), menuStateControllerProvider.get(), previewCoordinatorProvider.get());
  }

  public static TvSearchViewModel providePresenter(SearchModule instance,
      SearchInteractor interactor, SearchRouter router, SearchAnalytics analytics,
      AlgoliaSearchClient algoliaSearchClient, MenuStateController menuStateController,
      PreviewCoordinator previewCoordinator) {
    // Static so the view model can be built without a factory instance; a null from the module
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createPresenter(interactor, router, analytics, algoliaSearchClient, menuStateController, previewCoordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
