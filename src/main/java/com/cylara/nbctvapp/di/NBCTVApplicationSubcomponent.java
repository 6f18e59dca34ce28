/*
 * Declares the Dagger Android injector for the application class, with a builder that takes the
 * Application before build() returns the injector.
 */
package com.cylara.nbctvapp.di;

import android.app.Application;

import com.cylara.nbctvapp.NBCTVApplication;

import dagger.android.AndroidInjector;

public interface NBCTVApplicationSubcomponent extends AndroidInjector<NBCTVApplication> {

    interface Builder {
        Builder application(Application application);

        NBCTVApplicationSubcomponent build();
    }
}
