/*
 * Shows a data-bound end card after playback with a draining countdown bar, sliding tiles, an info
 * button and, on non-TV devices, a cast button. The view model is created lazily by getViewModel.
 * It receives this fragment as its contract, the stored EndCardItem and the activity's
 * VideoPlayerViewModel. setState therefore has to run before that first call, because a later
 * state is never passed on. onCreateView binds the view model and then runs initViews. Pause,
 * resume and configuration changes are forwarded to the view model, and onDestroyView closes the
 * end card and removes the cast listener.
 */
package com.cylara.commonui.endcard;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.AnimRes;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.activity.WebViewActivity;
import com.cylara.commonui.databinding.PlayerBinding;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;
import com.cylara.commonui.mvvm.fragment.BaseFragment;
import com.cylara.commonui.fragments.CastControlDialogFragment;
import com.cylara.commonui.player.ActivityViewModel;
import com.cylara.commonui.player.VideoPlayerViewModel;
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.cpc.core.R;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.managers.NavigationManager;
import com.cylara.logic.util.DeviceType;

public class EndCardFragment extends BaseFragment implements EndCardContract {

    protected PlayerBinding binding;

    /**
     * Countdown length in milliseconds: the timer value is cast to int and then multiplied, so 5
     * gives 5000. It is static, so it is read once when the class loads.
     */
    protected static final int progressDuration = (int) LaunchDarklyManager2.getEndCardTimer() *1000;
    /**
     * Static and shared by every instance; each startAnimations call replaces it with a new
     * animator.
     */
    protected static ObjectAnimator progressAnimator;
    protected ProgressBar progressBar;
    protected ImageView infoButton;

    private MediaRouteButton castButton;
    protected ViewGroup container;

    protected VideoEndCardViewModel viewModel;

    /**
     * Passed to the view model only when getViewModel first creates it.
     */
    private EndCardItem state;

    /**
     * Shows the button unless no cast devices are available. It dereferences castButton, so it is
     * registered only after that field is found to be non-null.
     */
    private CastStateListener castStateListener = new CastStateListener() {
        @Override
        public void onCastStateChanged(int newState) {
            if (newState != CastState.NO_DEVICES_AVAILABLE) {
                castButton.setVisibility(View.VISIBLE);
            } else {
                castButton.setVisibility(View.GONE);
            }
        }
    };

    private void registerCastListener() {
        // If no CastContext is returned, no listener is added, so cast-state changes never update
        // the button.
        CastContext context = ChromecastData.getInstance().castContext(getContext());
        if (context != null) {
            context.addCastStateListener(castStateListener);
        }
    }

    @SuppressLint("CutPasteId")
    private void setupCastButton() {
        // On TV devices, or before CloudPath is ready, castButton stays null and no listener is
        // registered.
        if(CloudPathManager.getInstance().isReady() && isNotTvDevice()) {
            CloudPathManager.getInstance().getCloudPath().prepareCastButton(container);
            castButton = container.findViewById(R.id.media_route_button);
            if (castButton != null) {
                // Initial visibility comes from CloudPath; later changes come from
                // castStateListener.
                castButton.setVisibility(CloudPathManager.getInstance().getCloudPath().isCastAvailable() ? View.VISIBLE : View.GONE);
                ((MediaRouteButton) container.findViewById(R.id.media_route_button)).setDialogFactory(new MediaRouteDialogFactory() {
                    @NonNull
                    @Override
                    public MediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
                        return new CastControlDialogFragment();
                    }
                });
                registerCastListener();
            }
        }
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private boolean isNotTvDevice() {
        return !DeviceType.getInstance().isTvDevice();
    }

