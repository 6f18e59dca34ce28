/*
 * Declares the Dagger Android injector for MovieDetailsActivity, plus a factory type that creates
 * one for each activity instance.
 */
package com.cylara.nbctvapp.di;

import com.cylara.nbctvapp.ui.moviedetails.view.MovieDetailsActivity;

import dagger.android.AndroidInjector;

public interface MovieDetailsSubcomponent extends AndroidInjector<MovieDetailsActivity> {

    interface Factory extends AndroidInjector.Factory<MovieDetailsActivity> {
    }
}
