/*
 * Dagger Android injector for NetworksFragment2, with a Builder that serves as its
 * AndroidInjector.Factory.
 */
package com.cylara.nbctvapp.networks.di;

import dagger.android.AndroidInjector;

import com.cylara.nbctvapp.networks.ui.NetworksFragment2;

public interface NetworksFragmentSubcomponent extends AndroidInjector<NetworksFragment2> {

    interface Builder extends AndroidInjector.Factory<NetworksFragment2> {
    }

}
