/*
 * Declares the Dagger Android injector for OutOfPackageNbcAuthActivity, plus a factory type that
 * creates one for each activity instance it injects.
 */
package com.cylara.nbctvapp.di;

import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.view.OutOfPackageNbcAuthActivity;

import dagger.android.AndroidInjector;

public interface OutOfPackageNbcAuthSubcomponent extends AndroidInjector<OutOfPackageNbcAuthActivity> {

    interface Factory extends AndroidInjector.Factory<OutOfPackageNbcAuthActivity> {
    }
}
