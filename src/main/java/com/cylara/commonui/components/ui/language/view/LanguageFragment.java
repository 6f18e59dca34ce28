package com.cylara.commonui.components.ui.language.view;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.R;
import com.cylara.commonui.components.ui.language.viewmodel.LanguageViewModel;
import com.cylara.commonui.mvvm.fragment.BaseDataBindingFragment;

/**
 * The app language choice of the settings; the choice is handled by the view model.
 */
public class LanguageFragment extends BaseDataBindingFragment<ViewDataBinding, LanguageViewModel> {

    @Override
    protected Class<LanguageViewModel> getViewModelClass() {
        return LanguageViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.language_fragment;
    }

    /**
     * Left empty because everything the layout shows comes through the view model.
     */
    @Override
    protected void onBind() {
    }
}
