/*
 * Declares the injector for LivePlayerFragment, with a nested Builder serving as its
 * AndroidInjector factory.
 */
package com.cylara.nbctvapp.live.di;

import com.cylara.nbctvapp.live.player.ui.LivePlayerFragment;
import dagger.android.AndroidInjector;

public interface LivePlayerSubcomponent extends AndroidInjector<LivePlayerFragment> {
  interface Builder extends AndroidInjector.Factory<LivePlayerFragment> {
  }
}
