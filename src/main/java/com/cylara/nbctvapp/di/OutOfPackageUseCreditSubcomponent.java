/*
 * Declares the Dagger Android injector for OutOfPackageUseCreditActivity, plus a factory type that
 * creates one for each activity instance it injects.
 */
package com.cylara.nbctvapp.di;

import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.view.OutOfPackageUseCreditActivity;

import dagger.android.AndroidInjector;

public interface OutOfPackageUseCreditSubcomponent extends AndroidInjector<OutOfPackageUseCreditActivity> {

    interface Factory extends AndroidInjector.Factory<OutOfPackageUseCreditActivity> {
    }
}
