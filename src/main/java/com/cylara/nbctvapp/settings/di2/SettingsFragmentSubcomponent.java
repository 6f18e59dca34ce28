/*
 * Dagger subcomponent that injects SettingsFragment2 with the SettingsModule bindings; its nested
 * factory creates one for each fragment instance.
 */
package com.cylara.nbctvapp.settings.di2;

import com.cylara.nbctvapp.settings.ui.SettingsFragment2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = SettingsModule.class)
public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment2> {
    @Subcomponent.Factory
    interface SettingsFragmentSubcomponentBuilder extends AndroidInjector.Factory<SettingsFragment2> {}
}
