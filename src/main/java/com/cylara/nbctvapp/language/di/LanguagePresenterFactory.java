/*
 * Assembles a LanguagePresenter from five dependencies and passes them in a fixed order to
 * LanguageModule.providePresenter. Each dependency is held as a Provider. The constructor and
 * create only store these providers, so nothing is resolved while the object graph is being wired.
 * Every get() call resolves all five again and builds a new presenter. The static providePresenter
 * does the same build with values that are already resolved, and it turns a null result into a
 * NullPointerException.
 */
package com.cylara.nbctvapp.language.di;

import javax.inject.Provider;
import com.cylara.commonui.components.ui.language.analytics.LanguageAnalytics;
import com.cylara.commonui.components.ui.language.interactor.LanguageInteractor;
import com.cylara.nbctvapp.language.LanguagePresenter;
import com.cylara.nbctvapp.language.restart.LanguageRestarter;
import com.cylara.nbctvapp.menu.MenuStateController;

import app.data.repo.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguagePresenterFactory implements Factory<LanguagePresenter> {
  private final LanguageModule module;

  private final Provider<LanguageInteractor> interactorProvider;

  private final Provider<LanguageRestarter> restarterProvider;

  private final Provider<LanguageAnalytics> languageAnalyticsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MenuStateController> menuStateProvider;

  public LanguagePresenterFactory(LanguageModule module, Provider<LanguageInteractor> interactorProvider, Provider<LanguageRestarter> restarterProvider, Provider<LanguageAnalytics> languageAnalyticsProvider, Provider<UserRepository> userRepositoryProvider, Provider<MenuStateController> menuStateProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.restarterProvider = restarterProvider;
    this.languageAnalyticsProvider = languageAnalyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.menuStateProvider = menuStateProvider;
  }

  @Override
  public LanguagePresenter get() {
    // The providers are resolved from left to right: interactor, restarter, analytics, repository,
    // then menu state. If one of them throws, the providers after it are never called and no
    // presenter is built.
    return providePresenter(module, interactorProvider.get(), restarterProvider.get(), languageAnalyticsProvider.get(), userRepositoryProvider.get(), menuStateProvider.get());
  }

  public static LanguagePresenterFactory create(LanguageModule module, Provider<LanguageInteractor> interactorProvider, Provider<LanguageRestarter> restarterProvider, Provider<LanguageAnalytics> languageAnalyticsProvider, Provider<UserRepository> userRepositoryProvider, Provider<MenuStateController> menuStateProvider) {
    return new LanguagePresenterFactory(module, interactorProvider, restarterProvider, languageAnalyticsProvider, userRepositoryProvider, menuStateProvider);
  }

  public static LanguagePresenter providePresenter(LanguageModule module,
      LanguageInteractor interactor, LanguageRestarter restarter,
      LanguageAnalytics languageAnalytics, UserRepository userRepository,
      MenuStateController menuState) {
    // The argument order must match the signature of LanguageModule.providePresenter, which passes
    // the values on in the same order to the LanguagePresenter constructor.
    return Preconditions.checkNotNull(module.providePresenter(interactor, restarter, languageAnalytics, userRepository, menuState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
