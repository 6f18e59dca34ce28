/*
 * Declares the Dagger Android injector for the DevSettings screen, plus a factory type that
 * creates one per instance.
 */
package com.cylara.nbctvapp.di;

import com.cylara.commonui.components.ui.devsettings.DevSettings;

import dagger.android.AndroidInjector;

public interface DevSettingsSubcomponent extends AndroidInjector<DevSettings> {
    interface Factory extends AndroidInjector.Factory<DevSettings> {
    }
}
