package com.cylara.nbctvapp.language.di;

import com.cylara.commonui.components.ui.language.analytics.LanguageAnalytics;
import com.cylara.commonui.components.ui.language.interactor.LanguageInteractor;
import com.cylara.nbctvapp.language.LanguagePresenter;
import com.cylara.nbctvapp.language.restart.LanguageRestarter;
import com.cylara.nbctvapp.menu.MenuStateController;

import app.data.repo.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates presenter creation to the module with all five dependencies; the caller must supply
 * non-null ones, as only the result is checked.
 */
public final class LanguagePresenterFactory implements Factory<LanguagePresenter> {
  public static LanguagePresenter providePresenter(LanguageModule module,
      LanguageInteractor interactor, LanguageRestarter restarter,
      LanguageAnalytics languageAnalytics, UserRepository userRepository,
      MenuStateController menuState) {
    // The null check applies to the returned presenter only, not to its arguments.
    return Preconditions.checkNotNull(module.providePresenter(interactor, restarter, languageAnalytics, userRepository, menuState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
