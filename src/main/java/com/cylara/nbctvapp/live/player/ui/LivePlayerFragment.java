/*
 * Hosts the live TV player screen on a leanback layout: it binds a video surface, a playback
 * controls bar and a slide-up program guide sheet to LivePlayerViewModel2, and turns remote key
 * presses, guide selections and player events into view-model and player calls. On a normal resume
 * it waits for CloudPathManager to be ready, asks the view model whether access needs login, and
 * then either starts playback or keeps a full-height guide while the video still needs
 * authorization. Player events arrive on an Rx stream that drives control visibility and also
 * feeds a subject whose 3-second debounce fades the controls out. A channel id waiting for a retry
 * is kept in pendingContentId and consumed either by a retry with that id or by the
 * network-not-included screen once guide data arrives. The suppressNextResume and pendingAuthRetry
 * flags carry state from one pause/resume pair to the next.
 */
package com.cylara.nbctvapp.live.player.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;

import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;
import com.cylara.commonui.events.BooleanConfig;
import com.cylara.commonui.mvvm.fragment.BaseDataBindingFragment;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils;
import com.cylara.commonui.components.ui.player.live.helper.ControlsVisibilityHandler;
import com.cylara.commonui.components.ui.player.live.helper.LiveGuideEvent;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEvent;
import com.cylara.commonui.components.ui.player.live.helper.VideoPlaybackAuthzHelper;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.data.model.api.bff.GuideSection;
import com.cylara.data.model.api.bff.GuideStreamItem;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.model.ErrorState;
import com.cylara.logic.model.Video;
import com.cylara.logic.util.DelayedRunner;
import com.cylara.nbctvapp.databinding.LivePlayerFragmentBinding;
import com.cylara.nbctvapp.liveplayer.viewmodel.LivePlayerViewModel2;
import com.nbcu.tve.oxygentv.androidtv.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class LivePlayerFragment extends BaseDataBindingFragment<LivePlayerFragmentBinding, LivePlayerViewModel2> implements ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * Receives a copy of every non-null player event from onBind; startControlsFadeTimer debounces
     * it to decide when the controls have been idle long enough to fade.
     */
    private PublishSubject<LivePlayerEvent> playerEventSubject = PublishSubject.create();
    /**
     * Set by playVideo just before the fragment leaves for the network-not-included screen, so the
     * next onResume returns early and skips the channel update, authorization check, fade timer
     * and focus listener registration; it is cleared on that resume.
     */
    private boolean suppressNextResume;
    /**
     * Set when authorization is started for a pending channel in observeAuthorizationState, so the
     * following onResume retries with pendingContentId instead of only reloading the current
     * channel.
     */
    private boolean pendingAuthRetry;
    /**
     * Channel id waiting to be played; null means nothing is pending. It is consumed and cleared
     * by resumePendingContent or handlePendingChannel.
     */
    private String pendingContentId;
    /**
     * Row position of the last guide item reported by the guide navigator, or -1 when that item
     * had no data; onGlobalFocusChanged compares it against row 3.
     */
    private int currentRowIndex = -1;
    private ControlsVisibilityHandler controlsVisibilityHandler;

    /**
     * Runs whenever the subtitle on/off property changes: it applies the new state to the player's
     * closed captions, posts it on the event bus as a BooleanConfig and stores it as the captions
     * preference. It is added in startPlayback and removed in onPause.
     */
    private Observable.OnPropertyChangedCallback authKillListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            boolean authKillState = viewModel.getLivePlayerData().getSubtitleOnState().get();
            getPlayerController().setClosedCaptionEnabled(authKillState);
            EventBusManager.getBus().post(new BooleanConfig(authKillState));
            viewModel.saveCaptionsPreference(authKillState);
        }
    };

    /**
     * Wires the play/pause button, the controls container and the shared live player data into one
     * handler; it must run before any observer or event that calls controlsVisibilityHandler,
     * which is why onCreateView calls it first.
     */
    private void setupControlsHandler() {
        ControlsVisibilityHandler.ControlsVisibilityHandlerBuilder builder = ControlsVisibilityHandler.builder();
        builder.playPauseToggle(binding.playerControls.playPauseButton);
        builder.containerVideoPlayerControls(binding.playerControls.controlsContainer);
        builder.videoPlayerControls(binding.playerControls.controlsContainer);
        builder.livePlayerData(viewModel.getLivePlayerData());
        controlsVisibilityHandler = builder.build();
    }

    private boolean isLocked() {
        return viewModel.getControlsLocked().get();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_player_fragment;
    }

    @Override
    protected Class<LivePlayerViewModel2> getViewModelClass() {
        return LivePlayerViewModel2.class;
    }

    /**
     * Returns a new raw, empty list that loadStream passes as the second argument of
     * authorizeAndPlayLegacy.
     */
    public ArrayList createEmptyList() {
        return new ArrayList();
    }

    @Override
    protected void onBind() {
        // Each event is first forwarded to playerEventSubject, so every event, including
        // FADE_OUT_CONTROLS itself, restarts the fade debounce before the switch acts on it.
        getDisposables().add(viewModel.getLivePlayerEvents().getEvents()
                .subscribe(new Consumer<LivePlayerEvent>() {
                    @Override
                    public void accept(LivePlayerEvent event) {
                        if (event == null) return;
                        playerEventSubject.onNext(event);
                        switch (event) {
                            case FADE_OUT_CONTROLS:
                                controlsVisibilityHandler.hideControls();
                                break;
                            case FADE_IN_CONTROLS:
                                controlsVisibilityHandler.showControls();
                                break;
                            // PLAY hides any error overlay, reapplies the stored caption choice
                            // and shows the controls, then shares the focus step with PAUSE.
                            case PLAY:
                                viewModel.getObservableState().setVisible(false);
                                getPlayerController().setClosedCaptionEnabled(viewModel.shouldShowCaptions());
                                controlsVisibilityHandler.showControls();
                                // falls through to also focus the controls
                            case PAUSE:
                                controlsVisibilityHandler.setFocus(true);
                                break;
                            case REQUEST_AUTHENTICATION:
                                handleAuthRequest();
                                break;
                            case NETWORK_ERROR:
                                showPlayerError(ErrorState.ErrorType.ConnectionFailed);
                                break;
                            case NOT_AVAILABLE:
                                showPlayerError(ErrorState.ErrorType.NotAvailable);
                                break;
                            // The not-authorized message is shown only when the auth manager
                            // reports an authorized session; otherwise the event is dropped with
                            // no overlay.
                            case NOT_AUTHORIZED:
                                if (CloudPathManager.getInstance().getAuthManager().isAuthorized()) showPlayerError(ErrorState.ErrorType.NotAuthorized);
                                break;
                            case META_DATA_NOT_AVAILABLE:
                                showPlayerError(ErrorState.ErrorType.MetaDataNotAvailable);
                                break;
                            case CONNECTION_FAILED:
                                showPlayerError(ErrorState.ErrorType.ConnectionFailed);
                                break;
                                default:
                                    break;
                        }
                    }
                }));
    }

    /**
     * Returns true when the press was used here: with locked controls it only fades them out; with
     * the guide sheet open it either closes the guide (playback allowed) or stops and releases the
     * player (full-screen guide without playback). Otherwise it asks the view model to go back and
     * returns false.
     */
    public boolean handleBackPress() {
        if (viewModel.getControlsLocked().get()) {
            viewModel.getLivePlayerEvents().publish(LivePlayerEvent.FADE_OUT_CONTROLS);
            return true;
        }

        if (isGuideSheetVisible()) {
            if (isPlaybackAllowed()) {
                viewModel.onGuideClosed();
            } else {
                viewModel.stopAndReleasePlayer();
            }
            return true;
        }
        viewModel.goBack();
        return false;
    }

    /**
     * After 3000 ms with no new player event, publishes FADE_OUT_CONTROLS unless the last event
     * already was that fade. For example PLAY at 0 s and PAUSE at 1 s give one fade at 4 s; that
     * fade event re-enters the subject, and its own debounce ends without publishing again, which
     * stops the loop.
     */
    private void startControlsFadeTimer() {
        getDisposables().add(
            playerEventSubject.debounce(3000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LivePlayerEvent>() {
                    @Override
                    public void accept(LivePlayerEvent livePlayerEvent) throws Exception {
                        if (livePlayerEvent != LivePlayerEvent.FADE_OUT_CONTROLS)
                            viewModel.getLivePlayerEvents().publish(LivePlayerEvent.FADE_OUT_CONTROLS);
                    }
                })
        );
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Observers are registered after the base class has created the view and binding, since
        // each of them reads binding views or the view lifecycle owner.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupControlsHandler();
        observeKeyEvents();
        observeStreamSelection();
        observeGuideEvents();
        observeRetry();
        observeSelectedRow();
        setupFocusSearchListeners();
        return view;

    }

    /**
     * Whenever guide data changes and a row is selected, the table is scrolled back to the first
     * column and then to that row; -1 means no selection and leaves the scroll position as it is.
     */
    private void observeSelectedRow() {
        viewModel.getGuideLiveData().observe(getViewLifecycleOwner(), new Observer<GuideSection>() {
            @Override
            public void onChanged(GuideSection guideSection) {
                if (viewModel.getGuideEvents().getSelectedRowPosition() != -1) {
                    binding.guideTable.scrollToColumnPosition(0);
                    binding.guideTable.scrollToRowPosition(viewModel.getGuideEvents().getSelectedRowPosition());
                }
            }
        });
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (getView().hasFocus()) {
            if (!isRowListVisible()) {
                if (currentRowIndex == 3) {
                    viewModel.collapseMenu();
                }
            }
        }
    }

    private void setupFocusSearchListeners() {
        // From the channel list, DOWN collapses the menu and returns null so the default focus
        // search continues, while RIGHT returns the list itself so focus stays on it.
        getBinding().rootFrame.setOnFocusSearchListener(new androidx.leanback.widget.BrowseFrameLayout.OnFocusSearchListener() {
            @Override
            public View onFocusSearch(View focused, int direction) {
                if (focused == binding.channelList && direction == View.FOCUS_DOWN) {
                    viewModel.collapseMenu();
                    return null;
                } else if (focused == binding.channelList && direction == View.FOCUS_RIGHT) {
                    return focused;
                }

                return null;
            }
        });

        // For a guide cell inside a CellRecyclerView, LEFT and DOWN keep focus on the cell; UP
        // first resets that row's vertical scroll tracking and then lets the default search pick
        // the target.
        getBinding().guideFrame.setOnFocusSearchListener(new androidx.leanback.widget.BrowseFrameLayout.OnFocusSearchListener() {
            @Override
            public View onFocusSearch(View focused, int direction) {
                if (focused.getParent() instanceof CellRecyclerView && direction == View.FOCUS_LEFT) {
                    return focused;
                } else if (focused.getParent() instanceof CellRecyclerView && direction == View.FOCUS_DOWN) {
                    return focused;
                } else if (focused.getParent() instanceof CellRecyclerView && direction == View.FOCUS_UP) {
                    ((CellRecyclerView) focused.getParent()).clearScrolledY();
                    return null;
                }

                return null;
            }
        });


    }

    @Override
    public void onPause() {
        viewModel.handleCastState();
        viewModel.getLivePlayerData().getSubtitleOnState().removeOnPropertyChangedCallback(authKillListener);
        allowScreenSleep();
        super.onPause();
        getView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onResume() {
        // Runs in a fixed order: restore after a failed authorization, show loading, keep the
        // screen on, and only then test suppressNextResume, so the early return still leaves
        // loading and the screen flag set.
        super.onResume();
        viewModel.getAnalytics().trackPlayerClose();
        restoreAuthPlayback();
        viewModel.getLivePlayerData().setLoading(true);
        keepScreenOn();
        if (suppressNextResume) {
            suppressNextResume = false;
            return;
        }
        // A pending authorization retry replays the remembered channel before the channel id is
        // refreshed and access is checked again.
        if (pendingAuthRetry) {
            pendingAuthRetry = false;
            resumePendingContent();
        }
        viewModel.updateChannelId();
        waitForAuthReady();
        startControlsFadeTimer();
        getView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    /**
     * Access is checked at once when CloudPathManager is ready; otherwise the fragment observes
     * the ready state with itself as lifecycle owner and checks each time it reports true.
     */
    private void waitForAuthReady() {
        if (CloudPathManager.getInstance().isReady()) {
            observeAuthorizationState();
        } else {
            CloudPathManager.getInstance().getReadyState().observe(this, ready -> {
                if (ready) {
                    observeAuthorizationState();
                }
            });
        }
    }

    /**
     * True when the helper says the video needs no authorization, or when the auth-kill flag set
     * from the access check is on; false means the guide stays full height with no player.
     */
    private boolean isPlaybackAllowed() {
        return !isAuthorizedForVideo() || isAuthKillActive();
    }

    private boolean isAuthKillActive() {
        return viewModel.getLivePlayerData().getVideo().isAuthKillEnabled();
    }

    /**
     * Runs only after a failed authorization: the flag is reset and the current channel id becomes
     * pending, so a later resumePendingContent or handlePendingChannel can act on it.
     */
    private void restoreAuthPlayback() {
        if (viewModel.getLivePlayerData().getAuthorizationFailedState().get()) {
            viewModel.getLivePlayerData().setAuthorizationFailed(false);
            pendingContentId = viewModel.getChannelId();
            // Reloads when the channel's network is not included or when the video needs authorization. Otherwise
            // only the pending id is remembered.
            if (isNetworkNotIncluded(viewModel.getChannelId()) || isAuthorizedForVideo()) {
                // Reloads the channel held in the live player data, which may differ from the view
                // model's id that was just saved as pending.
                viewModel.setChannelId(viewModel.getLivePlayerData().getChannelId());
                viewModel.onRetry();
            }
        }
    }

    /**
     * For a channel outside the package while auth kill is off, keeps the channel id as pending
     * and retries with the live player data's channel instead; in every other case nothing
     * changes.
     */
    private void playPendingIfAllowed() {
        String contentId = viewModel.getChannelId();
        if (isNetworkNotIncluded(contentId) && !isAuthKillActive()) {
            pendingContentId = contentId;
            viewModel.setChannelId(viewModel.getLivePlayerData().getChannelId());
            viewModel.onRetry();
        }
    }

    /**
     * Both screen flag helpers act only while the fragment has an activity and CloudPathManager is
     * ready, so no window flag is touched before the player exists.
     */
    private void keepScreenOn() {
        if (getActivity() != null) {
            if (CloudPathManager.getInstance().isReady())
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void allowScreenSleep() {
        if (getActivity() != null) {
            if (CloudPathManager.getInstance().isReady())
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private CloudpathVideoPlayer getPlayerController() {
        return CloudPathManager.getInstance().getCloudPath();
    }

    /**
     * Returns true only for keys this method fully handles: play/pause always, DPAD_DOWN when it
     * fades in controls, DPAD_UP when it closes the guide. BACK returns false but marks the key
     * handled itself when the back press was used and the player is ready. Every key, handled or
     * not, restarts the controls auto-hide timer.
     */
    public boolean handleKeyEvent(int keyCode) {
        boolean consumed = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (handleBackPress()) {
                    if (CloudPathManager.getInstance().isReady()) {
                        viewModel.getKeyDownEvent().markHandled();
                    }
                }
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                // With controls unlocked, no guide and no error overlay, the press shows the
                // controls and toggles play; in any other state it still toggles play and moves
                // focus onto the controls.
                if (!isLocked() && !isGuideSheetVisible() && !viewModel.observableState.isVisible()) {
                    viewModel.fadeInControls();
                    viewModel.togglePlaying();
                } else {
                    viewModel.togglePlaying();
                    controlsVisibilityHandler.setFocus(true);
                }
                consumed = true;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (!isLocked() && !isGuideSheetVisible() && !viewModel.observableState.isVisible()) {
                    viewModel.fadeInControls();
                    consumed = true;
                } else if (viewModel.observableState.isVisible()) {
                    viewModel.observableState.setVisible(false);
                    viewModel.onGuideClosed();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                // UP closes the guide only when no guide or error overlay is shown and the
                // controls are either unlocked or the controls bar holds focus.
                if (!isGuideSheetVisible() && !viewModel.observableState.isVisible() && (!isLocked() || binding.playerControls.controlsBar.hasFocus())) {
                    viewModel.onGuideClosed();
                    consumed = true;
                }
                break;
        }
        controlsVisibilityHandler.restartAutoHide();
        return consumed;
    }

    private boolean isAuthorizedForVideo() {
        return VideoPlaybackAuthzHelper.needsAuthorization(viewModel.getLivePlayerData().getVideo(), getContext());
    }

    private boolean isRowListVisible() {
        return binding.channelList.getVisibility() == View.VISIBLE;
    }

    private boolean isGuideSheetVisible() {
        return binding.guideSheet.getVisibility() == View.VISIBLE;
    }

    /**
     * A content id counts as not included only when it is not accessible in the user's package and
     * the not-in-package messaging feature flag is on; with the flag off this is always false.
     */
    private boolean isNetworkNotIncluded(String contentId) {
        return !OutOfPackageUtils.isAccessible(contentId) && LaunchDarklyManager2.isNotInPackageMessagingEnabled();
    }

    /**
     * Despite its name, this opens the network-not-included screen for the video with the given
     * overlay image and then exits the player, marking the next resume to be skipped.
     */
    private void playVideo(Video video, String overlayImgUrl) {
        viewModel.getRouter().showNetworkNotIncluded(video, overlayImgUrl);
        suppressNextResume = true;
        viewModel.onExitPlayer();
    }

    /* Attaches the player view and starts authorization and playback of the current video */
    private void loadStream() {
        scheduleVideoStart();
        attachPlayerView();
        getPlayerController().authorizeAndPlayLegacy(viewModel.getLivePlayerData().getVideo(), createEmptyList());
    }

    /* Defers the video subscription check */
    private void scheduleVideoStart() {
        DelayedRunner.runOnMain(() -> viewModel.collapseMenu());
    }

    /* Switches playback to the channel of the guide selection */
    private void tuneToChannel(GuideProgramItem selection, boolean isLoginNeeded) {
        // The guide row position indexes directly into the guide's stream list, so it must be
        // within that list's bounds; handleGuideSelection has already ensured the guide data is
        // present.
        int rowIndex = selection.getData().getRowPosition();
        GuideStreamItem item = viewModel.getGuideLiveData().getValue().getGuideData().getStreams().get(rowIndex);
        String chId = item.getData().getChannelId();

        // A channel whose network is not included and that needs no login opens the
        // network-not-included screen, and this screen closes.
        if (!isLoginNeeded && isNetworkNotIncluded(item.getData().getResourceId())) {
            playVideo(viewModel.getLivePlayerData().getVideo(), item.getData().getWhiteBrandLogo() == null ? null : item.getData().getWhiteBrandLogo().getImageUrl());
            return;
        }

        // Kept before the channel id changes so analytics can record the switch from the old
        // channel to the new one.
        String previousContentId = viewModel.getChannelId();

        // Playback is stopped and the controls hidden before the new channel id is set and
        // retried, so the old stream does not show under the new channel's loading state.
        getPlayerController().stopPlayback();
        controlsVisibilityHandler.hideControls();
        viewModel.getLivePlayerData().setLoading(true);
        viewModel.getObservableState().setVisible(false);
        viewModel.setChannelId(chId);
        viewModel.onRetry();
        viewModel.getLivePlayerData().getVideo().setBrand(item.getData().getBrandDisplayTitle());
        viewModel.getLivePlayerData().setBrandLogo(item.getData().getWhiteBrandLogo() == null ? null : item.getData().getWhiteBrandLogo().getImageUrl());
        viewModel.refreshChannel();
        // The auth-kill flag must be set from this selection's login result before playOrAuthorize
        // reads it to choose between playing and authorizing.
        setAuthKill(isLoginNeeded);
        playOrAuthorize();
        viewModel.getAnalytics().trackProgramStart(previousContentId, viewModel.getChannelId(), selection, viewModel.getLivePlayerData().isSubtitleEnabled());
    }

    /**
     * With auth kill on, the guide closes and the stream loads at once; otherwise a video needing
     * authorization starts the authorization flow with the guide left as it is, and any other
     * video closes the guide and loads.
     */
    private void playOrAuthorize() {
        if (isAuthKillActive()) {
            if (isGuideSheetVisible()) {
                hideGuideSheet();
            }
            loadStream();
            return;
        }
        if (isAuthorizedForVideo()) {
            checkAuthorization();
        } else {
            if (isGuideSheetVisible()) {
                hideGuideSheet();
            }
            loadStream();
        }
    }

    private void setAuthKill(boolean isLoginNeeded) {
        viewModel.getLivePlayerData().getVideo().setAuthKillEnabled(isLoginNeeded);
    }

    /**
     * Without playback the guide frame fills the screen and the channel list is removed; with
     * playback the sheet height and channel list are restored only if the list was gone, so
     * repeated calls in the allowed state do not reset the layout.
     */
    private void updateGuideLayout(boolean isPlaybackAllowed) {
        if (!isPlaybackAllowed) {
            ViewGroup.LayoutParams params = binding.guideFrame.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.guideFrame.setLayoutParams(params);
            binding.channelList.setVisibility(View.GONE);
        } else if (binding.channelList.getVisibility() == View.GONE) {
            ViewGroup.LayoutParams params = binding.guideFrame.getLayoutParams();
            params.height = (int) (getResources().getDimension(R.dimen.live_guide_sheet_height));
            binding.guideFrame.setLayoutParams(params);
            binding.channelList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the outcome of the access check: layout first, then either hide the guide once laid
     * out or report a guide view and focus the channel list. With playback allowed it replays a
     * pending channel and starts playback; for example, after a failed authorization it goes
     * through playPendingIfAllowed, otherwise through resumePendingContent.
     */
    private void applyAuthorizationResult() {
        boolean isPlaybackAllowed = isPlaybackAllowed();
        updateGuideLayout(isPlaybackAllowed);
        if (viewModel.shouldHideGuide() && isPlaybackAllowed) {
            hideGuideOnLayout();
        } else {
            viewModel.getAnalytics().trackGuideView(viewModel.getChannelId());
            focusRowList();
        }
        if (isPlaybackAllowed) {
            if (viewModel.getLivePlayerData().getAuthorizationFailedState().get()) {
                viewModel.getLivePlayerData().setAuthorizationFailed(false);
                playPendingIfAllowed();
            } else {
                resumePendingContent();
            }
            startPlayback();
        } else {
            // Without playback the page is still loaded, so the full-screen guide has its schedule.
            resumePendingContent();
        }
    }

    /**
     * Guide show/hide events are ignored while playback is not allowed, so the full-screen guide
     * cannot be dismissed or animated.
     */
    private void handleGuideEvent(LiveGuideEvent event) {
        if (event == null)
            return;
        if (!isPlaybackAllowed())
            return;
        switch (event) {
            case SHOW:
                viewModel.fadeOutControls();
                showGuideSheet();
                break;
            case HIDE:
                viewModel.fadeInControls();
                hideGuideSheet();
                break;
        }
    }

    /**
     * Starts the helper's authorization flow for the current video; the returned boolean is used
     * only by handleAuthRequest.
     */
    private boolean checkAuthorization() {
        return VideoPlaybackAuthzHelper.startAuthorization(this, viewModel.getLivePlayerData().getVideo());
    }

    private void handleAuthRequest() {
        // With location permission, playback starts at once when allowed; when not allowed,
        // authorization is started and playback starts only if that call returned false.
        if (VideoPlaybackAuthzHelper.hasLocationPermission(getContext())) {
            boolean isPlaybackAllowed = isPlaybackAllowed();
            if (!isPlaybackAllowed ? !checkAuthorization() : isPlaybackAllowed) {
                startPlayback();
            }
        } else {
            // Authenticate
            VideoPlaybackAuthzHelper.requestLocationPermission(getActivity(), null);
        }
    }


    private void attachPlayerView() {
        getPlayerController().setPlayerView(binding.playerContainer);
    }

    /**
     * Does nothing until the player controller exists and CloudPathManager is ready; otherwise it
     * tells the view model, loads the stream and starts listening for subtitle changes.
     */
    private void startPlayback() {
        if (getPlayerController() != null && CloudPathManager.getInstance().isReady()) {
            viewModel.startPlayback();
            loadStream();
            viewModel.getLivePlayerData().getSubtitleOnState().addOnPropertyChangedCallback(authKillListener);
        }
    }

    private void showGuideSheet() {
        // Returning early when already visible stops a second slide from moving the sheet up by
        // another full height.
        if (binding.guideSheet.getVisibility() == View.VISIBLE) {
            return;
        }
        binding.guideSheet.setVisibility(View.VISIBLE);
        // The sheet slides up by its own measured height over 300 ms; the menu collapses as the
        // slide starts and the channel list takes focus when it ends.
        binding.guideSheet.animate().yBy(-binding.guideSheet.getMeasuredHeight()).setDuration(300)
            .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    viewModel.collapseMenu();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.channelList.requestFocus();
                }
            }).start();
        binding.guideOverlay.setVisibility(View.VISIBLE);
        binding.guideOverlay.setAlpha(1f);
        viewModel.getAnalytics().trackGuideView(viewModel.getChannelId());
    }

    private void hideGuideSheet() {
        // Returning early when already gone stops the sheet from being pushed below its resting
        // place a second time.
        if (binding.guideSheet.getVisibility() == View.GONE) {
            return;
        }
        binding.guideSheet.animate().yBy(binding.guideSheet.getMeasuredHeight()).setDuration(300)
            .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Focus moves to the play/pause button before the sheet is hidden, so focus
                    // does not remain inside a view that becomes GONE.
                    binding.playerControls.playPauseButton.requestFocus();
                    binding.guideSheet.setVisibility(View.GONE);
                }
            }).start();
        binding.guideOverlay.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.guideOverlay.setVisibility(View.GONE);
            }
        }).start();
        viewModel.collapseMenu();
        viewModel.getAnalytics().trackPlayerView(viewModel.getChannelId());
    }

    /**
     * Defers hiding until the sheet's next layout pass so the slide uses its laid-out height
     * rather than the zero of an unmeasured view; the listener removes itself so it fires once.
     */
    private void hideGuideOnLayout() {
        binding.guideSheet.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                binding.guideSheet.removeOnLayoutChangeListener(this);
                hideGuideSheet();
            }
        });
    }

    private void focusRowList() {
        if (binding.channelList.getVisibility() == View.VISIBLE) {
            binding.channelList.requestFocus();
        }
    }

    /**
     * When guide data arrives, a pending channel outside the package that differs from the live
     * player data's channel opens the network-not-included screen with that channel's logo. The
     * pending id is cleared in every case, even when nothing was opened.
     */
    private void handlePendingChannel() {
        if (pendingContentId != null) {
            String oldChannelId = viewModel.getLivePlayerData().getChannelId();
            boolean notIncluded = isNetworkNotIncluded(pendingContentId);
            if (notIncluded && !pendingContentId.equalsIgnoreCase(oldChannelId)) {
                playVideo(viewModel.getLivePlayerData().getVideo(), viewModel.getLogoUrl(pendingContentId));
            }
        }
        pendingContentId = null;
    }

    /**
     * Retries with the pending channel when there is one, clearing it afterwards; with no pending
     * channel it retries the current one.
     */
    private void resumePendingContent() {
        if (pendingContentId == null) {
            viewModel.onRetry();
        } else {
            viewModel.setChannelId(pendingContentId);
            viewModel.onRetry();
            pendingContentId = null;
        }
    }

    private void handleGuideSelection(GuideProgramItem selection) {
        // Selections without data, or arriving before any guide data, are dropped; so are programs
        // that are not currently airing.
        if (selection == null || selection.getData() == null || viewModel.getGuideLiveData().getValue() == null) {
            return;
        }
        if (!selection.getData().isOnNow()) { // skip, if selection is not on now
            return;
        }

        int rowIndex = selection.getData().getRowPosition();
        GuideStreamItem item = viewModel.getGuideLiveData().getValue().getGuideData().getStreams().get(rowIndex);
        String channelId = item.getData().getChannelId();

        // The access check runs on the computation scheduler and its result comes back on the main
        // thread, where tuneToChannel touches views; the emitted value is whether login is needed.
        getDisposables().add(viewModel.isChannelAccessible(channelId)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isLoginNeeded) {
                    tuneToChannel(selection, isLoginNeeded);
                }
            }));
    }

    /**
     * Returns the item's row position, or -1 when the item has no data.
     */
    private int getRowPosition(GuideProgramItem item) {
        if (item.getData() != null) {
            return item.getData().getRowPosition();
        }
        return -1;
    }

    /**
     * A null result is taken as no login needed. With no login needed and a channel pending, a
     * video that still needs authorization starts the flow and defers the rest to the next resume
     * through pendingAuthRetry; every other case applies the result at once.
     */
    private void observeAuthorizationState() {
        getDisposables().add(viewModel.checkAccess()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean analyticsData) {
                    boolean isLoginNeeded = (analyticsData == null) ? false : analyticsData.booleanValue();
                    setAuthKill(isLoginNeeded);

                    if (!isLoginNeeded && pendingContentId != null) {
                        if (isAuthorizedForVideo()) {
                            checkAuthorization();
                            pendingAuthRetry = true;
                        } else {
                            applyAuthorizationResult();
                        }
                    } else {
                        applyAuthorizationResult();
                    }
                }
            }));
    }

    /**
     * Each retry click on the error overlay reloads the current stream directly, without a new
     * access check.
     */
    private void observeRetry() {
        viewModel.getObservableState().getOnRetryClickLiveData().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                loadStream();
            }
        });
    }

    private void observeGuideEvents() {
        viewModel.getGuideEvents().getVisibilityEvents().observe(getViewLifecycleOwner(), new Observer<LiveGuideEvent>() {
            @Override
            public void onChanged(@Nullable LiveGuideEvent liveGuideEvent) {
                handleGuideEvent(liveGuideEvent);
            }
        });

        viewModel.getGuideEvents().getSelectedRow().observe(getViewLifecycleOwner(),
            new Observer<GuideProgramItem>() {
                @Override
                public void onChanged(@Nullable GuideProgramItem selection) {
                    handleGuideSelection(selection);
                }
            });

        // Tracks the row of the latest guide item reported by the navigator for the focus-change
        // check in onGlobalFocusChanged.
        viewModel.getGuideNavigator().getBffResponse().observe(getViewLifecycleOwner(),
            new Observer<GuideProgramItem>() {
                @Override
                public void onChanged(@Nullable GuideProgramItem item) {
                    currentRowIndex = getRowPosition(item);
                }
            });
    }

    private void observeKeyEvents() {
        viewModel.getKeyDownEvent().getKeyPressed().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer == null) {
                    return;
                }
                // Only keys that handleKeyEvent reports as consumed are marked handled here; BACK
                // is marked inside handleKeyEvent instead.
                if (handleKeyEvent(integer.intValue())) {
                    viewModel.getKeyDownEvent().markHandled();
                }
            }
        });
    }

    /**
     * Every non-null guide update gives a pending channel its chance to open the
     * network-not-included screen, since the logo lookup for it depends on guide data.
     */
    private void observeStreamSelection() {
        viewModel.getGuideLiveData().observe(getViewLifecycleOwner(), new Observer<GuideSection>() {
            @Override
            public void onChanged(@Nullable GuideSection analyticsData) {
                if (analyticsData != null) {
                    handlePendingChannel();
                }
            }
        });
    }

    private void showPlayerError(ErrorState.ErrorType type) {
        showErrorDialog(type, null, null);
    }

    /**
     * Picks a title and body for the error type; only ConnectionFailed makes the retry button
     * visible, and a type with no case keeps empty strings. A non-empty title or body already
     * stored in the live player data replaces the chosen text, and the stored message is cleared
     * after the overlay is shown.
     */
    private void showErrorDialog(ErrorState.ErrorType type, String errorTitle, String errorBody) {
        String title = "";
        String body = "";
        boolean visibleFlag = false;
        switch (type) {
            case NotAvailable:
                title = getResources().getString(R.string.video_error_title_not_available);
                // The not-available body is a format string filled with the app's labeling brand
                // name.
                body = String.format(getResources().getString(R.string.video_error_subtitle_not_available), AppConfig.getInstance().getLabelingBrandName());
                break;
            case NotEntitled:
                title = getResources().getString(R.string.video_error_title_not_entitled);
                body = getResources().getString(R.string.video_error_subtitle_not_entitled);
                break;
            case ConnectionFailed:
                title = getResources().getString(R.string.video_error_title_connection_failed);
                body = getResources().getString(R.string.video_error_subtitle_connection_failed);
                visibleFlag = true;
                break;
            case NotAuthorized:
                title = getResources().getString(R.string.video_error_title_not_authorized);
                body = getResources().getString(R.string.video_error_subtitle_not_authorized_live);
                break;
            case MetaDataNotAvailable:
                title = getResources().getString(R.string.video_error_title_not_available);
                body = getResources().getString(R.string.video_error_metadata_not_available);
                break;
            case ContentLoadFailed:
                title = getResources().getString(R.string.video_error_title_content_load_failed);
                body = getResources().getString(R.string.video_error_subtitle_content_load_failed);
                break;
        }

        if (!TextUtils.isEmpty(viewModel.getLivePlayerData().getErrorTitle())) {
            title = viewModel.getLivePlayerData().getErrorTitle();
        }
        if (!TextUtils.isEmpty(viewModel.getLivePlayerData().getErrorBody())) {
            body = viewModel.getLivePlayerData().getErrorBody();
        }

        viewModel.observableState.setMessage(title, body);
        viewModel.observableState.setVisible(true);
        viewModel.observableState.setRetryVisible(visibleFlag);
        viewModel.clearErrorMessage();
    }

}
