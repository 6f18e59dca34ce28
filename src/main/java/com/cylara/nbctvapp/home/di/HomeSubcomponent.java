/*
 * Injector for HomeFragment, with a nested builder that is an AndroidInjector.Factory for
 * HomeFragment.
 */
package com.cylara.nbctvapp.home.di;

import dagger.android.AndroidInjector;

import com.cylara.nbctvapp.home.browse.HomeFragment;

public interface HomeSubcomponent extends AndroidInjector<HomeFragment> {

    interface HomeSubcomponentBuilder extends AndroidInjector.Factory<HomeFragment> {}
}
