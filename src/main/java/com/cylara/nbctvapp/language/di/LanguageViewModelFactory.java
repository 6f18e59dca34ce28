/*
 * Produces the InstanceViewModelFactory that wraps the language presenter. get() takes a presenter
 * from its Provider and passes it to LanguageModule.provideViewModelFactory. The static
 * provideViewModel performs that same call with a presenter that is already built, and it rejects
 * a null result.
 */
package com.cylara.nbctvapp.language.di;

import javax.inject.Provider;
import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.language.LanguagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageViewModelFactory implements Factory<InstanceViewModelFactory<LanguagePresenter>> {
  private final LanguageModule module;

  private final Provider<LanguagePresenter> mvvmViewModelProvider;

  public LanguageViewModelFactory(LanguageModule module, Provider<LanguagePresenter> mvvmViewModelProvider) {
    this.module = module;
    this.mvvmViewModelProvider = mvvmViewModelProvider;
  }

  @Override
  public InstanceViewModelFactory<LanguagePresenter> get() {
    // Each call resolves the presenter provider again, so each wrapper holds whichever presenter
    // that provider returned at that moment.
    return provideViewModel(module, mvvmViewModelProvider.get());
  }

  public static LanguageViewModelFactory create(LanguageModule module, Provider<LanguagePresenter> mvvmViewModelProvider) {
    return new LanguageViewModelFactory(module, mvvmViewModelProvider);
  }

  public static InstanceViewModelFactory<LanguagePresenter> provideViewModel(LanguageModule module,
      LanguagePresenter mvvmViewModel) {
    return Preconditions.checkNotNull(module.provideViewModelFactory(mvvmViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
