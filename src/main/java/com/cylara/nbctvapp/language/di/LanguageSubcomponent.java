/*
 * Dagger subcomponent that injects LanguageFragment2 with the bindings from LanguageModule; its
 * nested factory creates an injector for each fragment instance.
 */
package com.cylara.nbctvapp.language.di;

import com.cylara.nbctvapp.language.ui.LanguageFragment2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {LanguageModule.class})
public interface LanguageSubcomponent extends AndroidInjector<LanguageFragment2> {

    @Subcomponent.Factory
    interface LanguageSubcomponentBuilder extends AndroidInjector.Factory<LanguageFragment2> {}

}
