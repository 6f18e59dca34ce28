/*
 * Supplies a layout resource and the content view model class to its toolbar binding base class,
 * and does no extra setup after post-create.
 */
package com.cylara.nbctvapp.ui.moviedetails.view;

import com.cylara.commonui.components.base.activity.ToolbarBindingActivity;
import com.cylara.commonui.databinding.ShowDetailsBaseBinding;
import com.cylara.nbctvapp.bff.viewmodel.BffContentViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

public class MovieDetailsActivity extends ToolbarBindingActivity<ShowDetailsBaseBinding, BffContentViewModel> {

    @Override
    public int getLayoutResId() {
        return R.layout.movie_details_activity;
    }

    @Override
    protected void initAfterPostCreate() {

    }

    @Override
    protected Class<BffContentViewModel> getViewModelClass() {
        return BffContentViewModel.class;
    }
}