    private void setupInfoButton() {
        // On TV devices the info button gets no click listener.
        if(isNotTvDevice()) {
            infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CloudPathManager.getInstance().getAuthManager().openActivity(getContext(), WebViewActivity.class);
                }
            });
        }
    }

    public static EndCardFragment newInstance() {
        return new EndCardFragment();
    }

    @Override
    protected void onLoadContent() {
        super.onLoadContent();
    }

    protected EndCardItem getState() {
        return state;
    }

    protected ActivityViewModel getActivityViewModel() {
        return ViewModelProviders.of(getActivity()).get(VideoPlayerViewModel.class);
    }

    public VideoEndCardViewModel getViewModel() {
        // The first call builds the fragment-scoped view model and initializes it; later calls
        // return the cached field. The null check makes initialize run once per fragment instance.
        if(viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(VideoEndCardViewModel.class);
            viewModel.initialize(getContract(),getState(),getActivityViewModel());
        }
        return viewModel;
    }

    protected void startAnimations() {
        // Animates progress linearly from progressDuration down to 0 over progressDuration ms;
        // with 5000 it drops about one unit per millisecond.
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", progressDuration, 0);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setDuration(progressDuration);
        progressAnimator.start();

        Animation slideUpAnimation = AnimationUtils.loadAnimation(getContext(), AnimRes.bottum_up_end_card);
        Animation slideUpAnimationAlt = AnimationUtils.loadAnimation(getContext(), AnimRes.bottum_up_end_card_alt);
        // The two tiles use different slide-up animations.
        binding.endCard.primaryTile.startAnimation(slideUpAnimation);
        binding.endCard.secondaryTile.startAnimation(slideUpAnimationAlt);
    }

    protected void initViews() {
        // bindViews must come first because it assigns progressBar, container and infoButton,
        // which the later steps use.
        bindViews();
        startAnimations();
        setupInfoButton();
        setupCastButton();
    }

    protected void bindViews() {

        // If binding is null, those fields stay null.
        if(binding != null) {
            // Tells the view model whether the screen is landscape; onConfigurationChanged repeats
            // this on rotation.
            getViewModel().setVisible2(isLandscape());

            progressBar = binding.endCard.countdownProgress;
            container = binding.tileInfo.castContainer;
            infoButton = binding.tileInfo.infoButton;
        }
    }

    protected boolean hasViewModel() {
        return (viewModel != null);
    }

    @Override
    public boolean isActiveAndVisible() {
        // All three must hold; a fragment that is added but hidden returns false.
        return (isAdded() && isVisible() && getUserVisibleHint());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The guard stops a configuration change from creating the view model.
        if(hasViewModel()) {
            getViewModel().setVisible2(isLandscape());
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.end_card_fragment, container, false);
        binding.setViewModel(getViewModel());
        // Set only here; onConfigurationChanged updates the view model but not this binding
        // variable.
        binding.setControlsVisible(isLandscape());
        initViews();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The end card is closed only if the fragment is still added and visible and a view model
        // exists.
        if(isActiveAndVisible() && hasViewModel()) {
            getViewModel().closeEndCard();
        }
        // Mirrors the registration condition, since the listener is added only when castButton was
        // found.
        if (castButton != null) {
            CastContext castContext = ChromecastData.getInstance().castContext(getContext());
            if (castContext != null) {
                castContext.removeCastStateListener(castStateListener);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(hasViewModel()) {
            getViewModel().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike onPause, there is no guard here, so this creates the view model if none exists
        // yet.
        getViewModel().onResume();
    }

    @Override
    protected void onSetup(Bundle savedInstanceState) {
        super.onSetup(savedInstanceState);
    }

    /**
     * These three callbacks do nothing here; subclasses can override them.
     */
    @Override
    public void onVideoEnd() {
    }

    @Override
    public void onCountdownDone() {
    }

    @Override
    public void onReplayClicked() {
    }

    @Override
    public void setState(EndCardItem data) {
        // This has an effect only before the first getViewModel call, which copies the state into
        // the view model.
        this.state = data;
    }

    @Override
    public void openAliasActivity(String alias) {
        // Targets whatever class the NavigationManager's provider returns and carries the alias
        // under "urlAlias". setFlags sets CLEAR_TOP, and addFlags then adds REORDER_TO_FRONT.
        Intent intent = new Intent(getContext(), NavigationManager.getInstance().getClassProvider().getAliasActivityClass());
        intent.putExtra("urlAlias", alias);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        getContext().startActivity(intent);
    }

    protected EndCardContract getContract() {
        // Subclasses can override this to give the view model a different contract than this
        // fragment.
        return this;
    }
}
