/*
 * Declares the Dagger Android injector for SplashScreen, plus a factory type that creates one for
 * each instance.
 */
package com.cylara.nbctvapp.di;

import com.cylara.nbctvapp.activity.SplashScreen;

import dagger.android.AndroidInjector;

public interface SplashScreenSubcomponent extends AndroidInjector<SplashScreen> {
    interface Factory extends AndroidInjector.Factory<SplashScreen> {
    }
}
