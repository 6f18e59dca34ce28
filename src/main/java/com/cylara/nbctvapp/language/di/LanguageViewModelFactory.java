package com.cylara.nbctvapp.language.di;

import com.cylara.commonui.factory.InstanceViewModelFactory;
import com.cylara.nbctvapp.language.LanguagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces the factory that hands one fixed presenter to the fragment.
 */
public final class LanguageViewModelFactory implements Factory<InstanceViewModelFactory<LanguagePresenter>> {
  public static InstanceViewModelFactory<LanguagePresenter> provideViewModel(LanguageModule module,
      LanguagePresenter mvvmViewModel) {
    return Preconditions.checkNotNull(module.provideViewModelFactory(mvvmViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
