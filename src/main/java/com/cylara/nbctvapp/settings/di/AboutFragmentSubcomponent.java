/*
 * Dagger injector for AboutFragment, with a nested Builder that serves as its AndroidInjector
 * factory.
 */
package com.cylara.nbctvapp.settings.di;

import com.cylara.nbctvapp.settings.about.AboutFragment;

import dagger.android.AndroidInjector;

public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {

    interface Builder extends AndroidInjector.Factory<AboutFragment> {

    }
}
