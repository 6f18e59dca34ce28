/*
 * Runs the About settings screen and leaves its logic to AboutPresenter. On start it logs the page
 * view. On resume it collapses the side menu, sets the About title, starts listening for global
 * focus changes and focuses the first link; on pause it clears the title and stops listening.
 * Up-key moves between the four links are routed by hand through the browse frame.
 */
package com.cylara.nbctvapp.settings.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.commonui.mvvm.fragment.BaseDataBindingFragment;
import com.cylara.nbctvapp.databinding.RetryViewBinding;
import com.cylara.nbctvapp.adapters.state.Dismissible;
import com.cylara.nbctvapp.menu.MenuCommand;
import com.cylara.nbctvapp.settings.presenter.AboutPresenter;
import com.nbcu.tve.oxygentv.androidtv.R;

public class AboutFragment extends BaseDataBindingFragment<RetryViewBinding, AboutPresenter>
        implements ViewTreeObserver.OnGlobalFocusChangeListener, Dismissible {

    @Override
    protected Class<AboutPresenter> getViewModelClass() {
        return AboutPresenter.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onBind() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView so the focus routing is set on the views of the layout
        // just created.
        setupFocusSearch();
        return rootView;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // True while focus is anywhere inside this screen; false once focus has moved out, for
        // example onto the side menu, which is then expanded and focused.
        if (getView().hasFocus()) {
            viewModel.resumeTracking();
            setAboutMenuState();
        } else {
            viewModel.handleFocusLost();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.resetState();
        // Removes the listener added in onResume; the two calls must stay paired so registrations
        // don't pile up over repeated resume cycles.
        getView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.resumeTracking();
        setAboutMenuState();

        getView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        // Focus starts on the privacy link; because the listener is already registered, this focus
        // move, if it changes focus, also reaches onGlobalFocusChanged.
        binding.secondaryButton.requestFocus();
    }

    private void setAboutMenuState() {
        viewModel.setMenuState(MenuCommand.ABOUT_TITLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        trackScreenView();
    }

    private void setupFocusSearch() {
        binding.browseFrame.setOnFocusSearchListener(new BrowseFrameLayout.OnFocusSearchListener() {
            @Override
            public View onFocusSearch(View focused, int direction) {
                // Returning a view overrides the search, and null leaves it to BrowseFrameLayout's
                // normal focus search. Only FOCUS_UP is remapped: three presses from primaryButton
                // go to container, then retryButton, then secondaryButton.
                if (focused == binding.primaryButton && direction == View.FOCUS_UP) {
                    return binding.container;
                } else if (focused == binding.container && direction == View.FOCUS_UP) {
                    return binding.retryButton;
                } else if (focused == binding.retryButton && direction == View.FOCUS_UP) {
                    return binding.secondaryButton;
                }

                return null;
            }
        });
    }

    // Reports the About page load to analytics
    private void trackScreenView() {
        viewModel.trackAboutLink();
    }

}
