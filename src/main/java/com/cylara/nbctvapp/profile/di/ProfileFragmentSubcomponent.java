/*
 * Dagger subcomponent that injects MyProfileFragment; its Builder is the matching AndroidInjector
 * factory.
 */
package com.cylara.nbctvapp.profile.di;

import com.cylara.nbctvapp.profile.ui.MyProfileFragment;

import dagger.android.AndroidInjector;

public interface ProfileFragmentSubcomponent extends AndroidInjector<MyProfileFragment> {
    interface Builder extends AndroidInjector.Factory<MyProfileFragment> {

    }
}
