package com.cylara.nbctvapp.ui.brand.view;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.components.base.activity.ToolbarBindingActivity;
import com.cylara.nbctvapp.bff.section.SectionsBindingAdapter;
import com.cylara.nbctvapp.brandlanding.BrandLandingViewModel2;
import com.cylara.nbctvapp.databinding.BaseBinding;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;
import com.nbcu.tve.oxygentv.androidtv.R;

/**
 * Landing screen of one network (brand tile); the brand comes in the "BRAND" and "BRAND_TITLE"
 * extras, read by BrandLandingModule. Shows the network's title and logo above the shelves of its
 * page, or the error view with its retry when the page fails.
 */
public class BrandLandingActivity extends ToolbarBindingActivity<ViewDataBinding, BrandLandingViewModel2> {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_brand_landing;
    }

    @Override
    protected void initAfterPostCreate() {
        ((TextView) findViewById(R.id.brandTitle)).setText(getIntent().getStringExtra("BRAND_TITLE"));
        ImageView logo = findViewById(R.id.brandLogo);
        // The logo follows the view model's URL for as long as this activity's lifecycle is
        // active, and each new URL replaces the image.
        viewModel.getLogoUrl().observe(this, url -> ImageBindingAdapter.setImageUrl(logo, url, null));
        ShelfRecyclerView shelves = findViewById(R.id.brandShelves);
        viewModel.getBffItems().observe(this, sections ->
                SectionsBindingAdapter.bindSections(shelves, sections, viewModel, viewModel.getPreviewCoordinator()));
        // The error view is attached to the root of the screen on top of the shelves, so it is
        // added once for each creation of the activity.
        BaseBinding errorView = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bff_error_data_view,
                (ViewGroup) getBinding().getRoot(), true);
        // Without a lifecycle owner, LiveData bound in the error layout would not update the view.
        errorView.setLifecycleOwner(this);
        viewModel.getErrorViewModel().observe(this, errorView::setViewModel);
        // The first load of the page is started here, after every observer above is registered, so
        // its sections, logo and error state all have a view to reach.
        viewModel.onRetry();
    }

    @Override
    protected Class<BrandLandingViewModel2> getViewModelClass() {
        return BrandLandingViewModel2.class;
    }
}
