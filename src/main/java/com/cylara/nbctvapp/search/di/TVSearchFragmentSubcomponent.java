/*
 * Declares the injector for TVSearchFragment along with the factory type that creates it.
 */
package com.cylara.nbctvapp.search.di;

import com.cylara.nbctvapp.ui.search.view.TVSearchFragment;

import dagger.android.AndroidInjector;

public interface TVSearchFragmentSubcomponent extends AndroidInjector<TVSearchFragment> {
    interface Factory extends AndroidInjector.Factory<TVSearchFragment> {

    }
}
