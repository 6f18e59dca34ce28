package com.cylara.nbctvapp.language.di;

import com.cylara.commonui.components.ui.language.interactor.LanguageInteractor;

import app.data.repo.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to LanguageModule.provideInteractor, passing the user repository through unchanged.
 */
public final class LanguageInteractorFactory implements Factory<LanguageInteractor> {
  public static LanguageInteractor provideLanguageInteractor(LanguageModule module,
      UserRepository userRepository) {
    // A null interactor is rejected here rather than injected.
    return Preconditions.checkNotNull(module.provideInteractor(userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
