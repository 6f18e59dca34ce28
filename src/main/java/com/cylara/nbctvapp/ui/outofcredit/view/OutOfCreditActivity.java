/*
 * Shows a two-button panel bound to a view model, and acts as that view model's view so it can
 * start sign-in or close the screen. Post-create setup hands any video from the launch intent to
 * the view model, binds the layout, and sets up up/down focus between the buttons. Each start logs
 * a page-load analytics event with the video's show title, season and brand. Each resume refreshes
 * the auth-dependent visibility and cross-fades the panels. When the launched sign-in flow
 * returns, its result code is passed on to this screen's caller and the screen finishes.
 */
package com.cylara.nbctvapp.ui.outofcredit.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.ViewModelProviders;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.activity.ToolBarActivity;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.logic.managers.NavigationManager;
import com.cylara.logic.model.Video;
import com.cylara.logic.util.DeviceType;
import com.cylara.nbctvapp.databinding.ButtonPanelBinding;
import com.cylara.nbctvapp.outofcredit.viewmodel.OutOfCreditViewModel;
import com.cylara.nbctvapp.utils.CrossFadeUtils;
import com.nbcu.tve.oxygentv.androidtv.R;

import org.parceler.Parcels;

public class OutOfCreditActivity extends ToolBarActivity implements OutOfCreditView {

    /**
     * {@link com.cylara.nbctvapp.outofcredit.viewmodel} which this view should bind
     */
    private OutOfCreditViewModel viewModel;

    /**
     * The binding this view uses to bind to the {@link com.cylara.nbctvapp.outofcredit.viewmodel}
     */
    private ButtonPanelBinding binding;

    /**
     * Lazily fetches the view model from the activity's provider and registers this activity as
     * its view once per activity instance, so the view link exists before any method uses it.
     */
    private OutOfCreditViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(OutOfCreditViewModel.class);
            viewModel.setOutOfCreditView(this);
        }
        return viewModel;
    }

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_out_of_credit);
        binding.setViewModel(getViewModel());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_out_of_credit;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes whatever result code the sign-in flow returned, for any request code, to this
        // screen's caller before finishing.
        setResult(resultCode);
        closeScreen();
    }

    /**
     * Lets the user move focus up and down between the two buttons, keeping the last focused one otherwise.
     */
    private void setupFocusSearch() {
        // The secondary button gets focus first, matching the listener's starting target.
        binding.secondaryButton.requestFocus();

        binding.browseFrame.setOnFocusSearchListener(new BrowseFrameLayout.OnFocusSearchListener() {
            // Kept across calls and changed only on down from the secondary button or up from the
            // primary one; any other direction returns the target already held, so pressing right
            // on the secondary button normally leaves focus there.
            View lastFocused = binding.secondaryButton;

            @Override
            public View onFocusSearch(View focused, int direction) {
                if (focused == binding.secondaryButton) {
                    if (direction == View.FOCUS_DOWN) {
                        lastFocused = binding.primaryButton;
                    }
                } else if (focused == binding.primaryButton) {
                    if (direction == View.FOCUS_UP) {
                        lastFocused = binding.secondaryButton;
                    }
                }
                return lastFocused;
            }
        });
    }

    /**
     * Updates the auth-dependent visibility and cross-fades the panels when eligible.
     */
    private void refreshAuthState() {
        getViewModel().setOutOfCreditVisible(CrossFadeUtils.canSwapToAuth());
        CrossFadeUtils.crossFadeIfAuthEligible(binding.container, binding.divider);
    }

    private void readVideoExtra() {

        // The video is optional: with no extra, or one that unwraps to null, setVideo is not
        // called.
        Parcelable videoParcelable = getIntent().getParcelableExtra("video");
        if (videoParcelable != null) {
            Video video = Parcels.unwrap(videoParcelable);
            if (video != null) {
                getViewModel().setVideo(video);
            }
        }
    }

    @Override
    protected void onPostCreateSetup(Bundle saveInstances) {
        super.onPostCreateSetup(saveInstances);
        // Runs before initBinding so the view model already holds the video when the layout is
        // bound to it.
        readVideoExtra();
        initBinding();
        setupFocusSearch();
    }

    @Override
    public void onStart() {
        super.onStart();
        trackScreenView();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAuthState();
    }

    private void trackScreenView() {
        MParticleAnalytics.trackPageLoad(this,
                "No Credits Left",
                "Auth Funnel",
                getViewModel().getVideo().getShowTitle(),
                getViewModel().getVideo().getIntSeasonNumber(),
                getViewModel().getVideo().getBrand());
    }

    @Override
    public void startAuthentication() {
        // Fire TV devices open the main authentication screen and other devices open the
        // provider-first screen, each with its own flow name string.
        if (DeviceType.getInstance().isFireTv()) {
            CloudPathManager.getInstance().getAuthManager()
                    .launchAuthentication(this, (NavigationManager.getInstance().getClassProvider().getMainAuthenticationActivity()), "mainAuthentication");
        } else {
            CloudPathManager.getInstance().getAuthManager().launchAuthentication(this, NavigationManager.getInstance().getClassProvider().getMvpdFirstActivity(), "mvpdFirst");
        }
    }

    @Override
    public void closeScreen() {
        finish();
    }
}
