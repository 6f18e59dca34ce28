/*
 * Supplies the LanguageRestarter binding by calling LanguageModule.provideLanguageView. It needs
 * no other dependencies, so get() just calls the static method, and that method turns a null
 * result into a NullPointerException.
 */
package com.cylara.nbctvapp.language.di;

import com.cylara.nbctvapp.language.restart.LanguageRestarter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguageViewFactory implements Factory<LanguageRestarter> {
  private final LanguageModule module;

  public LanguageViewFactory(LanguageModule module) {
    this.module = module;
  }

  @Override
  public LanguageRestarter get() {
    return provideLanguageView(module);
  }

  public static LanguageViewFactory create(LanguageModule module) {
    return new LanguageViewFactory(module);
  }

  public static LanguageRestarter provideLanguageView(LanguageModule module) {
    return Preconditions.checkNotNull(module.provideLanguageView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
