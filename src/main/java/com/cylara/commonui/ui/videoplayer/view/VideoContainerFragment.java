/*
 * Hosts the video player screen. It reads a Video from its arguments, inflates a data-bound layout
 * (a cast variant while casting is active) and binds its child views. When the player manager is
 * active, it attaches the shared player to the video frame and binds a VideoContainerViewModel.
 * The view model is created lazily and receives this fragment as its VideoContainerCallbacks, so
 * playback, control visibility and login requests come back here. Lifecycle methods register the
 * view model and an auth subscriber on the event bus, pause and resume the view model, and reload
 * the player when flagged or after a reported error.
 */
package com.cylara.commonui.ui.videoplayer.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;
import com.cylara.cloudpathwrapper.auth.AuthResult;
import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonDimens;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.activity.WebViewActivity;
import com.cylara.commonui.analytics.AuthUtils;
import com.cylara.commonui.analytics.AuthUtils2;
import com.cylara.commonui.analytics.FadeAnimationUtils;
import com.cylara.commonui.analytics.PlayServicesUtils;
import com.cylara.commonui.analytics.ViewUtils;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.commonui.mvvm.fragment.BaseFragment;
import com.cylara.commonui.fragments.CastControlDialogFragment;
import com.cylara.commonui.player.ActivityViewModel;
import com.cylara.commonui.player.VideoContainerViewModel;
import com.cylara.commonui.player.VideoPlayerViewModel;
import com.cylara.nbctvapp.ui.identity.fork.view.ForkParentActivity;
import com.cylara.commonui.widgets.Scrubber;
import com.cylara.commonui.widgets.trickplay.TrickPlayView;
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.cpc.core.R;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.managers.NavigationManager;
import com.cylara.logic.model.Video;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.util.DeviceInfo;
import com.cylara.logic.util.DeviceType;
import com.cylara.logic.util.ScreenUtils;
import com.squareup.otto.Subscribe;

import org.parceler.Parcels;

import app.network.error.ApiErrorInfo;

import java.util.ArrayList;

/**
 * Fragment containing all the video player components
 */
public class VideoContainerFragment extends BaseFragment implements VideoContainerCallbacks
{
    private ViewDataBinding binding;
    /**
     * Created lazily by getViewModel and null until then; hasViewModel, pausePlayback,
     * releasePlayer and onPause test the field directly so they do not create one.
     */
    protected VideoContainerViewModel viewModel;

    // auth
    private boolean isViewActive;
    /**
     * When true, onResume reloads the player through refreshPlayer in addition to the reset done
     * by resetPlayer.
     */
    private boolean resumeOnStart;

