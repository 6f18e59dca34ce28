/*
 * Data-bound settings page fragment for the FAQ and Contact Us screens, driven by
 * SettingsPageViewModel. onCreate copies the launch arguments into the view model and starts
 * loading. onResume and focus changes push the menu state that matches the page title, and onPause
 * resets the view model's state. The fragment listens for global focus changes only between
 * onResume and onPause, so focus handling follows the visible lifecycle.
 */
package com.cylara.nbctvapp.settings.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import com.cylara.commonui.mvvm.fragment.BaseDataBindingFragment;
import com.cylara.nbctvapp.databinding.LoadingScrollBinding;
import com.cylara.nbctvapp.adapters.state.Dismissible;
import com.cylara.nbctvapp.features.settings.presenter.SettingsPageViewModel;
import com.cylara.nbctvapp.menu.MenuCommand;
import com.nbcu.tve.oxygentv.androidtv.R;

public class SettingsFragment2 extends BaseDataBindingFragment<LoadingScrollBinding, SettingsPageViewModel> implements ViewTreeObserver.OnGlobalFocusChangeListener, Dismissible {
    @Override
    protected Class<SettingsPageViewModel> getViewModelClass() {
        return SettingsPageViewModel.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the view model keeps its defaults and still loads.
        if (getArguments() != null) {
            viewModel.setDataUrl(getArguments().getString("url"));
            viewModel.setTitle(getArguments().getString("settings_title"));
            // The icon extra is read as a Serializable and cast to int, so it must hold an
            // Integer. If the key is missing, the value is null and the unboxing throws.
            viewModel.setOffset((int) getArguments().getSerializable("settings_icon"));
            // The gradient start and end extras feed the position and the grid span; a missing key
            // gives 0.
            viewModel.setPosition(getArguments().getInt("settings_gradient_start"));
            viewModel.setGridSpan(getArguments().getInt("settings_gradient_END"));
            viewModel.setPlainText(getArguments().getBoolean("shouldBePlainText", false));
        }
        // Loading starts on every create, after any arguments are applied.
        viewModel.loadData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void onBind() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.faq_contactus_fragment;
    }


    private void trackItemClick() {
        viewModel.trackItemClick();
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus,
                                     View newFocus) {
        // While any view inside this fragment holds focus, the view model's onPause runs and the
        // menu state is refreshed from the title. Once focus leaves the fragment, onExit runs
        // instead.
        if (getView().hasFocus()) {
            viewModel.onPause();
            handleFocusedItem(viewModel.getTitle());
        } else {
            viewModel.onExit();
        }

    }

    private void handleFocusedItem(String title) {
        // Titles other than the FAQ and contact-us titles leave the menu state unchanged, and a
        // null title throws on equals.
        if (title.equals(getResources().getString(R.string.settings_faq))) {
            viewModel.setMenuState(MenuCommand.FAQ_TITLE);
        } else if (title.equals(getResources().getString(R.string.settings_contact_us_title))) {
            viewModel.setMenuState(MenuCommand.CONTACT_US_TITLE);
        }
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the view model's state and removes the focus listener added in onResume, so no
        // focus events arrive while the fragment is paused.
        viewModel.resetState();
        getView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the same menu state as a focus gain before listening for later focus changes.
        viewModel.onPause();
        handleFocusedItem(viewModel.getTitle());
        getView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start records an item click through the view model.
        trackItemClick();
    }


}
