/*
 * Builds a dialog whose arguments, packed by newInstance, carry a name, a link and a full-screen
 * flag. onCreateView binds a fresh view model to the layout and feeds it the name and link, and
 * onStart reads the flag to size the window. Both callbacks read the arguments bundle without a
 * null check, so instances must come from newInstance.
 */
package com.cylara.nbctvapp.dialog.landing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.cylara.nbctvapp.databinding.DimOverlayBinding;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

/**
 * Shows one policy text: the title, and the body loaded from a link (or the text itself). A click
 * closes it; a bottom indicator follows the scroll position.
 */
public class LandingDialog extends DialogFragment {
    private static final String ARG_NAME = "name";
    private static final String ARG_LINK = "link";
    private static final String ARG_FULL_SCREEN = "full_screen";

    private DimOverlayBinding binding;
    private LandingDialogViewModel viewModel;

    public static LandingDialog newInstance(String name, String link, Boolean fullScreen) {
        LandingDialog dialog = new LandingDialog();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, name);
        args.putString(ARG_LINK, link);
        // Unboxes fullScreen, so a null value throws a NullPointerException here.
        args.putBoolean(ARG_FULL_SCREEN, fullScreen);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_about_landing, container, false);
        // A new view model is made each time the view is created, so nothing loaded before a view
        // re-creation is kept.
        viewModel = new LandingDialogViewModel();
        viewModel.setUseRawText(false);
        binding.setVariable(BR.viewModel, viewModel);
        binding.getRoot().setOnClickListener(new DismissClickListener(this));
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollVisibilityListener(this, binding));
        viewModel.setTitle(getArguments().getString(ARG_NAME));
        viewModel.setUrlAndLoad(getArguments().getString(ARG_LINK));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, when the dialog's window exists. MATCH_PARENT on both axes
        // replaces the dialog's default size only when the flag is true.
        if (getArguments().getBoolean(ARG_FULL_SCREEN) && getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
