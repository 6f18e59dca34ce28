/*
 * Builds LanguageInteractor objects by passing a UserRepository, read from its Provider at each
 * get() call, to LanguageModule.provideInteractor. The factory keeps no cached instance, so each
 * get() yields a new LanguageInteractorImpl over whatever repository the provider returns at that
 * moment.
 */
package com.cylara.nbctvapp.language.di;

import javax.inject.Provider;
import com.cylara.commonui.components.ui.language.interactor.LanguageInteractor;

import app.data.repo.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageInteractorFactory implements Factory<LanguageInteractor> {
  private final LanguageModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public LanguageInteractorFactory(LanguageModule module, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LanguageInteractor get() {
    return provideLanguageInteractor(module, userRepositoryProvider.get());
  }

  public static LanguageInteractorFactory create(LanguageModule module, Provider<UserRepository> userRepositoryProvider) {
    return new LanguageInteractorFactory(module, userRepositoryProvider);
  }

  public static LanguageInteractor provideLanguageInteractor(LanguageModule module,
      UserRepository userRepository) {
    // If the module method returns null, the call fails here with a NullPointerException carrying
    // the message, so the null never reaches the place that injects it.
    return Preconditions.checkNotNull(module.provideInteractor(userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
