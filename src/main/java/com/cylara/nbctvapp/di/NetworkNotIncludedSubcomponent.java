/*
 * Declares the Dagger Android injector for NetworkNotIncludedActivity, plus a factory type that
 * creates one for each activity instance it injects.
 */
package com.cylara.nbctvapp.di;

import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.view.NetworkNotIncludedActivity;

import dagger.android.AndroidInjector;

public interface NetworkNotIncludedSubcomponent extends AndroidInjector<NetworkNotIncludedActivity> {

    interface Factory extends AndroidInjector.Factory<NetworkNotIncludedActivity> {
    }
}
