/*
 * Declares the Dagger Android injector for OutOfPackageNoCreditsActivity, plus a factory type that
 * creates one for each activity instance it injects.
 */
package com.cylara.nbctvapp.di;

import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.view.OutOfPackageNoCreditsActivity;

import dagger.android.AndroidInjector;

public interface OutOfPackageNoCreditsSubcomponent extends AndroidInjector<OutOfPackageNoCreditsActivity> {

    interface Factory extends AndroidInjector.Factory<OutOfPackageNoCreditsActivity> {
    }
}
