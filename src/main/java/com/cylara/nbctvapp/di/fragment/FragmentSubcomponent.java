package com.cylara.nbctvapp.di.fragment;

import com.cylara.nbctvapp.shows.ui.ShowsFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for ShowsFragment, with the factory that creates it.
 */
public interface FragmentSubcomponent extends AndroidInjector<ShowsFragment> {

  /**
   * Used to create the injector for each ShowsFragment instance.
   */
  interface Factory extends AndroidInjector.Factory<ShowsFragment> {
  }
}
