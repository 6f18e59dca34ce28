/*
 * Settings screen that switches the app between English and Spanish, shown as two options.
 * Clicking the option for the language not in use opens a confirmation dialog. Confirming tracks
 * the choice, saves it and then restarts the app through the presenter; cancelling puts the
 * selection back on the current language. While the screen is resumed, it listens to global focus
 * changes so that the menu collapses when focus enters this screen and expands when focus leaves.
 * onPause stops that listening and resets the presenter's state.
 */
package com.cylara.nbctvapp.language.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.commonui.mvvm.fragment.BaseDataBindingFragment;
import com.cylara.logic.model.DialogModel;
import com.cylara.nbctvapp.adapters.state.Dismissible;
import com.cylara.nbctvapp.databinding.SettingsOptionsBinding;
import com.cylara.nbctvapp.features.dialog.ConfirmDialogFragment;
import com.cylara.nbctvapp.language.LanguagePresenter;
import com.cylara.nbctvapp.menu.MenuCommand;
import com.cylara.nbctvapp.focus.FocusScaleListener;
import com.nbcu.tve.oxygentv.androidtv.R;

public class LanguageFragment2 extends BaseDataBindingFragment<SettingsOptionsBinding, LanguagePresenter> implements ViewTreeObserver.OnGlobalFocusChangeListener, Dismissible {

    /**
     * Holds the most recently shown confirmation dialog. The dialog callbacks dismiss through this
     * field, so it must be set before either callback can run.
     */
    private ConfirmDialogFragment dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.language_fragment;
    }

    @Override
    protected void onBind() {

    }

    @Override
    protected Class<LanguagePresenter> getViewModelClass() {
        return LanguagePresenter.class;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The listeners are installed only after the superclass call, because they read the views
        // through binding.
        View root = super.onCreateView(inflater, container, savedInstanceState);

        setupClickListeners();
        setupFocusListeners();

        return root;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {

        // getView() is the whole fragment layout, so hasFocus() is true whenever either option or
        // any other descendant holds focus. Entering the screen collapses the menu and sets the
        // language title state again; leaving it expands the menu.
        if (getView().hasFocus()) {

            viewModel.collapseMenuShowLogo();

            setLanguageMenuState();
        } else {

            viewModel.expandMenu();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // This resets the presenter state on the way out; onResume restores the collapsed menu and
        // the language title state.
        viewModel.resetState();


        // The listener is removed here and added back in onResume, so it is registered only while
        // the fragment is resumed and never twice at once.
        getView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applies the same collapse and title state as a focus gain, because the focus listener is
        // not registered yet at this point.
        viewModel.collapseMenuShowLogo();

        setLanguageMenuState();

        getView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    @NonNull
    private DialogModel.DialogCallback createDialogCallback(String languageCode) {
        return new DialogModel.DialogCallback() {
            @Override
            public void nbcDialogCancelCallback() {
                // Cancelling re-checks and focuses the option for the language still in use, so
                // the options again match the saved setting.
                LanguageFragment2.this.updateRadioSelection();
                dismissDialog();
            }

            @Override
            public void nbcDialogConfirmCallback() {
                // Confirm tracks and saves the change, closing the dialog before the app
                // restarts.
                LanguageFragment2.this.trackLanguageSelected(languageCode);
                LanguageFragment2.this.saveLanguage(languageCode);
                dismissDialog();
                LanguageFragment2.this.restartApp();
            }
        };
    }

    private void setLanguageMenuState() {

        viewModel.setMenuState(MenuCommand.LANGUAGE_TITLE);
    }

    private void saveLanguage(String languageCode) {
        viewModel.saveLanguage(languageCode);
    }

    private void restartApp() {
        viewModel.restartApp();
    }

    private void dismissDialog() {
        // Depends on showLanguageDialog having run; the field stays null until the first dialog is
        // shown.
        dialog.dismiss();
    }

    private void trackLanguageSelected(String languageCode) {
        viewModel.trackLanguageSelected(languageCode);
    }

    private void updateRadioSelection() {
        // The checked and focused option is taken from the presenter's current language, not from
        // the last click. The first option stands for English and the second for the other
        // language.
        if (viewModel.isEnglishLanguage()) {
            binding.firstOption.setChecked(true);
            binding.firstOption.requestFocus();
        } else {
            binding.secondOption.requestFocus();
            binding.secondOption.setChecked(true);
        }

    }

    private void setupFocusListeners() {
        binding.browseFrame.setOnFocusSearchListener(new BrowseFrameLayout.OnFocusSearchListener() {
            @Override
            public View onFocusSearch(View focused, int direction) {

                // Only up and down moves between the two options are redirected. Returning null
                // for any other case leaves the search to BrowseFrameLayout's default focus
                // handling.
                if (focused == binding.firstOption && direction == View.FOCUS_DOWN) {
                    return binding.secondOption;

                } else if (focused == binding.secondOption && direction == View.FOCUS_UP) {
                    return binding.firstOption;
                }


                return null;
            }
        });

        // The override only calls the superclass, so the behaviour is that of FocusScaleListener
        // built with 1.05f and 1.0f.
        binding.firstOption.setOnFocusChangeListener(new FocusScaleListener(1.05f, 1.0f) {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                super.onFocusChange(view, hasFocus);

            }
        });

        binding.secondOption.setOnFocusChangeListener(new FocusScaleListener(1.05f, 1.0f) {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                super.onFocusChange(view, hasFocus);
            }
        });
    }

    private DialogModel createDialogModel(String title, String cancelText, String confirmText, String languageCode) {
        // The message and the gradient colours always come from the same resources; only the
        // title, the button labels and the captured language code change from one dialog to the
        // next.
        return new DialogModel(
                title,
                getResources().getString(R.string.change_language_message),
                cancelText,
                confirmText,
                createDialogCallback(languageCode),
                getResources().getColor(R.color.language_gradient_start),
                getResources().getColor(R.color.language_gradient_end));
    }

    private void setupClickListeners() {
        binding.firstOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the language already in use does nothing. For example, with English
                // active, tapping the first option is ignored, while tapping the second option
                // opens the dialog for "es".
                if (!viewModel.isEnglishLanguage()) {
                    showLanguageDialog("en");
                }
            }
        });

        binding.secondOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.isEnglishLanguage()) {
                    showLanguageDialog("es");
                }
            }
        });

    }

    private void showLanguageDialog(String languageCode) {
        // Any code other than "en" gets the Spanish title; the click handlers only ever pass "en"
        // or "es".
        String title = (languageCode.equals("en")) ? getResources().getString(R.string.change_language_to_english) : getResources().getString(R.string.change_language_to_spanish);

        dialog = new ConfirmDialogFragment(
                createDialogModel(title,
                        getResources().getString(R.string.button_title_cancel),
                        getResources().getString(R.string.button_title_confirm_change),
                        languageCode));
        // Each call replaces the dialog field, so the callbacks always dismiss the latest dialog.
        // The string is the tag used in the fragment manager.
        dialog.show(getFragmentManager(),"language dialog key");
    }
}
