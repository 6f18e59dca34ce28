/*
 * Movie details screen built on the toolbar binding activity: it supplies its layout resource and
 * its view model class, and does no extra work after post-create.
 */
package com.cylara.commonui.components.ui.moviedetails.view;

import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.components.base.activity.ToolbarBindingActivity;
import com.cylara.commonui.components.ui.moviedetails.viewmodel.MovieDetailsViewModel;
import com.cylara.commonui.databinding.ShowDetailsBaseBinding;

public class MovieDetailsActivity extends ToolbarBindingActivity<ShowDetailsBaseBinding, MovieDetailsViewModel> {
    /**
     * Despite its name, this override only returns the movie details layout resource id.
     */
    @Override
    public int initSession() {
        return LayoutIds.movie_details_activity;
    }

    /**
     * Returns the view model class; no intent extras are read here.
     */
    @Override
    protected Class<MovieDetailsViewModel> handleIntentExtras() {
        return MovieDetailsViewModel.class;
    }

    @Override
    protected void initAfterPostCreate() {

    }
}
