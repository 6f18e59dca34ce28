/*
 * Declares the Dagger Android injector for MainActivity, plus a factory type that creates one for
 * each activity instance.
 */
package com.cylara.nbctvapp.di;

import com.cylara.nbctvapp.ui.main.view.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
}
