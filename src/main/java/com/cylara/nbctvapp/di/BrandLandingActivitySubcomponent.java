/*
 * Declares the Dagger Android injector for BrandLandingActivity, plus a factory type that creates
 * one for each activity instance.
 */
package com.cylara.nbctvapp.di;

import com.cylara.nbctvapp.ui.brand.view.BrandLandingActivity;

import dagger.android.AndroidInjector;

public interface BrandLandingActivitySubcomponent extends AndroidInjector<BrandLandingActivity> {
    interface Factory extends AndroidInjector.Factory<BrandLandingActivity> {
    }
}
