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

/**
 * Builds BrandViewModel from eight dependencies, each pulled from its own provider.
 */
public final class FragmentPresenterFactory implements Factory<BrandViewModel> {
  private final FragmentModule module;

  private final Provider<ShowsBffInteractor> dataSourceProvider;

  private final Provider<ShowsContract> navigatorProvider;

  private final Provider<ShowsAnalytics2> appRepositoryProvider;

  private final Provider<PreviewCoordinator> commonProvider;

  private final Provider<SearchRepository> helperProvider;

  private final Provider<MenuStateController> modelProvider;

  private final Provider<ProgressTracker> wrapperProvider;

  private final Provider<DeeplinkData> deepLinkProvider;

  /**
   * Parameter order here must match the order used by get and by the module method; swapping two
   * providers of the same type would compile and wire the wrong object.
   */
  public FragmentPresenterFactory(FragmentModule module,
      Provider<ShowsBffInteractor> dataSourceProvider,
      Provider<ShowsContract> navigatorProvider,
      Provider<ShowsAnalytics2> appRepositoryProvider,
      Provider<PreviewCoordinator> commonProvider,
      Provider<SearchRepository> helperProvider,
      Provider<MenuStateController> modelProvider,
      Provider<ProgressTracker> wrapperProvider,
      Provider<DeeplinkData> deepLinkProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.commonProvider = commonProvider;
    this.helperProvider = helperProvider;
    this.modelProvider = modelProvider;
    this.wrapperProvider = wrapperProvider;
    this.deepLinkProvider = deepLinkProvider;
  }

  public static FragmentPresenterFactory create(FragmentModule module,
      Provider<ShowsBffInteractor> dataSourceProvider,
      Provider<ShowsContract> navigatorProvider,
      Provider<ShowsAnalytics2> appRepositoryProvider,
      Provider<PreviewCoordinator> commonProvider,
      Provider<SearchRepository> helperProvider,
      Provider<MenuStateController> modelProvider,
      Provider<ProgressTracker> wrapperProvider,
      Provider<DeeplinkData> deepLinkProvider) {
    return new FragmentPresenterFactory(module, dataSourceProvider, navigatorProvider, appRepositoryProvider, commonProvider, helperProvider, modelProvider, wrapperProvider, deepLinkProvider);
  }

  /**
   * Arguments are forwarded positionally to the module method, which passes them in the same order
   * to the BrandViewModel constructor.
   */
  public static BrandViewModel provideFragmentPresenter(FragmentModule instance,
      ShowsBffInteractor dataSource, ShowsContract navigator, ShowsAnalytics2 appRepository,
      PreviewCoordinator common, SearchRepository helper, MenuStateController model,
      ProgressTracker wrapper, DeeplinkData deepLink) {
    return Preconditions.checkNotNull(instance.provideFragmentPresenter(dataSource, navigator, appRepository, common, helper, model, wrapper, deepLink), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BrandViewModel get() {
    // Every dependency is requested fresh on each call, so two calls may produce view models with
    // different analytics, navigator or deep link objects unless their providers are scoped.
    return provideFragmentPresenter(module, dataSourceProvider.get(), navigatorProvider.get(), appRepositoryProvider.get(), commonProvider.get(), helperProvider.get(), modelProvider.get(), wrapperProvider.get(), deepLinkProvider.get());
  }
}
