/*
 * Shows the confirmation step for spending a credit on one video. newInstance stores the video in
 * the arguments under "video". onCreateView inflates the layout and binds the view model, the
 * inherited `video` field and the tablet flag. It then caches the continue button and the two
 * cross-fade views, and logs a page load. getActivityViewModel creates the fragment-scoped
 * UseCreditViewModel on its first call and binds it to the video and to the router shared through
 * the activity. Each onResume sets the loading flag, runs the Fire TV cross-fade and moves TV
 * focus to the continue button.
 */
package com.cylara.nbctvapp.ui.usecredit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.usecredit.viewmodel.UseCreditRouter;
import com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel;
import com.cylara.commonui.ui.usecredit.view.CreditConfirmationFragment;
import com.cylara.commonui.ui.usecredit.view.UseCreditCallback;
import com.cylara.logic.model.Video;
import com.cylara.logic.util.DeviceType;
import com.cylara.nbctvapp.databinding.VideoActionsBinding;
import com.cylara.nbctvapp.utils.CrossFadeUtils;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

import org.parceler.Parcels;

public class UseCreditConfirmationFragment extends CreditConfirmationFragment {

    private Button continueButton;
    private UseCreditViewModel creditViewModel2;
    private View fadeOutView, fadeInView;

    /**
     * The router comes from the activity's ViewModel store, so every fragment of the same activity
     * gets one shared instance, handed out here as a UseCreditCallback.
     */
    private UseCreditCallback getViewModel() {
        return ViewModelProviders.of(getActivity()).get(UseCreditRouter.class);
    }

    /* On TV devices, move focus to the continue button */
    private void focusWatchNowButton() {
        // continueButton stays null until onCreateView has run bindViews, so focus is only
        // requested once the view exists.
        if (DeviceType.getInstance().isTvDevice() && continueButton != null) {
            continueButton.requestFocus();
        }
    }

    private void showCreditViews() {
        // canSwapToAuth must be read before the cross-fade. crossFadeIfAuthEligible records the
        // signed-in success as shown, and after that canSwapToAuth returns false.
        getActivityViewModel().setLoading(CrossFadeUtils.canSwapToAuth());
        CrossFadeUtils.crossFadeIfAuthEligible(fadeInView, fadeOutView);
    }

    /**
     * secondaryButton is the button focused on TV. divider fades out and container fades in during
     * the auth cross-fade.
     */
    private void bindViews(VideoActionsBinding actionsBinding) {
        continueButton = actionsBinding.secondaryButton;
        fadeOutView = actionsBinding.divider;
        fadeInView = actionsBinding.container;
    }

    public static UseCreditConfirmationFragment newInstance(Video video) {
        UseCreditConfirmationFragment fragment = new UseCreditConfirmationFragment();
        Bundle args = new Bundle();
        // Parcels.wrap turns the Video into a Parcelable so the Bundle can hold it.
        args.putParcelable("video", Parcels.wrap(video));
        fragment.setArguments(args);
        return fragment;
    }

    public UseCreditViewModel getActivityViewModel() {
        // The view model is created and bound only once per fragment instance. onCreateView calls
        // this first, so `video` must already be set by then.
        if (creditViewModel2 == null) {
            creditViewModel2 = ViewModelProviders.of(this).get(UseCreditViewModel.class);
            creditViewModel2.bindVideo(video, getViewModel());
        }
        return creditViewModel2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        VideoActionsBinding actionsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_nbc_auth_credit_confirmation, container, false);
        actionsBinding.setVariable(BR.viewModel, getActivityViewModel());
        actionsBinding.setVariable(BR.video, video);
        actionsBinding.setVariable(BR.isTablet, DeviceType.getInstance().isTablet());

        bindViews(actionsBinding);

        // This runs on every view creation, so returning to this fragment from the back stack logs
        // the page load again.
        MParticleAnalytics.trackPageLoad(getActivity(), "Credit Confirmation", "Auth Funnel", video.getShowTitle(),
                video.getIntSeasonNumber(), video.getBrand());

        return actionsBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cross-fade runs before the focus request, so focus lands on the button while the
        // views are swapping.
        showCreditViews();
        focusWatchNowButton();
    }
}
