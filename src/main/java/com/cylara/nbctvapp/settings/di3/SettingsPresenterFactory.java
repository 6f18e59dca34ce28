/*
 * Dagger factory that assembles SettingsViewModel2 from seven dependencies plus the module. The
 * constructor and create() only store the providers. get() resolves every provider, in a fixed
 * order, and passes the results to the static providePresenter, which delegates to the module and
 * rejects a null result with a NullPointerException. Each get() therefore builds a new view model,
 * since the module constructs one on every call.
 */
package com.cylara.nbctvapp.settings.di3;

import android.content.Context;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.settings.analytics.SettingsAnalytics;
import com.cylara.commonui.components.ui.settings.interactor.SettingsInteractor;
import com.cylara.nbctvapp.menu.MenuStateController;
import com.cylara.nbctvapp.settings.SettingsViewModel2;
import com.cylara.nbctvapp.settings.view.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.data.search.cache.SearchRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsPresenterFactory implements Factory<SettingsViewModel2> {
  private final SettingsModule module;

  private final Provider<SettingsInteractor> interactorProvider;

  private final Provider<SettingsView> viewProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<SettingsAnalytics> analyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MenuStateController> menuStateControllerProvider;

  private final Provider<GradientBackgroundEvent> gradientEventProvider;

  // Providers are stored, not invoked, so no dependency is built until get() runs.
  public SettingsPresenterFactory(SettingsModule module,
      Provider<SettingsInteractor> interactorProvider, Provider<SettingsView> viewProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SettingsAnalytics> analyticsProvider, Provider<Context> contextProvider,
      Provider<MenuStateController> menuStateControllerProvider,
      Provider<GradientBackgroundEvent> gradientEventProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.viewProvider = viewProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.menuStateControllerProvider = menuStateControllerProvider;
    this.gradientEventProvider = gradientEventProvider;
  }

  public static SettingsPresenterFactory create(SettingsModule module,
      Provider<SettingsInteractor> interactorProvider, Provider<SettingsView> viewProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SettingsAnalytics> analyticsProvider, Provider<Context> contextProvider,
      Provider<MenuStateController> menuStateControllerProvider,
      Provider<GradientBackgroundEvent> gradientEventProvider) {
    return new SettingsPresenterFactory(module, interactorProvider, viewProvider, searchRepositoryProvider, analyticsProvider, contextProvider, menuStateControllerProvider, gradientEventProvider);
  }

  public static SettingsViewModel2 providePresenter(SettingsModule instance,
      SettingsInteractor interactor, SettingsView view, SearchRepository searchRepository,
      SettingsAnalytics analytics, Context context, MenuStateController menuStateController,
      GradientBackgroundEvent gradientEvent) {
    // Arguments keep the module method's order (interactor, view, searchRepository, analytics,
    // context, controller, gradientEvent); the module itself reorders them for the
    // SettingsViewModel2 constructor.
    return Preconditions.checkNotNull(instance.providePresenter(interactor, view, searchRepository, analytics, context, menuStateController, gradientEvent), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingsViewModel2 get() {
    // All seven providers are invoked on each call, so two calls give two view models, and they
    // also get fresh dependencies unless a provider caches. For example, a view obtained through
    // SettingsViewFactory would be a new SettingsViewImpl each time.
    return providePresenter(module, interactorProvider.get(), viewProvider.get(), searchRepositoryProvider.get(), analyticsProvider.get(), contextProvider.get(), menuStateControllerProvider.get(), gradientEventProvider.get());
  }
}
