/*
 * Declares the Dagger Android injector for ShowDetailsActivity, plus a factory type that creates
 * one for each activity instance.
 */
package com.cylara.nbctvapp.di;

import com.cylara.nbctvapp.ui.showdetails.view.ShowDetailsActivity;

import dagger.android.AndroidInjector;

public interface ShowDetailsSubcomponent extends AndroidInjector<ShowDetailsActivity> {

    interface Factory extends AndroidInjector.Factory<ShowDetailsActivity> {
    }
}
