/*
 * Shows the confirmation screen for spending a credit on one video, which arrives as a parcel
 * under the "video" argument. onCreate unwraps the video, and onCreateView inflates a data-binding
 * layout with a fragment-scoped UseCreditViewModel, the video and the tablet flag. The view model
 * is bound once to the video and to the activity-scoped UseCreditRouter, which acts as its
 * callback. On TV devices the watch-now button takes focus. While resumed, the fragment also
 * listens on the event bus for authentication results.
 */
package com.cylara.commonui.ui.usecredit.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.squareup.otto.Subscribe;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.auth.AuthResult;
import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.mvvm.fragment.BaseFragment;
import com.cylara.commonui.usecredit.viewmodel.UseCreditRouter;
import com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.model.Video;
import com.cylara.logic.util.DeviceType;

import org.parceler.Parcels;

/**
 * THis class displays confirmation of using credit for watching a video
 */
public class CreditConfirmationFragment extends BaseFragment {

    /**
     * Stays null when no arguments were supplied; onCreateView reads its title, season and brand,
     * so it must be set by then.
     */
    public Video video;
    /**
     * Cached by getViewModel so bindVideo runs only once per fragment instance.
     */
    protected UseCreditViewModel creditViewModel;
    private Button watchNowButton;

    public CreditConfirmationFragment() {
        // Required empty public constructor
    }

    /**
     * Get the activity's view model as callback
     */
    private UseCreditCallback getActivityViewModel() {
        // Scoping to the activity returns the same router instance the hosting
        // UseCreditParentActivity created and gave itself to as delegate.
        return ViewModelProviders.of(getActivity()).get(UseCreditRouter.class);
    }

    /**
     * Get view model
     */
    private UseCreditViewModel getViewModel() {
        // Because binding happens only on first creation, video must already be unwrapped;
        // onCreate runs before onCreateView, which makes the first call.
        if (creditViewModel == null) {
            creditViewModel = ViewModelProviders.of(this).get(UseCreditViewModel.class);
            creditViewModel.bindVideo(video, getActivityViewModel());
        }
        return creditViewModel;
    }

    private void focusWatchNowButton() {
        // The null check covers a layout that has no view with this id.
        if (DeviceType.getInstance().isTvDevice() && watchNowButton != null) {
            watchNowButton.requestFocus();
        }
    }

    /**
     * This method should be called from onCreateView () method. Extracts all the sub components from the parent layout view.
     */
    private void bindViews(ViewDataBinding binding) {
        // Looked up from the binding root, so it may be null if the inflated layout lacks the
        // button.
        watchNowButton = binding.getRoot().findViewById(CommonUiViewIds.watch_now_button);
        focusWatchNowButton();
    }

    /**
     * Stores the video under the same "video" key that onCreate reads; arguments are kept when the
     * fragment is recreated.
     */
    public static CreditConfirmationFragment newInstance(Video video) {
        CreditConfirmationFragment creditConfirmationFragment = new CreditConfirmationFragment();
        Bundle args = new Bundle();
        args.putParcelable("video", Parcels.wrap(video));
        creditConfirmationFragment.setArguments(args);

        return creditConfirmationFragment;
    }

    /**
     * Handles authentication status messages posted on the event bus.
     */
    @Subscribe
    public void handleAuthenticationStatusMessage(AuthResult authResult) {
        // Only authenticated results set the auth type, but finishAuthentication runs for every
        // result.
        if (authResult.isAuthenticated()) {
            NBCAuthManager.getInstance().getAuthData().setAuthType("MVPD Login");

        }
        CloudPathManager.getInstance().getAuthManager().finishAuthentication();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            video = Parcels.unwrap(getArguments().getParcelable("video"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        final ViewDataBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_nbc_auth_credit_confirmation, container, false);
        binding.setVariable(BindingVariables.VIEW_MODEL, getViewModel());
        binding.setVariable(BindingVariables.VIDEO, video);
        binding.setVariable(BindingVariables.TABLET, DeviceType.getInstance().isTablet());
        // Runs after the variables are set so the button lookup sees the fully bound layout.
        bindViews(binding);
        MParticleAnalytics.trackPageLoad(getActivity(), "Credit Confirmation", "Auth Funnel", video.getShowTitle(), video.getIntSeasonNumber(), video.getBrand());

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, so the handler receives events only while the fragment is resumed.
        EventBusManager.unregisterBus(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusManager.registerBus(this);
    }

}