    // UI
    private Handler handler = new Handler();
    /**
     * Posted by scheduleHideControls. It re-checks state when it runs, so controls that are
     * already hidden, or a player that has stopped playing, are left alone.
     */
    private Runnable hideControlsRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (shouldHideControls())
                hideControls();
        }
    };

    // cast
    private MediaRouteButton mediaRouteButton;
    /**
     * Added in addCastStateListener and removed in onDestroy; it keeps the media route button's
     * visibility in step with whether any cast device is reported.
     */
    private CastStateListener castStateListener = new CastStateListener()
    {
        @Override
        public void onCastStateChanged(int newState)
        {
            // Every CastState other than NO_DEVICES_AVAILABLE (not connected, connecting,
            // connected) means a device exists, so the button stays visible.
            if (newState != CastState.NO_DEVICES_AVAILABLE)
            {
                // The listener is only added after mediaRouteButton was found in the cast
                // container, so the field is set by the time this runs.
                mediaRouteButton.setVisibility(View.VISIBLE);
            }
            else
            {
                mediaRouteButton.setVisibility(View.GONE);
            }
        }
    };

    // Cloudpath
    protected ViewGroup progressContainer;

    /**
     * Built once and cached, because the bus can only unregister in onStop the same instance that
     * onStart registered.
     */
    private Object messageSubscriber;

    /**
     * Set by readArguments in onCreate; stays null if the factory was given null or the argument
     * is missing.
     */
    protected Video video;

    /**
     * References to the UI components required to interact with library
     */
    protected FrameLayout videoFrame;
    /**
     * This and the other view fields are looked up by bindViews; any of them is null when the
     * inflated layout lacks that id.
     */
    protected View clickEventContainer;
    // This View holds the ChromeCast button.
    protected ViewGroup chromecastContainer;
    protected FrameLayout playerControls;
    protected FrameLayout controlsContainer;

    protected RelativeLayout bottomControls;
    /**
     * Unlike the other views, the info and end card containers are handed in by the host through
     * setContainers, not found in this layout.
     */
    private ViewGroup infoContainer;
    private ViewGroup endCardContainer;

    /**
     * Applied only when the view model is first created, so setPlaybackListener must run before
     * the first getViewModel call to have any effect.
     */
    protected VideoContainerViewModel.PlaybackListener playerListener;
    /**
     * Given to the view model as its busy state at creation only; the same ordering rule as
     * playerListener applies.
     */
    private ObservableBoolean observableFlag;

    /**
     * Wraps the video with Parceler so it can be stored as a Parcelable under the "video" key. A
     * null video is reported to Crashlytics as a non-fatal exception, but the fragment is still
     * built with a wrapped null.
     */
    public static VideoContainerFragment newInstance(Video video)
    {
        if (video == null) {
            Crashlytics.logException(new IllegalStateException("#VideoContainerFragment_newInstance(NAF-13389); video must not be null"));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("video", Parcels.wrap(video));

        VideoContainerFragment fragment = new VideoContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The containers are passed to the player in getControlViews; if this is never called, that
     * list holds two null entries.
     */
    public void setContainers(ViewGroup endCardContainer, ViewGroup infoContainer)
    {
        this.infoContainer = infoContainer;
        this.endCardContainer = endCardContainer;
    }

    /**
     * Leaves video null when there are no arguments or no "video" entry, which the playback,
     * progress and login paths must then cope with.
     */
    private void readArguments()
    {
        final Bundle arguments = getArguments();
        if (arguments != null)
        {
            final Parcelable parcelable = arguments.getParcelable("video");
            if (parcelable != null)
            {
                video = Parcels.unwrap(parcelable);
            }
        }
    }

    /**
     * Only devices that report cast support get a media route button here; onRefresh also sets it
     * up again on non-TV devices.
     */
    private void setupCast()
    {
        if (DeviceType.getInstance().isCastSupported())
        {
            setupMediaRouteButton();
        }
    }

    /**
     * Auto-hide applies only while playing and visible, so controls shown over a paused player
     * stay on screen.
     */
    private boolean shouldHideControls()
    {
        return getViewModel().getPlayerControls().isPlaying() && isControlsVisible();
    }

    /**
     * Runs from onViewCreated: playback starts right away when the player manager is active or the
     * view model has a start pending.
     */
    private void startPlaybackIfReady()
    {
        if (CloudPathManager.getInstance().isActive() || getViewModel().isPlaybackPending())
        {
            startPlayback();
        }
    }

    /**
     * Shows the media controls.
     */
    @Override
    public void showControls() {
        // The view model's visible flag turns true as the fade begins, whereas hideControls clears
        // it only after its fade ends. TV skips the system UI change.
        FadeAnimationUtils.fadeIn(controlsContainer, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                getViewModel().getPlayerControls().setVisible(true);
                if (!DeviceType.getInstance().isTv()) {
                    ScreenUtils.showSystemUi(getActivity());
                }
            }
        });
    }

    /**
     * Hides the controls after a delay.
     */
    @Override
    public void scheduleHideControls() {
        // Posting again without cancelling queues a second run of the same runnable;
        // toggleControls and resetHideTimer always cancel first.
        handler.postDelayed(hideControlsRunnable, 3000L);
    }

    @Override
    public void cancelHideControls() {
        // Passing null removes every pending callback and message on this handler, not just the
        // hide runnable. This class posts nothing else on it.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void saveProgress() {
        // Copies the shared player's current progress into the Video model; it does nothing when
        // there is no video.
        if (video != null)
        {
            video.setProgress(getPlayer().getProgress());
        }
    }

    @Override
    public void restartVideo() {
        // Hides the controls, clears the ended flag, seeks to 0 and then reuses startPlayback,
        // which resumes because the same video is still loaded, unless a token load is needed.
        setControlsEnabled(false);
        getViewModel().getPlayerControls().setEnded(false);
        getPlayer().seekTo(0);
        startPlayback();
    }

    // Cloudpath
    @Override
    public void startPlayback() {
        // With a player and a video, playback only starts when the player is interactive or the
        // device is a TV. Otherwise the video is neither loaded nor played, but the tail of the
        // method still runs.
        if (getPlayer() != null && video != null)
        {
            if (isPlayerInteractive() || DeviceType.getInstance().isTv())
            {
                NBCAuthData authData = NBCAuthManager.getInstance().getAuthData();

                // A used token, or a video the auth manager says needs its own sign-in, forces a
                // token load. The used flag is cleared first, so later starts go the normal way
                // unless it is set again.
                if (authData.isTokenUsed() || NBCAuthManager.requiresNBCAuth(video.getGuid()))
                {
                    authData.setTokenUsed(false);
                    getPlayer().loadWithToken(video, getControlViews());
                } else
                {
                    // A different video needs a fresh local load, which first ends any cast
                    // session. The same video already loaded just resumes.
                    if (!getPlayer().isLoaded(video))
                    {
                        if (CloudPathManager.getInstance().isCasting()) CloudPathManager.getInstance().stopCasting();
                        getPlayer().load(video, getControlViews());
                    } else {
                         getPlayer().play();
                    }
                }
            }
        }
        else if (getPlayer() != null) {
            // Reached when the player exists but video is null: it resumes whatever the player
            // holds.
            getPlayer().play();
        }
        // Runs in every case, even when nothing was started, so the loading indicator is always
        // cleared and controls are requested.
        getViewModel().getProgressData().setLoading(false);

        getViewModel().onControlsRequested();
    }

    @Override
    public ArrayList getControlViews() {
        // The order is fixed as click area, progress, controls, info, then end card. Entries can
        // be null when a view is missing from the layout or setContainers was not called.
        ArrayList<View> views = new ArrayList<>();
        views.add(clickEventContainer);
        views.add(progressContainer);
        views.add(controlsContainer);
        views.add(infoContainer);
        views.add(endCardContainer);
        return views;
    }

    @Override
    public boolean isVideoEnded() {
        // Returns false before the view model exists instead of creating one through getViewModel.
        return hasViewModel() && getViewModel().getPlayerControls().isEnded();
    }

    @Override
    protected void onRefresh() {
        // Rebuilds the media route button on non-TV devices that still have a context, then
        // restarts playback only once a view exists.
        super.onRefresh();
        if (getContext() != null && !DeviceType.getInstance().isTv()) {
            setupMediaRouteButton();
        }
        if (getView() != null) {
            startPlayback();
        }
    }

    /**
     * Phones in portrait, or phones without a WindowManager, keep their margins. Tablets push the
     * controls up by the navigation bar size when a bar is present (0 otherwise). Landscape phones
     * use the bar size as the controls' right margin and 13 as the bottom controls' right margin.
     * The argument order is left, top, right, bottom, as in onConfigurationChanged.
     */
    public void adjustControlsForNavigationBar() {
        if (playerControls != null) {
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            if (DeviceInfo.isPhone(getActivity()) && (wm == null || !ScreenUtils.isLandscape())) {
                return;
            }
            // hasSystemBar can only be true on tablets, and it is passed to getNavigationBarSize
            // to pick which size to report.
            boolean hasSystemBar = DeviceType.getInstance().isTablet() && ScreenUtils.hasNavigationBar(wm);
            final int offset = (int)ScreenUtils.getNavigationBarSize(getContext(), hasSystemBar);
            if (DeviceType.getInstance().isTablet()) {
                ViewUtils.setMargins(playerControls, -1223312312, -1223312312, -1223312312, ScreenUtils.hasNavigationBar(wm) ? offset : 0);
            }
            else {
                ViewUtils.setMargins(playerControls, -1223312312, -1223312312, offset, -1223312312);
                ViewUtils.setMargins(bottomControls, -1223312312, -1223312312, 13, -1223312312);
            }
        }
    }

    public Object getMessageSubscriber() {
        if (messageSubscriber == null)
        {
            messageSubscriber = new Object()
            {
                @Subscribe
                public void handleAuthenticationStatusMessage(AuthResult message)
                {
                    Log.i("Notification", "handleAuthenticationStatusMessage");
                    if (message.isAuthenticated())
                    {
                        // Only TV builds finish sign-in here, by recording the auth data and then
                        // asking the auth handler to fetch resources; other devices ignore the
                        // message.
                        if (DeviceType.getInstance().isTv())
                        {

                            AuthUtils.onAuthSuccess(getActivity().getApplicationContext(), message.getAuthData());
                            CloudPathManager.getInstance().getAuthHandler().fetchResources();
                        }
                    }
                }

                @Subscribe
                public void handleNBCAuthenticationStatusMessage(ApiErrorInfo error)
                {
                    Log.i("Notification", "handleNBCAuthenticationStatusMessage");
                    // CONVERSION marks the user as converted, and AUTHENTICATION refreshes the
                    // auth state (TV only). Null errors and other types are ignored.
                    if (error != null && error.getType() == ApiErrorInfo.ErrorType.CONVERSION) {
                        handleUserConversion();
                    } else if (error != null && error.getType() == ApiErrorInfo.ErrorType.AUTHENTICATION) {
                        handleNBCAuthentication();
                    }
                }
            };
        }
        return messageSubscriber;
    }

    // Cloudpath

    private Class getLoginActivityClass()
    {
        return NavigationManager.getInstance().getClassProvider().getLoginActivityClass();
    }

    private int getLayoutId()
    {
        // Chosen once, at view creation; a cast session that starts later does not switch the
        // layout.
        if (isChromecastActive())
        {
            return LayoutIds.fragment_video_player_chromecast;
        }
        return LayoutIds.fragment_video_player;
    }

    @Override
    public void openChromecastControls(Video video)
    {
        // Hands the video to ChromecastControlsActivity under the same "video" key and finishes
        // this activity, so Back does not return to the local player.
        final Intent intent = new Intent(getActivity().getApplicationContext(), ChromecastControlsActivity.class);
        intent.putExtra("video", Parcels.wrap(video));
        startActivity(intent);
        getActivity().finish();
    }

    protected ActivityViewModel getActivityViewModel()
    {
        // Scoped to the activity, so every fragment of the hosting screen gets the same
        // VideoPlayerViewModel instance.
        return ViewModelProviders.of(getActivity()).get(VideoPlayerViewModel.class);
    }

    public CloudpathVideoPlayer getPlayer()
    {
        // The player is a single instance owned by the manager, not by this fragment; it can
        // return null, which startPlayback and resetPlayer check for.
        return CloudPathManager.getInstance().getPlayer();
    }

    /**
     * The first call builds the view model and configures it with the current callbacks, activity
     * view model, video, listener and busy flag. Later calls return the same instance without
     * reapplying these, so values set afterwards are not seen, except the video, which
     * onActivityCreated sets again.
     */
    public VideoContainerViewModel getViewModel()
    {
        if (viewModel == null)
        {
            viewModel = ViewModelProviders.of(this).get(VideoContainerViewModel.class);
            viewModel.setupPlayer(getCallbacks(), getActivityViewModel(), video);
            viewModel.setListener(playerListener);
            viewModel.setBusyState(observableFlag);
        }
        return viewModel;
    }

    public void initPlayer()
    {
        attachPlayer();
    }

    public boolean hasViewModel()
    {
        return viewModel != null;
    }

    /**
     * Only tablets inflate a progress view here; other devices show nothing through this call.
     */
    public void showProgressView()
    {
        if (DeviceType.getInstance().isTablet())
        {
            inflateProgressView();
        }
    }

    /**
     * Subclasses can return false to keep the view model running through onPause; the base class
     * always pauses it.
     */
    protected boolean shouldPauseViewModel() { return true; }

    /**
     * Requires an active view and an active player manager. The shared player is told which
     * container holds the cast button. The button found there then takes its visibility from
     * current cast availability, gets a dialog factory that opens CastControlDialogFragment for a
     * connected route, and starts following cast state changes.
     */
    private void setupMediaRouteButton()
    {
        if (isViewActive && CloudPathManager.getInstance().isActive())
        {
            CloudPathManager.getInstance().getPlayer().setCastButtonContainer(chromecastContainer);

            mediaRouteButton = chromecastContainer.findViewById(R.id.media_route_button);

            if (mediaRouteButton != null)
            {
                mediaRouteButton.setVisibility(CloudPathManager.getInstance().getPlayer().isCastAvailable() ? View.VISIBLE : View.GONE);

                MediaRouteButton mediaRouteButton = chromecastContainer.findViewById(R.id.media_route_button);
                mediaRouteButton.setDialogFactory(new MediaRouteDialogFactory() {
                    @NonNull
                    @Override
                    public MediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
                        return new CastControlDialogFragment();
                    }
                });

                // start listening for cast state changes to handle media route button visibility
                addCastStateListener();
            }
        }
    }

    /**
     * No listener is added when ChromecastData returns no CastContext for this activity.
     */
    private void addCastStateListener()
    {
        final CastContext context = ChromecastData.getInstance().castContext(getActivity());
        if (context != null)
        {
            context.addCastStateListener(castStateListener);
        }
    }

    /**
     * Only TV builds track the sign-in and refresh the auth state; on other devices an
     * authentication error does nothing here.
     */
    private void handleNBCAuthentication()
    {
        if (DeviceType.getInstance().isTv())
        {
            AuthUtils.trackSignInEvent(getActivity().getApplicationContext());
            NBCAuthManager.getInstance().refreshAuthState();
        }
    }

    /**
     * Stores the converted flag under the "User Converted" preference and reports the conversion
     * to analytics with the current auth data.
     */
    private void handleUserConversion()
    {
        AppPreferences.getPreferences().edit().putBoolean("User Converted", true).apply();
        MParticleAnalytics.trackUserConversion(getActivity().getApplicationContext(), NBCAuthManager.getInstance().getAuthData());
    }

    /**
     * Any cast session is stopped before the video view is bound, so the shared player renders
     * into this fragment's frame instead of a remote device.
     */
    private void attachPlayer()
    {
        if (CloudPathManager.getInstance().isCasting())
            CloudPathManager.getInstance().stopCasting();
        // update player reference
        CloudPathManager.getInstance().getPlayer().setVideoView(videoFrame);
    }

    private boolean isChromecastActive()
    {
        return CloudPathManager.getInstance().getPlayer().isChromecastActive();
    }

    private void removeCastStateListener()
    {
        final CastContext context = ChromecastData.getInstance().castContext(getActivity());
        if (context != null)
        {
            context.removeCastStateListener(castStateListener);
        }
    }

    /**
     * Clears the old content, then inflates the progress layout that matches the cast state, bound
     * to the view model's progress data. It fills the container, is centred, and has its titles
     * refreshed before the pending bindings are run.
     */
    private void inflateProgressView()
    {
        if (progressContainer != null)
        {
            progressContainer.removeAllViews();

            LayoutInflater inflater = LayoutInflater.from(getContext());
            ViewDataBinding progressBinding;
            if (isChromecastActive())
            {
                progressBinding = DataBindingUtil.inflate(inflater, LayoutIds.view_video_progress_chromecast, progressContainer, true);
            }
            else
            {
                progressBinding = DataBindingUtil.inflate(inflater, LayoutIds.view_video_progress, progressContainer, true);
            }
            progressBinding.setVariable(BindingVariables.progressData, getViewModel().getProgressData());
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            params.gravity = Gravity.CENTER;
            progressBinding.getRoot().setLayoutParams(params);
            getViewModel().updateProgressTitles();
            progressBinding.executePendingBindings();
        }
    }

    /**
     * Runs from onResume, and only with an active manager and an interactive player: it resets the
     * shared player if there is one, then reloads through the view model.
     */
    private void resetPlayer()
    {
        if (CloudPathManager.getInstance().isActive() && isPlayerInteractive())
        {
            if (getPlayer() != null)
            {
                getPlayer().reset();
            }
            getViewModel().reloadPlayer();
        }
    }

    @Override
    public boolean isPlayerInteractive()
    {
        // Defers to a VideoPlayerHost activity unless this is the cast controls screen; any other
        // host, including the cast controls screen, counts as interactive.
        if (isNotCastControls() && getActivity() instanceof VideoPlayerHost)
        {
            return ((VideoPlayerHost) getActivity()).isPlayerInteractive();
        }
        return true;
    }

    @Override
    public void showLiveAccessDeniedDialog()
    {
        // The dialog cannot be cancelled by Back or by an outside touch, so the user must choose:
        // yes starts the login flow, and no finishes the activity. On TV, yes takes focus so a
        // remote can act on it.
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_live_access_deny_popup);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Button yesDialogButton = dialog.findViewById(CommonUiViewIds.dialog_yes_button);
        yesDialogButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                requestLogin();
                dialog.dismiss();
            }
        });

        if (DeviceType.getInstance().isTv()) yesDialogButton.requestFocus();
        Button noDialogButton = dialog.findViewById(CommonUiViewIds.dialog_no_button);
        noDialogButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getActivity().finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void openHelpPage()
    {
        CloudPathManager.getInstance().getAuthHandler().openHelp(getContext(), WebViewActivity.class);
    }

    @Override
    public boolean isNotCastControls()
    {
        // Only the cast controls screen counts as cast controls; every other host returns true.
        return !(getActivity() instanceof ChromecastControlsActivity);
    }

    @Override
    public void navigateBack()
    {
        // Only VideoPlayerActivity hosts forward the call to Back; other hosts ignore it.
        if (getActivity() instanceof VideoPlayerActivity)
        {
            getActivity().onBackPressed();
        }
    }

    /**
     * Hides the media controls.
     */
    @Override
    public void hideControls()
    {
        // The system UI is hidden as the fade starts, while the view model's visible flag is
        // cleared only when the fade ends.
        FadeAnimationUtils.fadeOut(controlsContainer, new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                if (!DeviceType.getInstance().isTv())
                {
                    ScreenUtils.hideSystemUi(getActivity());
                }
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                getViewModel().getPlayerControls().setVisible(false);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // isViewActive gates setupMediaRouteButton. The video is applied here on every activity
        // creation, including to a view model that already existed.
        super.onActivityCreated(savedInstanceState);
        isViewActive = true;
        getViewModel().setVideo(video);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // After a rotation or size change, the view model is notified, the navigation bar margins
        // are recomputed, and the end card image and its container are resized from dimension
        // resources that can differ per configuration. Layouts without these views skip the
        // resize.
        super.onConfigurationChanged(newConfig);

        getViewModel().onConfigurationChanged();

        adjustControlsForNavigationBar();

        // update end card size
        final View view = getView();
        final ImageView videoImage = view.findViewById(CommonUiViewIds.image);
        final FrameLayout imageContainer = view.findViewById(CommonUiViewIds.imageContainer);

        if (videoImage != null && imageContainer != null)
        {
            videoImage.getLayoutParams().width = getResources().getDimensionPixelSize(CommonDimens.end_card_image_width);
            videoImage.getLayoutParams().height = getResources().getDimensionPixelSize(CommonDimens.end_card_image_height);

            ViewUtils.setMargins(imageContainer, getResources().getDimensionPixelSize(CommonDimens.end_card_image_margin_left), 0, 0, getResources().getDimensionPixelSize(CommonDimens.end_card_image_margin_bottom));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read here, so video is set before the view and view model are created. On
        // non-TV devices, the activity's volume keys then control the music stream.
        super.onCreate(savedInstanceState);
        readArguments();
        if (!DeviceType.getInstance().isTv()) {
            // volume keys control the media stream
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public void onDestroy()
    {
        // Removal is skipped on TV, on Amazon devices and where Play Services is unavailable,
        // matching the devices where no cast context is expected.
        if (!DeviceType.getInstance().isTv() && !DeviceType.getInstance().isAmazon() && PlayServicesUtils.isAvailable(getActivity()))
        {
            removeCastStateListener();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Cleared here so setupMediaRouteButton does nothing while this fragment has no view.
        isViewActive = false;
    }

    @Override
    public void onPause()
    {
        // The view model leaves the event bus even when shouldPauseViewModel skips pausing. The
        // null check avoids creating a view model just to unregister it.
        super.onPause();
        Log.d("alexaMessage", "videoContainerFragment onPause");

        if (shouldPauseViewModel())
        {
            getViewModel().onPause();
        }

        if (viewModel != null) EventBusManager.unregisterBus(viewModel);

    }

    @Override
    public void onResume()
    {
        // Order: resume the view model, reset and reload the player, run the fragment's own
        // resume, reload again when flagged or after a reported error, and last register the view
        // model on the bus, which onPause undoes.
        Log.d("alexaMessage", "videoContainerFragment onResume");

        getViewModel().onResume();

        resetPlayer();

        super.onResume();

        // retry player if necessary
        if (resumeOnStart || getViewModel().errorReported)
        {
            refreshPlayer();
        }

        EventBusManager.registerBus(getViewModel());
    }

    @Override
    public void onStart()
    {
        // Paired with onStop; both use the cached subscriber, so registration and removal act on
        // the same object.
        super.onStart();
        EventBusManager.registerBus(getMessageSubscriber());
        Log.d("alexaMessage", "videoContainerFragment onStart");
    }

    @Override
    public void onStop()
    {
        super.onStop();
        Log.d("alexaMessage", "videoContainerFragment onStop");
        EventBusManager.unregisterBus(getMessageSubscriber());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        // Cast setup and the first playback attempt wait until the view and its bound child views
        // exist.
        super.onViewCreated(view, savedInstanceState);
        setupCast();
        startPlaybackIfReady();
    }

    @Override
    public void requestLogin()
    {

        // Needs a non-null video. After the login request is logged, videos that need the auth
        // manager's own sign-in go to the identity fork screen, and all others go to the provider
        // login.
        AuthUtils2.onLoginRequested(video);

        if (NBCAuthManager.requiresNBCAuth(video.getGuid()))
        {
            openIdentityFork(video);
        }
        else
        {
            openMvpdLogin(video);
        }
    }

    @Override
    public void pausePlayback()
    {
        // Only clears the view model's playing flag and does not call the player. It does nothing
        // if no view model exists yet.
        if (viewModel != null)
        {
            getViewModel().getPlayerControls().setIsPlaying(false);
        }
    }

    @Override
    public void refreshPlayer() {
        getViewModel().reloadPlayer();
    }

    @Override
    public boolean isControlsVisible() {
        // Reads the container's actual view visibility, not the view model flag; a missing
        // container counts as hidden.
        return controlsContainer != null && controlsContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void toggleControls() {
        // Any pending hide is cancelled first. Showing schedules a new 3000 ms hide, while hiding
        // schedules nothing.
        cancelHideControls();
        if (ViewUtils.isHidden(controlsContainer)) {
            showControls();
            scheduleHideControls();
        } else {
            hideControls();
        }
    }

    @Override
    public void resetHideTimer() {
        // Restarts the 3000 ms countdown, for example after a key press while the controls are
        // visible.
        cancelHideControls();
        scheduleHideControls();
    }

    public void setPlaybackListener(VideoContainerViewModel.PlaybackListener playerListener)
    {
        this.playerListener = playerListener;
    }

    @Override
    public void openWebPage(String url)
    {
        // The page address travels to WebViewActivity as the "url" extra.
        final Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    public void openMvpdLogin(Video video)
    {
        // Records the start of authentication, then passes the login activity class, the
        // "videoAuthentication" tag and the video to the auth handler's login flow.
        MParticleAnalytics.trackAuthStart("MVPD Login");
        CloudPathManager.getInstance().getAuthHandler().startLogin(getActivity(), getLoginActivityClass(), "videoAuthentication", video);
    }

    @Override
    public void releasePlayer()
    {
        if (viewModel != null)
        {
            viewModel.release();
        }
    }

    public void openIdentityFork(Video video)
    {
        // The video is handed to ForkParentActivity under the "video" key after the start of
        // authentication is recorded for analytics.
        Intent identityForkIntent = new Intent(getContext(), ForkParentActivity.class);
        identityForkIntent.putExtra("video", Parcels.wrap(video));
        MParticleAnalytics.trackAuthStart("VOD Asset");
        startActivity(identityForkIntent);
    }

    @Override
    public void focusPlayButton(boolean activate)
    {
        // Does nothing unless activate is true and a view exists; the play toggle may be absent
        // from some layouts.
        if (activate && getView() != null)
        {
            ToggleButton toggle = getView().findViewById(CommonUiViewIds.togglePlay);
            if (toggle != null)
            {
                toggle.requestFocus();
            }
        }
    }

    private View createView(LayoutInflater inflater, ViewGroup container)
    {
        // Views must be bound before initPlayer, because attachPlayer gives videoFrame to the
        // player. Without an active manager, the view model is neither bound nor created here.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        bindViews((ViewGroup) binding.getRoot());
        if (CloudPathManager.getInstance().isActive())
        {
            binding.setVariable(BindingVariables.viewModel, getViewModel());
            initPlayer();
        }
        adjustControlsForNavigationBar();
        return binding.getRoot();
    }

    protected void bindViews(ViewGroup root)
    {
        videoFrame = root.findViewById(CommonUiViewIds.videoView);
        clickEventContainer = root.findViewById(CommonUiViewIds.videoPlayerClickEventContainer);
        chromecastContainer = root.findViewById(CommonUiViewIds.chromeCast);
        playerControls = root.findViewById(CommonUiViewIds.video_player_controls);
        controlsContainer = root.findViewById(CommonUiViewIds.containerVideoPlayerControls);
        bottomControls = root.findViewById(CommonUiViewIds.bottom_controls);
        progressContainer = root.findViewById(CommonUiViewIds.video_progress_container);

        // Every inflated layout must contain the seek bar, since the scrubber is linked to the
        // trick play view without a null check.
        final TrickPlayView trickPlayView = root.findViewById(CommonUiViewIds.trick_play_view);
        final Scrubber scrubber = root.findViewById(CommonUiViewIds.seekBar);
        scrubber.setTrickPlayView(trickPlayView);
    }

    /**
     * Must be called before the first getViewModel call; the flag is only applied when the view
     * model is created.
     */
    public void setObservableFlag(ObservableBoolean observableFlag){
        this.observableFlag = observableFlag;
    }

    /**
     * Same as setObservableFlag: the flag the controls' visibility is mirrored into.
     */
    public void bindControlsVisible(ObservableBoolean controlsVisible) {
        setObservableFlag(controlsVisible);
    }

    /**
     * Key handling of the player: while the controls are hidden, a key press other than Back shows
     * them and is consumed; otherwise it restarts the hide timer and is left to the screen.
     */
    public KeyHandler getKeyHandler() {
        return (keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (!isControlsVisible()) {
                showControls();
                return true;
            }
            resetHideTimer();
            return false;
        };
    }

    /**
     * Handles a key press; true when consumed.
     */
    public interface KeyHandler {
        boolean handleKeyDown(int keyCode, KeyEvent event);
    }

    @Override
    public void setControlsEnabled(boolean reset)
    {
        // Sets the view model's controls-visible flag to the given value; restartVideo passes
        // false.
        getViewModel().getPlayerControls().setVisible(reset);
    }

    private VideoContainerCallbacks getCallbacks() {
        // The fragment itself serves as the callbacks, so the view model calls straight back into
        // this instance.
        return this;
    }

}
