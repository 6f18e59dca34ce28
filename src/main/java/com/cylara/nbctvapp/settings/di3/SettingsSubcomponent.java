/*
 * Injector for SettingsTvFragment; its nested Factory builds one injector from each fragment
 * instance it receives.
 */
package com.cylara.nbctvapp.settings.di3;

import com.cylara.nbctvapp.settings.SettingsTvFragment;

import dagger.android.AndroidInjector;

public interface SettingsSubcomponent extends AndroidInjector<SettingsTvFragment> {
    interface Factory extends AndroidInjector.Factory<SettingsTvFragment> {
    }
}
