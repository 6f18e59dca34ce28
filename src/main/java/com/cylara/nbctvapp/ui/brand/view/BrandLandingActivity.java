package com.cylara.nbctvapp.ui.brand.view;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.base.activity.ToolbarBindingActivity;
import com.cylara.nbctvapp.brandlanding.BrandLandingViewModel2;
import com.nbcu.tve.oxygentv.androidtv.R;

/**
 * Landing screen of one network (brand tile); the brand comes in the "BRAND" and "BRAND_TITLE"
 * extras, read by BrandLandingModule. Setup after creation is left to the base toolbar activity.
 */
public class BrandLandingActivity extends ToolbarBindingActivity<ViewDataBinding, BrandLandingViewModel2> {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_brand_landing;
    }

    @Override
    protected void initAfterPostCreate() {

    }

    @Override
    protected Class<BrandLandingViewModel2> getViewModelClass() {
        return BrandLandingViewModel2.class;
    }
}
