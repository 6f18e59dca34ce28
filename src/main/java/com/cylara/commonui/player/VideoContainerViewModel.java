/*
 * Runs a video player screen as a data-binding view model. It takes view, progress, ad and
 * tracking callbacks from the shared CloudPath player and turns them into bindable state:
 * PlayerControls, VideoProgressData, ErrorState and the live CTA. It also sends user input from
 * PlayerControls, key events and bus action messages back to the player. setupPlayer must run
 * first, because it supplies the view callbacks, video selector and analytics listener that most
 * methods use, and release undoes its registrations. A numbered event switch in onPlaybackEvent,
 * gated by startEventReported and endEventPending, pairs start and end analytics reports across
 * play, pause, ads, live program changes and release. One keyed DelayedTaskManager and two
 * Handlers drive the repeating progress save, the CTA cycle, auto scrub, and the session and idle
 * timers.
 */
package com.cylara.commonui.player;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.cylara.admwrapper.VideoActionMessage;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.AdPlaybackListener;
import com.cylara.cloudpathwrapper.AutoScrubSteps;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.CloudpathVideoPlayer;
import com.cylara.cloudpathwrapper.LiveProgramInfo;
import com.cylara.cloudpathwrapper.StationProvider;
import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.analytics.AuthUtils2;
import com.cylara.commonui.analytics2.OmnitureManager;
import com.cylara.commonui.analytics2.VideoAnalyticsListener;
import com.cylara.commonui.base2.BaseDataViewModel;
import com.cylara.commonui.events.BooleanConfig;
import com.cylara.commonui.events.TextFlag;
import com.cylara.commonui.events.Toggle;
import com.cylara.commonui.ui.videoplayer.helper.PlayerControls;
import com.cylara.commonui.ui.videoplayer.view.VideoContainerCallbacks;
import com.cylara.logic.analytics.AnalyticsEvent;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.network.LiveVideoCtaClient;
import com.cylara.logic.network.UserWatchRequest;
import com.cylara.logic.network.VideoRequestManager;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.services.SessionManager;
import com.cylara.logic.events.BooleanFlag;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.managers.ProfilerManager;
import com.cylara.logic.managers.timer.DelayedTask;
import com.cylara.logic.managers.timer.DelayedTaskManager;
import com.cylara.logic.model.AdBreak;
import com.cylara.logic.model.AdBreakCollection;
import com.cylara.logic.model.AdBreakInstance;
import com.cylara.logic.model.ErrorState;
import com.cylara.logic.model.LiveVideoCTA;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Station;
import com.cylara.logic.model.Video;
import com.cylara.logic.model.VideoProgressData;
import com.cylara.logic.util.DelayedRunner;
import com.cylara.logic.util.DeviceType;
import com.cylara.logic.util.IpAddressUtils;
import com.cylara.logic.util.PerformanceTimer;
import com.cylara.logic.util.ScreenUtils;
import com.newrelic.agent.android.NewRelic;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class implements the four CloudpathVideoPlayer listener interfaces itself.
 * registerPlaybackCallbacks points the player at this instance and clearPlaybackCallbacks sets the
 * listeners back to null, so player callbacks reach this model only between setupPlayer and
 * release.
 */
public class VideoContainerViewModel extends BaseDataViewModel implements CloudpathVideoPlayer.ViewListener, CloudpathVideoPlayer.ProgressListener, CloudpathVideoPlayer.AdListener, CloudpathVideoPlayer.TrackingListener {

    /**
     * Both Handlers use the no-argument constructor, so they post to the looper of the thread that
     * creates this view model. sessionHandler runs the live session timeout and idleHandler runs
     * the idle pause that follows it.
     */
    private final Handler sessionHandler = new Handler();
    private final Handler idleHandler = new Handler();
    protected VideoProgressData progressData = new VideoProgressData();
    protected VideoContainerCallbacks playerView;
    // track if we need to resume from user inactivity
    boolean idleTimedOut = false;
    /**
     * startEventReported stops repeat start reports within one viewing. endEventPending marks that
     * a start or live program report is still waiting for its matching end. onPlaybackEvent sets
     * and clears both flags.
     */
    boolean startEventReported = false;
    boolean endEventPending = false;
    /**
     * currentProgramInfo is the live program that the last program report covered, and
     * latestProgramInfo is the most recent one the player sent. updateProgramInfo compares the two
     * to detect a program change.
     */
    LiveProgramInfo currentProgramInfo;
    LiveProgramInfo latestProgramInfo;
    /**
     * Holds the keyed repeating tasks "cta_timer", "save_progress_task" and "auto_scrub_timer".
     * Schedule, cancel and release all work by these keys, and release cancels every task at once
     * through cancelAll.
     */
    private DelayedTaskManager timer = new DelayedTaskManager();
    private AdPlaybackListener analytics;

    boolean playing;
    boolean controlsVisible = true;
    boolean cuePointReached;
    boolean paused;
    PlayerControls playerControls = new PlayerControls();
    ErrorState errorState = new ErrorState();
    boolean accessDenied = false;
    /**
     * Passed to the video end report. It starts as "Background", and markPlaybackClosed switches
     * it to "Close" when playback ends or the model is released.
     */
    String playbackSource = "Background";
    /**
     * Set once an analytics error is reported, so shouldReportError sends at most one report until
     * handleKeyEvent clears the flag. While the flag is set, handleKeyEvent also treats keys as it
     * does when playback is stopped.
     */
    public boolean errorReported = false;

    protected Video video;

    AdBreak currentAdBreak;
    /**
     * Last ad break encountered. This does not get cleared when the current ad break ends.
     */
    AdBreak lastAdBreak;
    AdBreakInstance currentAdBreakInstance;
    boolean adsBlocked;
    long adBreakStartTime;
    /**
     * True when the last ad break collection held at least one break. The value is sent with the
     * video start report.
     */
    boolean hasAdBreaks;

    boolean casting;

    AutoScrubSteps autoScrubSteps = new AutoScrubSteps();
    /**
     * steppedScrub is set on TV devices in setupPlayer; it makes rewind and forward start timed
     * auto scrub instead of a fixed 10 second jump. scrubPosition is the scrub target in seconds,
     * and endAutoScrub applies it to the player.
     */
    boolean steppedScrub = false;
    int scrubPosition = 0;

    private ObservableBoolean busyState;

    private VideoRequestManager videoRequestManager;
    private ActivityViewModel videoSelector;

    private PlaybackListener listener;

    private Runnable sessionTimeoutTask;
    private Runnable idleTimeoutTask;

    /**
     * Wall-clock start of the current buffering spell, in milliseconds. reportBufferingEnd
     * subtracts it from the current time.
     */
    private long bufferStartTime;
    // for station lookup
    Station station;
    LiveVideoCTA liveCta;

    /**
     * busyState starts false. setBusyState can later replace it with a shared ObservableBoolean.
     */
    public VideoContainerViewModel(@NonNull Application application) {
        super(application);
        new Handler();
        busyState = new ObservableBoolean(false);
    }

    /**
     * Falls back to a fresh AdBreak so analytics calls never receive null. The ad instance end
     * report uses the last break because the current one may already be cleared when the instance
     * ends.
     */
    private AdBreak getLastAdBreakOrDefault() {
        return lastAdBreak == null ? new AdBreak() : lastAdBreak;
    }

    private void startCtaTimer() {
        // Toggles the CTA each time 10000 delay units pass. A hidden CTA is shown and the task
        // restarted; a visible one is hidden and the task released. Starting hidden, the CTA shows
        // after the first expiry, hides after the second, and the cycle then stops. liveCta must
        // be set before this runs, which each caller checks or ensures.
        timer.schedule("cta_timer", 10000, new DelayedTaskManager.Callback() {
            @Override
            public void onExpired(DelayedTask task) {
                if (!getLiveCta().isVisible()) {
                    getLiveCta().setVisible(true);
                    task.start();
                } else {
                    getLiveCta().setVisible(false);
                    timer.release("cta_timer");
                }
            }
        });
    }

    private CloudpathVideoPlayer getPlaybackController() {
        return CloudPathManager.getInstance().getPlayer(false);
    }

    /**
     * Saves progress on each expiry and restarts itself, so saving repeats until
     * stopSaveProgressTask, or release through cancelAll, stops the key.
     */
    private void startSaveProgressTask() {
        timer.schedule("save_progress_task", getSaveIntervalSeconds(), new DelayedTaskManager.Callback() {
            @Override
            public void onExpired(DelayedTask task) {
                saveCurrentProgress();
                task.start();
            }
        });
    }

    /**
     * The interval is the session timeout value from AppConfig, passed unchanged as the task
     * delay.
     */
    private int getSaveIntervalSeconds() {
        return AppConfig.getInstance().getSessionTimeoutMillis();
    }

    private void openPlaybackUrl() {
        if (getPlaybackController() != null) {
            playerView.openWebPage(getPlaybackController().getCurrentAdUrl());
        }
    }

    /**
     * Reads the captions choice stored by saveCaptionsPreference, giving false when nothing has
     * been stored yet.
     */
    private boolean getCaptionsPreference() {
        return AppPreferences.getPreferences().getBoolean("shouldShowCaptions", false);
    }

    private void stopCtaTimer() {
        timer.cancel("cta_timer");
    }

    private AdPlaybackListener getAnalytics() {
        return analytics;
    }

    private String getPlaybackSource() {
        return playbackSource;
    }

    /**
     * Creates the request manager on first use and reuses it for later next and previous video
     * lookups.
     */
    private VideoRequestManager getRelatedVideoRepository() {
        if (videoRequestManager == null) {
            videoRequestManager = new VideoRequestManager(getApplication());
        }

        return videoRequestManager;
    }

    /**
     * True when the video's stored progress equals the player's resume position.
     * saveCurrentProgress then skips a save that would change nothing.
     */
    private boolean isPlaybackComplete() {
        return video != null && video.getProgress() == getPlaybackPosition();
    }

    private void hideErrorState() {
        errorState.setVisible(false);
        notifyPropertyChanged(BindingVariables.errorState);
    }

    private void resetProgressState() {
        progressData.setLoading(false);
        progressData.setBuffering(false);
        progressData.setHasConfigurationChanged(false);
        notifyPropertyChanged(BindingVariables.progressData);
    }

    private void incrementRealAdCount() {
        if (currentAdBreak != null) {
            currentAdBreak.incrementTotalRealAds();
        }
    }

    /**
     * Copies the video, mute state, device type, orientation and saved captions choice into
     * PlayerControls, so the bound controls match the player from the start.
     */
    private void syncPlayerControls() {
        playerControls.setVideo(video);
        playerControls.setMuted(isMuted());
        playerControls.setTablet(isTablet());
        playerControls.setLandscape(isLandscapeMode());
        playerControls.setIsSubtitleOn(getCaptionsPreference());
    }

    private void registerPlayerControlsCallback() {
        // Sends every control action back into this model. Most handlers end with
        // refreshPlaybackUi or refreshViewState, so each interaction restarts the hide, idle and
        // session timers.
        playerControls.setCallback(new PlayerControls.PlayerControlsCallback2() {
            @Override
            public void onPlayPauseClicked(boolean playing) {
                handlePlaybackToggle(playing);
                refreshPlaybackUi();
            }

            @Override
            public void onPlayStateChanged(boolean playing) {
                // A stop request always pauses. A play request defers to syncPlaybackState, which
                // resumes only when the view reports that the player is interactive.
                if (!playing) {
                    handlePlaybackToggle(false);
                    return;
                }

                syncPlaybackState();
            }

            @Override
            public void onCaptionsToggled(boolean checked) {
                // The captions choice is sent to the player, announced on the bus as a
                // BooleanConfig and saved. Saving it lets applyCaptionsDelayed and
                // syncPlayerControls restore it on later playback.
                if (getPlaybackController() != null) {
                    getPlaybackController().setClosedCaptionEnabled(checked);
                }
                EventBusManager.getBus().post(new BooleanConfig(checked));
                saveCaptionsPreference(checked);
                refreshViewState();
                refreshPlaybackUi();
            }

            @Override
            public void onAdLinkClicked() {
                // For live playback, or when no video is set, the ad URL is posted on the bus as a
                // TextFlag for another component to handle. For on-demand video the URL opens
                // through the view. Ad click tracking fires in both cases.
                if (video == null || video.isLive()) {
                    EventBusManager.getBus().post(new TextFlag(true, getPlaybackController().getCurrentAdUrl()));
                } else {
                    openPlaybackUrl();
                }

                if (getPlaybackController() != null) {
                    getPlaybackController().fireAdTracking();
                }

                refreshPlaybackUi();
            }

            @Override
            public void onMuteToggled(boolean value) {
                if (getPlaybackController() != null) {
                    getPlaybackController().setMuted(value);
                }
            }

            @Override
            public void onFlagToggled(boolean checked) {
                EventBusManager.getBus().post(new BooleanFlag(checked));
                refreshPlaybackUi();
            }

            @Override
            public void onRewindClicked() {
                // Seeking is skipped while casting and for live streams, for rewind and forward
                // alike.
                if (!casting && !video.isLive()) {
                    seekBackward();
                }
            }

            @Override
            public void onForwardClicked() {
                if (!casting && !video.isLive()) {
                    seekForward();
                }
            }

            @Override
            public void onSeek(int distance) {
                if (getPlaybackController() != null) {
                    getPlaybackController().seekTo(distance);
                }

                refreshViewState();
                refreshPlaybackUi();
            }

            @Override
            public void onControlsTouched() {
                playerView.cancelHideControls();
            }

            @Override
            public void onHelpClicked() {
                playerView.openHelpPage();
                refreshPlaybackUi();
            }

            @Override
            public void onStationLogoClicked() {
                openStationWebUrl();
                refreshPlaybackUi();
            }

            @Override
            public void onInteraction() {
                refreshViewState();
            }

            @Override
            public void onToggleRequested() {
                EventBusManager.getBus().post(new Toggle(true));
            }

            @Override
            public void onPlayButtonFocusChanged(boolean focus) {
                playerView.focusPlayButton(focus);
            }
        });
    }

    /**
     * True when the scrub has reached 0 going backwards, or the player's position limit going
     * forward. The auto scrub task then ends the scrub and resumes playback.
     */
    private boolean isAutoScrubAtLimit() {
        return scrubPosition <= 0 && autoScrubSteps.getCurrentDirection() == AutoScrubSteps.ScrubDirection.BACKWARDS ||
            scrubPosition >= getPlaybackController().getCurrentPositionSeconds() && autoScrubSteps.getCurrentDirection() == AutoScrubSteps.ScrubDirection.FORWARD;
    }

    /**
     * True only when the shared player already holds this model's video. onPause takes false as
     * the signal to close ad tracking, pause the player and report the end.
     */
    private boolean canPlayVideo() {
        return getPlaybackController() != null && getPlaybackController().isCurrentVideo(video);
    }

    /**
     * Reports whether the player already has captions enabled. When it does, applyCaptionsDelayed
     * leaves captions alone.
     */
    private boolean isInitialPlayback() {
        return getPlaybackController() != null && getPlaybackController().isCaptionsEnabled();
    }

    private boolean isLandscapeMode() {
        return ScreenUtils.isLandscape();
    }

    /**
     * Every device that is not a TV counts as a phone here, tablets included. This affects
     * isAdsBlocked and whether a live CTA is fetched.
     */
    private boolean isPhone() {
        return !isTvDevice();
    }

    /**
     * True on TV devices while the screen is paused. onPlaybackStatusPlaying then pauses the
     * player again instead of treating it as playing.
     */
    private boolean isTabletAndPaused() {
        return isTvDevice() && getPlaybackController() != null && paused;
    }

    private boolean isMuted() {
        return getPlaybackController() != null && getPlaybackController().isMuted();
    }

    private boolean isPlayerActive() {
        return getPlaybackController() != null && getPlaybackController().isPlayingNow();
    }

    private boolean isTvDevice() {
        return DeviceType.getInstance().isTvDevice();
    }

    private boolean isTablet() {
        return DeviceType.getInstance().isTablet();
    }

    /**
     * Releases this model's hold on the player, then hands the video to the Chromecast controls.
     * release skips stopping the player while a cast session is connected, so the cast playback
     * keeps running.
     */
    private void releaseAndShowVideo() {
        release();
        playerView.openChromecastControls(video);
    }

    /**
     * Requests related videos and, on success, selects the first one through the video selector. A
     * null or empty list does nothing, and errors are only logged.
     */
    private void loadNextVideo() {
        getRelatedVideoRepository().loadVideoSources(video, new VideoRequestManager.VideoCallback() {
            @Override
            public void onSuccess(List<Video> vds) {
                Log.d("nextVideo", "received");
                if (vds != null && vds.size() > 0) {
                    Video next = vds.get(0);
                    onVideoSelected(next);
                }
            }

            @Override
            public void onError(VolleyError error) {
                Log.d("nextVideo", error.toString());
            }
        });
    }

    /**
     * Follows the same flow as loadNextVideo but uses loadVideoInfo; the first returned video
     * becomes the new selection.
     */
    private void loadPreviousVideo() {
        getRelatedVideoRepository().loadVideoInfo(video, new VideoRequestManager.VideoCallback() {
            @Override
            public void onSuccess(List<Video> vds) {
                Log.d("previous video", "received");
                if (vds != null && vds.size() > 0) {
                    Video prev = vds.get(0);
                    onVideoSelected(prev);
                }
            }

            @Override
            public void onError(VolleyError error) {
                Log.d("previous video", error.toString());
            }
        });
    }

    /**
     * Sends the live program end for latestProgramInfo and clears currentProgramInfo. The next
     * program update then counts as a first program and reports event 4.
     */
    private void reportLiveProgramEnd() {
        getAnalytics().stopLiveProgram(getApplication(), latestProgramInfo, isPlaybackActive(),
                playerControls.isSubtitleOn(), video.getBrand());
        currentProgramInfo = null;
    }

    private void onVideoEnd() {
        sendVideoEndEvent();
    }

    /**
     * Plays when the view says the player is interactive. Otherwise it forces a pause and shows
     * the play state as stopped.
     */
    private void syncPlaybackState() {
        if (playerView != null) {
            if (playerView.isPlayerInteractive()) {
                handlePlaybackToggle(true);
            } else {
                handlePlaybackToggle(false);
                playerControls.setIsPlaying(false);
            }
        }
    }

    private void pausePlayback() {
        setPlaybackPaused(true);
    }

    private void stopPlaybackSession() {
        if (getPlaybackController() != null) {
            getPlaybackController().releasePlayer();
        }
    }

    /**
     * Resuming also restarts the repeating progress save and schedules the controls to hide,
     * unless a cast session is active.
     */
    private void resumePlayback() {
        if (getPlaybackController() != null) {
            getPlaybackController().resumePlayer();
            startSaveProgressTask();
            showPlayerPanel();
        }
    }

    /**
     * For a signed-in user watching a locked video, refreshes the user profile with no callback
     * when no station is configured and the episode is not unlocked.
     */
    private void verifyAuthorization() {
        if (NBCAuthManager.getInstance().isLoggedIn() && video != null && video.isLocked()) {
            if (!CloudPathManager.getInstance().getAuthManager().isStationConfigured() && !NBCAuthManager.isEpisodeUnlocked(video.getGuid())) {
                NBCAuthManager.getInstance().fetchCurrentUserProfile(null);
            }
        }
    }

    private void registerPlaybackCallbacks() {
        if (getPlaybackController() != null) {
            getPlaybackController().setAdListener(this);
            getPlaybackController().setViewListener(this);
            getPlaybackController().setProgressListener(this);
            getPlaybackController().setTrackingListener(this);
        }
    }

    /**
     * After 14400000 ms without a call to refreshPlaybackUi, shows the controls and arms the 30
     * second idle timer. If no interaction follows, restartIdleTimer pauses playback and sets
     * idleTimedOut, and the next refreshPlaybackUi resumes playback.
     */
    private void startSessionTimeout() {
        sessionTimeoutTask = new Runnable() {
            @Override
            public void run() {
                setControlsVisible(true);
                restartIdleTimer();
            }
        };
        sessionHandler.postDelayed(sessionTimeoutTask, 14400000); // 4 Hours.
    }

    /**
     * Looks up the station for the fixed key passed here and stores it on the model and the
     * controls. fetchStationInfo then decides when to tell the listener the station is ready.
     */
    private void loadStation() {
        CloudPathManager.getInstance().getAuthManager().fetchStation("nbc", new StationProvider.StationCallback() {
            @Override
            public void onStation(Station station) {
                setStation(station);
                fetchStationInfo();
            }
        });
    }

    /**
     * With no station configured, the listener hears onStationReady at once. Otherwise the default
     * station's call sign is saved first, and the listener is notified afterwards. Any exception
     * marks playback as playing and shows the not available error.
     */
    private void fetchStationInfo() {
        try {
            if (!CloudPathManager.getInstance().getAuthManager().isStationConfigured()) {
                if (listener != null) {
                    listener.onStationReady();
                }
            } else {
                CloudPathManager.getInstance().getAuthManager().fetchDefaultStation(new StationProvider.StationCallback() {
                    @Override
                    public void onStation(Station station) {
                        saveStationCallSign(station);

                        if (listener != null) {
                            listener.onStationReady();
                        }
                    }
                });
            }
        } catch (Exception e) {
            setPlaying(true);
            showError(ErrorState.ErrorType.NotAvailable);
        }
    }

    /**
     * Acts only on a real change. A play request while inactive either finishes a running auto
     * scrub at its target or resumes; a pause request while active pauses. A request that matches
     * the current state only restarts the hide timer.
     */
    protected void handlePlaybackToggle(boolean value) {
        if (!isPlayerActive() && value) {
            if (autoScrubSteps.isScrubbing()) {
                endAutoScrub(true);
            } else {
                resumePlayback();
            }
        } else if (isPlayerActive() && !value) {
            pausePlayback();
        }

        refreshViewState();
    }

    /**
     * Seeks to scrubPosition before stopping the scrub steps, so the player lands where the
     * on-screen scrub showed. The resume argument then chooses between play and pause.
     */
    public void endAutoScrub(boolean resume) {
        playerControls.setAutoScrubbing(false);
        getPlaybackController().seekTo(scrubPosition);
        timer.release("auto_scrub_timer");
        stopAutoScrub();
        if (resume) {
            resumePlayback();
        } else {
            pausePlayback();
        }
    }

    /**
     * Removes any earlier idle task first, so at most one is pending at a time.
     */
    private void restartIdleTimer() {
        idleHandler.removeCallbacks(idleTimeoutTask);
        idleTimeoutTask = new Runnable() {
            @Override
            public void run() {
                pausePlayback();
                idleTimedOut = true;
            }
        };
        idleHandler.postDelayed(idleTimeoutTask, 30000);
    }

    private void stopAutoScrub() {
        autoScrubSteps.stop();
    }

    private void refreshViewState() {
        playerView.resetHideTimer();
    }

    /**
     * Skips saving when there is no player, when stored progress already equals the resume
     * position, or at position 0. For example, stored 300 and resume 300 skips; stored 300 and
     * resume 420 stores 420 (on-demand only) and records a watch.
     */
    private void saveCurrentProgress() {
        if (getPlaybackController() == null || isPlaybackComplete() || getPlaybackPosition() == 0) {
            return;
        }

        setVideoProgress(getPlaybackPosition());
        sendProgressUpdate();
    }

    /**
     * Recording is skipped when the session has no watch request.
     */
    private void sendProgressUpdate() {
        UserWatchRequest watchRequest = SessionManager.getInstance().getWatchRequest();
        if (watchRequest != null) {
            watchRequest.recordWatch(video);
        }
    }

    /**
     * Without stepped scrub, this jumps 10 seconds back from the current time, so 125 becomes 115.
     * With stepped scrub, each press adds a backwards step to the running auto scrub.
     */
    private void seekBackward() {
        if (!steppedScrub) {
            getPlaybackController().seekTo(getPlaybackController().getCurrentTimeSeconds() - 10);
        } else {
            scrubBackward();
        }

        refreshViewState();
    }

    private void seekForward() {
        if (!steppedScrub) {
            getPlaybackController().seekTo(getPlaybackController().getCurrentTimeSeconds() + 10);
        } else {
            scrubForward();
        }

        refreshViewState();
    }

    /**
     * Marks the controls as auto scrubbing, starts the scrub task on the first press, and raises
     * the step in this direction. The shown step is the zero-based index plus one, so index 0
     * shows as 1.
     */
    private void scrubBackward() {
        playerControls.setIsPlaying(false);
        playerControls.setAutoScrubbing(true);
        if (!autoScrubSteps.isScrubbing()) {
            startAutoScrub();
        }
        autoScrubSteps.increaseStepWithDirection(AutoScrubSteps.ScrubDirection.BACKWARDS);
        playerControls.setAutoScrubDirection(AutoScrubSteps.ScrubDirection.BACKWARDS);
        playerControls.setAutoScrubbingStep(autoScrubSteps.getCurrentStepIndex() + 1);
    }

    /**
     * Reports the end once per video object, because the flag is stored on the Video itself and
     * outlasts new start reports.
     */
    private void sendVideoEndEvent() {
        if (!video.getWasVideoEndEventReported()) {
            analytics.reportVideoWithSource(video, getApplication(), getPlaybackSource(), isPlaybackActive(), playerControls.isSubtitleOn());
            video.setWasVideoEndEventReported(true);
        }
    }

    private void scrubForward() {
        playerControls.setIsPlaying(false);
        playerControls.setAutoScrubbing(true);
        if (!autoScrubSteps.isScrubbing()) {
            startAutoScrub();
        }
        autoScrubSteps.increaseStepWithDirection(AutoScrubSteps.ScrubDirection.FORWARD);
        playerControls.setAutoScrubDirection(AutoScrubSteps.ScrubDirection.FORWARD);
        playerControls.setAutoScrubbingStep(autoScrubSteps.getCurrentStepIndex() + 1);
    }

    /**
     * The start report is also sent once per video object; hasAdBreaks comes from the last ad
     * break collection received.
     */
    private void sendVideoStartEvent() {
        if (!video.getWasVideoStartEventReported()) {
            analytics.reportVideo(video, getApplication(), hasAdBreaks, isPlaybackActive());
            video.setWasVideoStartEventReported(true);
        }
    }

    /**
     * Moves the scrub target by the current step and clamps it between 0 and the player's position
     * limit. It then shows the target as progress without seeking. With a limit of 600, a target
     * of 5 and a step of -10 become 0; a target of 595 and a step of +10 become 600.
     */
    private void advanceAutoScrub() {
        scrubPosition += autoScrubSteps.getCurrentStep();
        if (scrubPosition < 0) {
            scrubPosition = 0;
        } else if (scrubPosition > getPlaybackController().getCurrentPositionSeconds()) {
            scrubPosition = getPlaybackController().getCurrentPositionSeconds();
        }

        onProgressUpdate(scrubPosition, getPlaybackController().getCurrentPositionSeconds());
    }

    private void markBufferingStart() {
        bufferStartTime = System.currentTimeMillis();
    }

    /**
     * Stamps the instance end time and reports event 6 before the instance is cleared. The
     * instance is cleared only when no ad break is current, so within a break it stays available
     * for the next report.
     */
    private void endAdBreakTracking() {
        if (getCurrentAdBreakInstance() != null) {
            getCurrentAdBreakInstance().setEndTime(Calendar.getInstance().getTimeInMillis());
            onPlaybackEvent(6);
        }

        if (getCurrentAdBreak() == null) {
            setCurrentAdBreakInstance(null);
        }
    }

    private void markPlaybackClosed() {
        playbackSource = "Close";
    }

    private void clearPlaybackCallbacks() {
        if (getPlaybackController() != null) {
            getPlaybackController().setAdListener(null);
            getPlaybackController().setViewListener(null);
            getPlaybackController().setProgressListener(null);
            getPlaybackController().setTrackingListener(null);
        }
    }

    /**
     * Fills the loading screen text. Non-episodes count as clip or movie; movies show their rating
     * and other non-episodes show the clip label.
     */
    public void updateProgressTitles() {
        if (video != null) {
            progressData.setIsClipOrMovie(!video.isEpisode());

            progressData.setClipOrMovieRatingText(video.isMovie() ? video.getMovieRating() : getStringResource(StringIds.video_loading_view_clip));
            progressData.setLine1Text(video.getShowTitle());
            progressData.setLine2Text(video.getSecondaryTitle());
        }
    }

    /**
     * When the player is not already showing captions, applies the saved captions choice after
     * 3000 ms. It checks again for a player at that point, since the player may be gone by then.
     */
    private void applyCaptionsDelayed() {
        if (!isInitialPlayback()) {
            // 3 seconds.
            DelayedRunner.runDelayed(3000, new DelayedRunner.DelayedTask() {
                @Override
                public void run() {
                    if (getPlaybackController() != null) {
                        getPlaybackController().setClosedCaptionEnabled(getCaptionsPreference());
                    }
                }
            });
        }
    }

    /**
     * The progress layout shows only when no loading spinner is up, no error is visible, no cast
     * session is active, and the current ad instance does not pass isAdTypeBrightline.
     */
    private boolean shouldShowProgress() {
        return !(progressData.getProgressType() == VideoProgressData.ProgressType.Loading && progressData.isLoading()) &&
                !errorState.isVisible() &&
                !isPlaybackActive() &&
                !getCurrentAdBreakInstanceOrDefault().isAdTypeBrightline();
    }

    private void resumeContent() {
        playerView.showControls();
    }

    /**
     * Ad instances that pass isAdTypeBrightline hide the controls. Any other instance shows them
     * and restarts the hide timer.
     */
    private void handleAdBreakInstance() {
        if (getCurrentAdBreakInstanceOrDefault().isAdTypeBrightline()) {
            playAdOverlay();
        } else {
            resumeContent();
            refreshViewState();
        }
    }

    private void playAdOverlay() {
        playerView.hideControls();
    }

    /**
     * Starts from the current time and ticks every 300 delay units. At a limit, the scrub ends and
     * playback resumes; otherwise the target advances and the task restarts.
     */
    private void startAutoScrub() {
        scrubPosition = getPlaybackController().getCurrentTimeSeconds();
        timer.schedule("auto_scrub_timer", 300, new DelayedTaskManager.Callback() {
            @Override
            public void onExpired(DelayedTask task) {
                if (isAutoScrubAtLimit()) {
                    endAutoScrub(true);
                } else {
                    advanceAutoScrub();
                    task.start();
                }
            }
        });
    }

    private void stopSaveProgressTask() {
        timer.cancel("save_progress_task");
    }

    /**
     * During local playback the controls are scheduled to hide; while casting they stay up.
     */
    private void showPlayerPanel() {
        if (!isPlaybackActive()) {
            playerView.scheduleHideControls();
        }
    }

    @Override
    public void onEndCardShown() {
        setCuePointReached(true);
        playAdOverlay();

        if (listener != null) {
            listener.onAdEnded();
        }
    }

    @Override
    public void onChromecastPlaying() {
        playerControls.setBuffering(false);
        resetProgressState();

        if (getPlaybackController() != null) {
            playerControls.setDuration(getPlaybackController().getCurrentPositionSeconds());
        }

        playerControls.setIsPlaying(true);
        playerControls.setVisible(true);
        setPlaying(true);

        onPlaybackEvent(0);
        notifyPropertyChanged(BindingVariables.playbackActive);
        startSaveProgressTask();
    }

    @Override
    public void onPlayerReady() {
        if (listener != null) {
            listener.onPlaybackResumed();
        }
    }

    /**
     * Buffering end is reported only when the New Relic flag is on, while the start time is
     * recorded on every buffering start.
     */
    @Override
    public void onBufferingEnded() {
        if (LaunchDarklyManager2.isNewRelicTrackingEnabled()) {
            NewRelic.endInteraction("PlaybackBuffering");
            reportBufferingEnd();
        }
    }

    /**
     * The duration is reported in whole seconds, truncated, so 2750 ms gives "2".
     */
    private void reportBufferingEnd() {
        long durationMs = System.currentTimeMillis() - bufferStartTime;
        Map<String, Object> attr = new HashMap<>();
        attr.put("Buffering_Length", String.valueOf(durationMs / 1000));
        attr.put("mParticle_User_ID", NBCAuthManager.getInstance().getUserIdString());
        attr.put("User_IP_Address", IpAddressUtils.getIpAddress());
        NewRelic.recordCustomEvent("playback", "PlaybackBuffering", attr);
    }

    private void markContentPlaying() {
        resetProgressState();
        playerControls.setBuffering(false);
        playerControls.setIsPlaying(true);
        setPlaying(true);
        hideErrorState();
    }

    /**
     * Runs once, because the released flag turns later calls into no-ops. Progress saving stops
     * and the source becomes "Close" before event 3, so the end report carries that source. While
     * casting, the player keeps playing and only this model's listeners, timers and handler tasks
     * are dropped.
     */
    public void release() {
        if (!released) {
            stopSaveProgressTask();
            verifyAuthorization();

            released = true;
            markPlaybackClosed();

            if (!isPlaybackActive()) {
                onPlaybackEvent(3);
                resetPlaybackState();
                stopPlaybackSession();
            }

            clearPlaybackCallbacks();
            timer.cancelAll();
            sessionHandler.removeCallbacks(sessionTimeoutTask);
            idleHandler.removeCallbacks(idleTimeoutTask);
        }
    }

    public void markSubtitlesExist() {
        playerControls.setSubtitleExists(true);
    }

    /**
     * Guards release so its teardown and event 3 happen at most once per model.
     */
    boolean released;

    @Bindable
    public String getCastingText() {
        String castText = getStringResource(casting ? StringIds.casting_ads_on : StringIds.casting_on);
        if (getPlaybackController() == null || getPlaybackController().getDeviceName() == null) {
            return null;
        }

        castText += getPlaybackController().getDeviceName();
        return castText;
    }

    @Bindable
    public AdBreak getCurrentAdBreak() {
        return currentAdBreak;
    }

    public AdBreakInstance getCurrentAdBreakInstance() {
        return currentAdBreakInstance;
    }

    /**
     * Never returns null; a fresh default instance stands in, so isAdTypeBrightline checks and
     * analytics calls still work between ads.
     */
    public AdBreakInstance getCurrentAdBreakInstanceOrDefault() {
        return currentAdBreakInstance == null ? new AdBreakInstance() : currentAdBreakInstance;
    }

    public AdBreak getCurrentAdBreakOrDefault() {
        return currentAdBreak == null ? new AdBreak() : currentAdBreak;
    }

    /**
     * The player's resume position, or 0 when there is no player. saveCurrentProgress treats 0 as
     * nothing to save.
     */
    public int getPlaybackPosition() {
        return getPlaybackController() != null ? getPlaybackController().getResumePosition() : 0;
    }

    @Bindable
    public LiveVideoCTA getLiveCta() {
        return liveCta;
    }

    @Bindable
    public VideoProgressData getProgressData() {
        return progressData;
    }

    @Bindable
    public ErrorState getErrorState() {
        return errorState;
    }

    @Bindable
    public PlayerControls getPlayerControls() {
        return playerControls;
    }

    /**
     * Reads the ad state from PlayerControls, which setAdPlaying updates when ad breaks start and
     * end.
     */
    public boolean isAdPlaying2() {
        return getPlayerControls().isAdPlaying();
    }

    /**
     * getControls, getLiveCTA and getStatus return the same objects as getPlayerControls,
     * getLiveCta and getErrorState.
     */
    @Bindable
    public PlayerControls getControls() {
        return getPlayerControls();
    }

    public LiveVideoCTA getLiveCTA() {
        return getLiveCta();
    }

    public ErrorState getStatus() {
        return getErrorState();
    }

    public String getDescription() {
        return video != null ? video.getDescription() : null;
    }

    /** The cast layout shows while a Chromecast session plays. */
    public boolean isChromecastLayoutVisible() {
        return isPlaybackActive();
    }

    public boolean isProgressLayoutHidden() {
        return !shouldShowProgress();
    }

    public boolean isShouldShowSpinner() {
        return progressData.isLoading();
    }

    public boolean isShowPlayButton() {
        return !isPlaying();
    }

    public boolean isVideoStarted() {
        return isPlaying();
    }

    public boolean isAccessDenied() {
        return accessDenied;
    }

    /**
     * Casting state comes straight from the player's Chromecast connection. It is true only while
     * a player exists and a cast session is connected.
     */
    @Bindable
    public boolean isPlaybackActive() {
        return getPlaybackController() != null && getPlaybackController().isChromecastConnected();
    }

    @Bindable
    public boolean isCuePointReached() {
        return cuePointReached;
    }

    /**
     * Non-TV devices always count as ad-blocked; TV devices use the adsBlocked field.
     */
    public boolean isAdsBlocked() {
        return isPhone() || adsBlocked;
    }

    public boolean isAutoScrubbing() {
        return autoScrubSteps.isScrubbing();
    }

    @Bindable
    public boolean isControlsVisible() {
        return controlsVisible;
    }

    @Bindable
    public boolean isPlaying() {
        return playing;
    }

    public ObservableBoolean getBusyState() {
        return busyState;
    }

    @Bindable
    public Video getVideo() {
        return video;
    }

    public void updateLandscape() {
        playerControls.setLandscape(isLandscapeMode());
    }

    /**
     * Hooks for the host screen. They fire for a content change on cast ready, a ready station
     * after lookup, the end of playback, a resume on player ready, the end of an ad on the end
     * card, and a select press after the cue point.
     */
    public interface PlaybackListener {
        void onContentChanged();

        void onStationReady();

        void onPlaybackEnded();

        void onPlaybackResumed();

        void onAdEnded();

        void onSelectPressed();
    }

    @Subscribe
    public void handleADMActionMessage(VideoActionMessage message) {
        switch (message.getAction()) {
            case Play:
                playerControls.setIsPlaying(true);
                playerControls.setVisible(true);
                timber.log.Timber.d("VideoContainerViewModel handleADMActionMessage: play");
                break;
            case Pause:
                if (autoScrubSteps.isScrubbing()) {
                    endAutoScrub(false);
                }
                playerControls.setIsPlaying(false);
                playerControls.setVisible(true);
                timber.log.Timber.d("VideoContainerViewModel handleADMActionMessage: pause");

                getPlaybackController().pausePlayer();
                break;
            case Stop:
                playerView.navigateBack();
                timber.log.Timber.d("VideoContainerViewModel handleADMActionMessage: stop");
                break;
            case FastForward:
                if (!isAdPlaying2()) {
                    scrubForward();
                    playerControls.setVisible(true);
                    timber.log.Timber.d("VideoContainerViewModel handleADMActionMessage: fastForward");
                    break;
                }

                timber.log.Timber.d("VideoContainerViewModel handleADMActionMessage: fastForward not triggered, playing ad");
                break;
            case Rewind:
                if (!isAdPlaying2()) {
                    scrubBackward();
                    playerControls.setVisible(true);
                    timber.log.Timber.d("VideoContainerViewModel handleADMActionMessage: rewind");
                    break;
                }

                timber.log.Timber.d("VideoContainerViewModel handleADMActionMessage: rewind not triggered, playing ad");
                break;
            case Previous:
                loadPreviousVideo();
                timber.log.Timber.d("VideoContainerViewModel handleADMActionMessage: previous video");
                break;
            case Next:
                loadNextVideo();
                timber.log.Timber.d("VideoContainerViewModel handleADMActionMessage: next video");
                break;
            case StartOver:
                // Start over sets progress to zero and records it before seeking to 0. It then
                // authorizes and plays the same video again with the view's control views.
                if (!isAdPlaying2()) {
                    setVideoProgress(0);
                    sendProgressUpdate();

                    if (getPlaybackController() != null) {
                        getPlaybackController().seekTo(0);
                        getPlaybackController().authorizeAndPlayLegacy(video, playerView.getControlViews());
                    }

                    playerControls.setVisible(true);
                    timber.log.Timber.d("VideoContainerViewModel handleADMActionMessage: starOver");
                    break;
                }

                timber.log.Timber.d("VideoContainerViewModel handleADMActionMessage: starOver not triggered, playing ad");
                break;
            case Seek:
                // Seek is relative to the current time: at 100 with a seek position of -30, the
                // player goes to 70 and the bar shows 70 at once. When no cue point has been
                // reached, the controls come back and are scheduled to hide.
                if (!isAdPlaying2()) {
                    if (getPlaybackController() != null) {
                        int position = getPlaybackController().getCurrentTimeSeconds() + message.getSeekPosition();
                        getPlaybackController().seekTo(position);
                        onProgressUpdate(position, getPlaybackController().getCurrentPositionSeconds());
                    }

                    timber.log.Timber.d("VideoContainerViewModel handleADMActionMessage: seek " + message.getSeekPosition());
                    if (!isCuePointReached()) {
                        playContentIfNotAd(false);
                        showPlayerPanel();
                    }
                    break;
                }

                timber.log.Timber.d("VideoContainerViewModel handleADMActionMessage: seek not triggered, playing ad");
                break;
            default:
                break;
        }
    }

    /**
     * Needs a station, and setupPlayer loads one only for live video.
     */
    public void openStationWebUrl() {
        playerView.openWebPage(station.getWebUrl());
    }

    /** A video is set and no cast session is playing. */
    public boolean isPlaybackPending() {
        return video != null && !isPlaybackActive();
    }

    /**
     * Stops the player but keeps it; stopPlaybackSession is the call that releases it.
     */
    public void resetPlaybackState() {
        if (getPlaybackController() != null) {
            getPlaybackController().stopPlayback();
        }
    }

    /**
     * Toggles the controls only when the progress layout would show, then counts the request as
     * interaction.
     */
    public void onControlsRequested() {
        if (shouldShowProgress()) {
            playerView.toggleControls();
        }

        refreshPlaybackUi();
    }

    /**
     * Puts the loading screen back, subject to the visibility rule in setProgressType. It also
     * refreshes the provider logo and hides any error.
     */
    public void resetForNewVideo() {
        setProgressType(VideoProgressData.ProgressType.Loading);
        playerControls.refreshProviderLogo();
        hideErrorState();
    }

    /**
     * Acts only before playback starts: the loading screen returns and the configuration change is
     * flagged for the bindings.
     */
    public void onConfigurationChanged() {
        if (!isPlaying()) {
            progressData.setHasConfigurationChanged(true);
            setProgressType(VideoProgressData.ProgressType.Loading);
            notifyPropertyChanged(BindingVariables.configurationChanged);
        }
    }

    public void hidePlayer() {
        playerView.requestLogin();
    }

    /**
     * Called on each interaction. It clears the controls flag, resumes playback if the idle timer
     * paused it, cancels both timers and, for live video, restarts the 4 hour session timeout.
     */
    public void refreshPlaybackUi() {
        setControlsVisible(false);
        if (idleTimedOut) {
            idleTimedOut = false;
            resumePlayback();
        }

        idleHandler.removeCallbacks(idleTimeoutTask);
        sessionHandler.removeCallbacks(sessionTimeoutTask);

        if (video != null && video.isLive()) {
            startSessionTimeout();
        }
    }

    /**
     * When the shared player no longer holds this video, this closes the ad instance, pauses the
     * player and reports event 1. In every case with a player, progress is saved and the CTA and
     * save timers stop.
     */
    public void onPause() {
        paused = true;
        if (getPlaybackController() != null) {
            if (!canPlayVideo()) {
                endAdBreakTracking();
                getPlaybackController().onPause();
                onPlaybackEvent(1);
            }

            saveCurrentProgress();
            stopCtaTimer();
            stopSaveProgressTask();
        }
    }

    /**
     * Clearing startEventReported lets event 0 report a new start after returning from the
     * background. sendVideoStartEvent still skips the report if the video already records one.
     * The player hears of the resume as it heard of the pause in onPause.
     */
    public void onResume() {
        paused = false;
        if (CloudPathManager.getInstance().isReady() && playerView.isPlayerInteractive()) {
            if (getPlaybackController() != null) getPlaybackController().onResume();
            resumePlayback();
            startEventReported = false;
            onPlaybackEvent(0);
            if (liveCta != null && liveCta.isVisible()) {
                startCtaTimer();
            }
        }
    }

    /**
     * Shows loading again and asks the view to save progress before starting playback.
     */
    public void reloadPlayer() {
        resetForNewVideo();
        playerView.saveProgress();
        playerView.startPlayback();
    }

    @Override
    public void onContentReady() {
        // Locked videos count as a successful authorization. The bindings for cast state and
        // casting label are then refreshed.
        if (video != null && video.isLocked()) {
            OmnitureManager.getInstance().trackAuthorizeSuccess();
        }
        notifyPropertyChanged(BindingVariables.playbackActive);
        notifyPropertyChanged(BindingVariables.castingText);
    }

    /**
     * Restarts the CTA cycle only for a CTA that is already visible; the first expiry then hides
     * it.
     */
    public void restartCtaIfVisible() {
        if (liveCta != null && liveCta.isVisible()) {
            startCtaTimer();
        }
    }

    @Override
    public void onLocationUnavailable() {
        setPlaying(true);
        showError(ErrorState.ErrorType.NotAvailable);
    }

    public void setVideo(Video video) {
        this.video = video;

        this.playerControls.setVideo(video);
        notifyPropertyChanged(BindingVariables.video);
    }

    /**
     * Skipped while paused. Otherwise it marks access as denied, which makes onVideoLoadFailed and
     * showErrorDialog stop early. It then shows the live denied dialog for a signed-in user on
     * live video when AppConfig's feature check passes, or asks the view to log in.
     */
    @Override
    public void onResumeAllowed() {
        if (paused) {
            return;
        }

        setPlaying(false);

        resetProgressState();

        accessDenied = true;
        AuthUtils2.updateVideoAnalytics(video);

        if (NBCAuthManager.getInstance().isLoggedIn() && video.isLive() && AppConfig.getInstance().isFeatureEnabled()) {
            // Access denied show modal
            playerView.showLiveAccessDeniedDialog();
        } else {
            hidePlayer();
        }
    }

    @Override
    public void onVideoLoadFailed() {
        // Leaves playing false when access was denied, so the denied flow stays on screen.
        if (!accessDenied) {
            setPlaying(true);
        }
    }

    @Override
    public void onZipBlocked() {
        showError(ErrorState.ErrorType.NotAvailable);
    }

    @Override
    public void onPlaybackError() {
        showError(ErrorState.ErrorType.ConnectionFailed);
    }

    @Override
    public void onPlaybackEnded() {
        stopSaveProgressTask();

        saveCurrentProgress();
        markPlaybackClosed();
        onPlaybackEvent(1);

        setPlaying(false);
        resetPlaybackState();
        notifyLoadingChanged(true);

        playAdOverlay();
        playerControls.setEnded(true);

        if (listener != null) {
            listener.onPlaybackEnded();
        }
    }

    /**
     * Handles content start: the duration comes from the player, the playing state is set, any
     * error is cleared, event 0 fires and timing logs follow.
     */
    public void onContentPlaybackStarted() {
        Log.i("VideoContainerViewModel", "contentPlaybackStarted is called");
        if (getPlaybackController() != null) {
            playerControls.setDuration(getPlaybackController().getCurrentPositionSeconds());
        }
        markContentPlaying();
        onPlaybackEvent(0);
        PerformanceTimer.instance.logElapsed("videoStartTime since authorizeAndPlay");
        PerformanceTimer.instance.logElapsed("videoStartTime since VideoPlayerActivity onCreate");
        PerformanceTimer.instance.logElapsed("videoStartTime since playerController.play");
    }

    @Override
    public void onPlayerInitialized() {
        // Sets the duration from the player and resets the bar to 0 before any progress arrives.
        if (getPlaybackController() != null) {
            playerControls.setDuration(getPlaybackController().getCurrentPositionSeconds());
        }
        playerControls.setProgress(0f, 0);
    }

    @Override
    public void onMetadataUnavailable() {
        showError(ErrorState.ErrorType.MetaDataNotAvailable);
    }

    @Override
    public void onAuthRequired() {
        onVideoLoadFailed();
        showError(ErrorState.ErrorType.NotAuthorized);
    }

    private void onVideoSelected(Video video) {
        videoSelector.selectVideo(video);
    }

    /**
     * The flag is the pause request: only a resume (false) with no cast session shows the
     * controls.
     */
    private void playContentIfNotAd(boolean value) {
        if (!isPlaybackActive() && !value) {
            resumeContent();
        }
    }

    /**
     * Every pause and resume from pausePlayback goes through here; with no player, nothing
     * happens.
     */
    private void setPlaybackPaused(boolean value) {
        if (getPlaybackController() != null) {
            getPlaybackController().setPlayerPaused(value);
            playContentIfNotAd(value);
        }
    }

    /**
     * Applies to local playback only: hides the controls, shows loading, saves progress and
     * pauses.
     */
    public void onPlaybackLoading() {
        if (!isPlaybackActive()) {
            setPlaying(false);
            playerControls.setVisible(false);
            setProgressType(VideoProgressData.ProgressType.Loading);
            saveCurrentProgress();
            pausePlayback();
        }
    }

    private void notifyLoadingChanged(boolean hide) {
        notifyPropertyChanged(BindingVariables.loading);
    }

    /**
     * On a TV device paused at the screen level, a playing status only pauses again. Otherwise
     * captions are scheduled, the playing state is set, and any current ad break is closed for
     * on-demand video. Event 0 runs in both cases.
     */
    public void onPlaybackStatusPlaying() {
        if (CloudPathManager.getInstance().isReady() && isTabletAndPaused()) {
            pausePlayback();
        } else {
            applyCaptionsDelayed();
            resetProgressState();
            playerControls.setBuffering(false);
            playerControls.setIsPlaying(true);
            setPlaying(true);
            // An on-demand video with no current break still runs onAdBreakEnded. Its event 8 does
            // nothing without a break, but the call clears the ad flags. With a break and no
            // casting, the break is closed and progress is taken from the player.
            if (currentAdBreak == null && video != null && !video.isLive()) {
                onAdBreakEnded(currentAdBreak);
            } else if (!casting) {
                if (video != null && !video.isLive()) {
                    onAdBreakEnded(currentAdBreak);
                    onProgressUpdate(getPlaybackController().getCurrentTimeSeconds(), getPlaybackController().getCurrentPositionSeconds());
                    currentAdBreak = null;
                }
            }
        }
        Log.i("VideoContainerViewModel", "playbackStatusPlaying");
        onPlaybackEvent(0);
    }

    public void setAccessDenied(boolean value) {
        accessDenied = value;
        notifyPropertyChanged(BindingVariables.accessDenied);
    }

    private void saveCaptionsPreference(boolean enabled) {
        SharedPreferences preferences = AppPreferences.getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("shouldShowCaptions", enabled);
        editor.apply();
    }

    private void saveStationCallSign(Station station) {
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        // Stores an empty call sign when the lookup returned no station.
        editor.putString("callsignhome", station != null ? station.getCallSign() : "");
        editor.apply();
    }

    private void setCurrentAdBreakInstance(AdBreakInstance instance) {
        currentAdBreakInstance = instance;
    }

    /**
     * The first update reports event 4. A later update whose title differs, ignoring case, reports
     * event 9 before currentProgramInfo moves on, so event 9 closes the old program as it opens
     * the new one. An update with the same title only refreshes latestProgramInfo.
     */
    private void updateProgramInfo(LiveProgramInfo info) {
        latestProgramInfo = info;
        if (currentProgramInfo == null) {
            currentProgramInfo = latestProgramInfo;
            onPlaybackEvent(4);
        } else if (!isSameProgram(latestProgramInfo)) {
            onPlaybackEvent(9);
            currentProgramInfo = latestProgramInfo;
        }
    }

    /**
     * Central analytics switch; nothing is reported without a video. Event 0 opens a pending end
     * and events 1 and 3 close it. Live program events 4 and 9 reopen it for the next program.
     */
    private void onPlaybackEvent(int event) {
        if (video == null) {
            return;
        }

        switch (event) {
            // video start
            case 0:
                // Live streams never report a video start; their pending end comes from events 4
                // and 9 instead.
                if (!startEventReported && !video.isLive()) {
                    Log.i("VideoContainerViewModel", "VIDEO_START_ACTION");
                    sendVideoStartEvent();

                    ProfilerManager.getInstance().finishActivity("VideoPlayerEpisodeLoading");
                    startEventReported = true;
                    endEventPending = true;
                }
                break;

            // video end
            case 1:
                if (!video.isLive() && endEventPending) {
                    onVideoEnd();
                    endEventPending = false;
                }
                break;

            // ad instance started
            case 2:
                incrementRealAdCount();
                analytics.stopAdBreakInstance(video, getCurrentAdBreakOrDefault(), getCurrentAdBreakInstanceOrDefault(), getApplication(), isPlaybackActive());
                break;

            // player released
            case 3:
                // Release closes whatever is pending: a video end for on-demand playback or a live
                // program end for live.
                if (endEventPending) {
                    if (!video.isLive()) {
                        onVideoEnd();
                    } else {
                        reportLiveProgramEnd();
                    }
                    endEventPending = false;
                }
                break;

            // first live program
            case 4:
                if (video.isLive()) {
                    analytics.reportLiveProgramEvent(getApplication(), latestProgramInfo, isPlaybackActive(), video.getBrand());
                    analytics.stopLiveProgramEvent(getApplication(), latestProgramInfo, isPlaybackActive(), video.getBrand());
                    endEventPending = true;
                }
                break;

            // ad instance ended
            case 6:
                analytics.reportAdBreakInstance(video, getLastAdBreakOrDefault(), getCurrentAdBreakInstanceOrDefault(), getApplication(), isPlaybackActive());
                break;

            // ad break started
            case 7:
                if (currentAdBreak != null) {
                    adBreakStartTime = System.currentTimeMillis();
                    analytics.stopAdBreak(getApplication(), video, currentAdBreak, isPlaybackActive());
                }
                break;

            // ad break ended
            case 8:
                if (currentAdBreak != null) {
                    // Break length in whole seconds since event 7. A start at 1000000 ms and an
                    // end at 1045600 ms gives 45.
                    long now = System.currentTimeMillis();
                    long totalTimeMs = now - adBreakStartTime;
                    long totalTimeSec = totalTimeMs / 1000;
                    int totalTimeSecInt = (int) totalTimeSec;
                    currentAdBreak.setDuration(totalTimeSecInt);
                    analytics.reportAdBreak(getApplication(), video, currentAdBreak, isPlaybackActive());
                }
                break;

            // live program changed
            case 9:
                if (video.isLive()) {
                    analytics.reportLiveProgram(getApplication(), currentProgramInfo, isPlaybackActive(), playerControls.isSubtitleOn(), video.getBrand());
                    analytics.stopLiveProgramEvent(getApplication(), latestProgramInfo, isPlaybackActive(), video.getBrand());
                    endEventPending = true;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Must run before the other entry points, because it sets the view, selector and analytics
     * listener they use. A null video is logged but setup continues. Stepped scrub is chosen on TV
     * devices, and live video starts a station lookup.
     */
    public void setupPlayer(VideoContainerCallbacks playerView, ActivityViewModel videoSelector, Video video) {
        if (video == null) {
            Crashlytics.logException(new IllegalStateException("#VideoContainerViewModel_setData(NAF-13389); video must not be null"));
        }

        this.playerView = playerView;
        this.videoSelector = videoSelector;
        this.video = video;
        this.analytics = new VideoAnalyticsListener();
        this.steppedScrub = isTvDevice();

        syncPlayerControls();
        setProgressType(VideoProgressData.ProgressType.Loading);

        if (this.video != null && this.video.isLive()) {
            loadStation();
        }

        registerPlaybackCallbacks();
        registerPlayerControlsCallback();
        refreshPlaybackUi();
    }

    /**
     * lastAdBreak keeps the last non-null break, so end-of-instance reports still have one after
     * the break is cleared.
     */
    private void setCurrentAdBreak(AdBreak adBreak) {
        this.currentAdBreak = adBreak;
        if (adBreak != null) {
            lastAdBreak = adBreak;
        }
        notifyPropertyChanged(BindingVariables.currentAdBreak);
        notifyPropertyChanged(BindingVariables.castingText);
    }

    /**
     * Takes the new metadata only when no video is set or the current one has no image.
     */
    public void onVideoMetadataLoaded(Video video) {
        if (this.video == null || this.video.getImage() == null) {
            setVideo(video);
        }
    }

    /**
     * Event 7 stamps the break start before event 0, so an ad that opens a viewing also reports
     * the video start. The live CTA is hidden and its timer stopped during ads, and while casting
     * the controls show an ads label.
     */
    @Override
    public void onAdBreakStarted(AdBreak adBreak) {
        resetProgressState();
        setPlaying(true);
        playerControls.setBuffering(false);
        playerControls.setIsPlaying(true);

        setCurrentAdBreak(adBreak);
        setAdPlaying(true);

        onPlaybackEvent(7);
        onPlaybackEvent(0);

        if (liveCta != null) {
            liveCta.setVisible(false);
        }
        stopCtaTimer();

        if (isPlaybackActive()) {
            notifyPropertyChanged(BindingVariables.playbackActive);
            playerControls.setVisible(true);
            playerControls.setAdText(getStringResource(StringIds.video_playing_ads));
        }
    }

    public void setAdPlaying(boolean playing) {
        getPlayerControls().setIsAdPlaying(playing);
    }

    /**
     * Applies only when the controls are hidden, a cast session is active, or the device is a TV;
     * otherwise the request is dropped. Loading refreshes the titles, and buffering sets the
     * buffering title.
     */
    private void setProgressType(VideoProgressData.ProgressType type) {
        if (!playerControls.isVisible() || isPlaybackActive() || isTvDevice()) {
            progressData.setProgressType(type);

            switch (type) {
                case Loading:
                    progressData.setLoading(true);
                    progressData.setBuffering(false);
                    updateProgressTitles();

                    break;

                case Buffering:
                    progressData.setTitle(getStringResource(StringIds.video_progress_title_buffering));
                    progressData.setBuffering(true);
                    progressData.setLoading(false);

                    break;

                default:
                    break;
            }

            notifyPropertyChanged(BindingVariables.progressData);
        }
    }

    private void showError(ErrorState.ErrorType type) {
        showErrorMessage(type, null, null);
    }

    /**
     * Each type picks stock title and subtitle strings, and non-empty title or subtitle arguments
     * replace them. Only ConnectionFailed offers retry. The controls hide and the loading state
     * clears, so the error is the only overlay.
     */
    private void showErrorMessage(ErrorState.ErrorType type, String title, String subtitle) {
        String newTitle = "";
        String newSubtitle = "";

        boolean showRetry = false;
        switch (type) {
            case ContentLoadFailed:
                newTitle = getStringResource(StringIds.video_error_title_content_load_failed);
                newSubtitle = getStringResource(StringIds.video_error_subtitle_content_load_failed);
                break;

            case ConnectionFailed:
                newTitle = getStringResource(StringIds.video_error_title_connection_failed);
                newSubtitle = getStringResource(StringIds.video_error_subtitle_connection_failed);
                showRetry = true;
                break;

            case NotAvailable:
                newTitle = getStringResource(StringIds.video_error_title_not_available);
                newSubtitle = String.format(getStringResource(StringIds.video_error_subtitle_not_available), AppConfig.getInstance().getLabelingBrandName());
                break;

            case NotAuthorized:
                newTitle = getStringResource(StringIds.video_error_title_not_authorized);
                newSubtitle = getStringResource((video.isLive()) ? StringIds.video_error_subtitle_not_authorized_live : StringIds.video_error_subtitle_not_authorized);
                break;

            case MetaDataNotAvailable:
                newTitle = getStringResource(StringIds.video_error_title_not_available);
                newSubtitle = getStringResource(StringIds.video_error_metadata_not_available);
                break;

            case NotEntitled:
                newTitle = getStringResource(StringIds.video_error_title_not_entitled);
                newSubtitle = getStringResource(StringIds.video_error_subtitle_not_entitled);
                break;

            default:
                break;
        }

        if (!TextUtils.isEmpty(title)) {
            newTitle = title;
        }

        if (!TextUtils.isEmpty(subtitle)) {
            newSubtitle = subtitle;
        }

        errorState.setMessage(newTitle, newSubtitle);
        errorState.setVisible(true);
        errorState.setRetryVisible(showRetry);
        notifyPropertyChanged(BindingVariables.errorState);

        playerControls.setVisible(false);
        notifyLoadingChanged(true);
        resetProgressState();
    }

    @Override
    public void onAdInstanceStarted(AdBreakInstance instance) {
        // The instance is stored before event 2 so that the analytics call and the
        // isAdTypeBrightline check see it.
        playerControls.setAdLink(instance.getAdUrl());
        setCurrentAdBreakInstance(instance);
        handleAdBreakInstance();
        refreshPlaybackUi();

        instance.getAdUnitID();
        onPlaybackEvent(2);
    }

    @Override
    public void onCastSessionStarting() {
        notifyPropertyChanged(BindingVariables.castingText);
    }

    @Override
    public void onVideoChanged(Video video) {
        onVideoMetadataLoaded(video);
    }

    @Override
    public void onPlaybackStarted() {
        onContentPlaybackStarted();
    }

    @Override
    public void onPlaybackResumed() {
        onPlaybackStatusPlaying();
    }

    @Override
    public void onCastReady() {
        notifyPropertyChanged(BindingVariables.playbackActive);
        notifyPropertyChanged(BindingVariables.castingText);

        if (listener != null) {
            listener.onContentChanged();
        }

        if (playerView.isNotCastControls()) {
            releaseAndShowVideo();
        }
    }

    private boolean isSameProgram(LiveProgramInfo info) {
        if (isSameProgramTitle(info)) {
            return true;
        }

        return false;
    }

    /**
     * Programs match by title, ignoring case. A null title on either side, or a null info, counts
     * as a different program.
     */
    private boolean isSameProgramTitle(LiveProgramInfo info) {
        return currentProgramInfo != null && info != null && currentProgramInfo.getTitle() != null &&
                currentProgramInfo.getTitle().equalsIgnoreCase(info.getTitle());
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    private String getStringResource(int id) {
        return getApplication().getResources().getString(id);
    }

    public void setLiveCta(LiveVideoCTA liveCta) {
        this.liveCta = liveCta;
        notifyPropertyChanged(BindingVariables.liveCta);
    }

    public void setCuePointReached(boolean reached) {
        this.cuePointReached = reached;
        playerControls.setCuePointReached(reached);
        notifyPropertyChanged(BindingVariables.cuePointReached);
    }

    public void setStation(Station station) {
        this.station = station;
        playerControls.setCurrentStation(station);
        notifyPropertyChanged(BindingVariables.station);
    }

    /**
     * Setting playing to true also refreshes the loading binding.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
        notifyPropertyChanged(BindingVariables.playing);

        if (playing) {
            notifyLoadingChanged(false);
        }
    }

    private void setControlsVisible(boolean visible) {
        this.controlsVisible = visible;
        notifyPropertyChanged(BindingVariables.controlsVisible);
    }

    public boolean handleKeyEvent(int code, KeyEvent event) {
        boolean handled = false;

        // While stopped or after an error, only center and back do anything, and the method
        // returns false. Center selects once the cue point is reached, and back leaves when an
        // error or cue point is set. The error flag clears on any key.
        if (errorReported || !playing) {
            if (code == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (cuePointReached) {
                    if (listener != null) {
                        listener.onSelectPressed();
                    }
                }
            } else if (code == KeyEvent.KEYCODE_BACK) {
                if (errorReported || cuePointReached) {
                    playerView.navigateBack();
                }
            }

            errorReported = false;
            return handled;
        }

        // During playback, back first hides visible controls and consumes the key; with the
        // controls hidden, the key passes through.
        if (code == KeyEvent.KEYCODE_BACK) {
            if (playerControls.isVisible()) {
                playAdOverlay();
                return true;
            }
            return false;
        }

        handled = true;
        // Play/pause flips the controls' play state, and scrub keys are refused during ads. Any
        // key reaching this switch then counts as interaction and brings the controls up, unless
        // the cue point is reached.
        switch (code) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                playerControls.setIsPlaying(!isPlayerActive());
                break;

            case KeyEvent.KEYCODE_MEDIA_REWIND:
                if (!isAdPlaying2()) {
                    playerControls.scrubBack();
                } else {
                    handled = false;
                }
                break;

            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                if (!isAdPlaying2()) {
                    playerControls.scrubForward();
                } else {
                    handled = false;
                }
                break;

            default:
                handled = false;
        }

        refreshPlaybackUi();
        refreshViewState();

        if (!isCuePointReached() && !playerView.isControlsVisible()) {
            playerView.toggleControls();
        }

        return handled;
    }

    public void setVideoProgress(int progress) {
        // Live videos never store progress.
        if (video != null && !video.isLive()) {
            video.setProgress(progress);
        }
    }

    @Override
    public void showErrorDialog(String errorMessage, String errorCode) {
        // Ignored once access is denied. Otherwise it shows the not entitled error with the
        // message as subtitle, and live streams also log a stream auth failure.
        if (accessDenied) {
            return;
        }

        showErrorMessage(ErrorState.ErrorType.NotEntitled, null, errorMessage);

        if (video != null && video.isLive()) {
            OmnitureManager.getInstance().trackStreamAuthFail(errorCode);
        }
    }

    @Override
    public void showErrorWithCode(String title, String message, String errorCode) {
        // Tracks the failure as a stream auth failure for live video and as an authorize failure
        // otherwise, then shows the not authorized error with the given title and message.
        if ((video != null) && video.isLive()) {
            OmnitureManager.getInstance().trackStreamAuthFail(message);
        } else {
            OmnitureManager.getInstance().trackAuthorizeFail(message);
        }

        setPlaying(false);
        resetProgressState();
        showErrorMessage(ErrorState.ErrorType.NotAuthorized, title, message);
    }

    @Override
    public void onProgressUpdate(int position, int duration) {
        // Also used by auto scrub and seek actions to move the bar without waiting for the player.
        playerControls.setProgress(position, duration);
    }

    @Override
    public void onTrickplayReady(String trickplayUrl) {
    }

    @Override
    public void onBufferingStarted() {
        // Records the start time first, so reportBufferingEnd measures the whole buffering spell.
        markBufferingStart();
        setProgressType(VideoProgressData.ProgressType.Buffering);
        playerControls.setBuffering(true);
        if (LaunchDarklyManager2.isNewRelicTrackingEnabled()) {
            NewRelic.startInteraction("PlaybackBuffering");
        }
    }

    @Override
    public void onLiveProgramUpdated(LiveProgramInfo ili) {
        // Ignores null updates. Phones fetch the CTA when a URL is given, and series info rewrites
        // the title and numbers. Each update replaces the show with one holding the program title
        // before program change tracking runs.
        if (ili == null) {
            return;
        }

        if (ili.getLiveCTAUrl() != null && isPhone()) {
            fetchLiveCta(ili.getLiveCTAUrl());
        }

        if (ili.hasSeriesInfo()) {
            video.setTitle(ili.getEpisodeTitle());

            video.setSeasonNumber(ili.getSeasonNumber());
            video.setEpisodeNumber(ili.getEpisodeNumber());
        }

        video.setShow(new Show());
        video.getShow().setShortTitle(ili.getTitle());

        playerControls.setVideo(video);
        updateProgramInfo(ili);
    }

    @Override
    public void onAdTick(int adCountRemaining, int adNumberCurrent, int adPosition, int adTotal) {
        // A position of 0 or below shows as 1. With position 0 and total 3, the text is the
        // playing ad label, then 1, the of label, and 3.
        String adText = getStringResource(StringIds.video_playing_ad)
                + (adPosition <= 0 ? 1 : adPosition)
                + getStringResource(StringIds.video_word_of) + adTotal;
        playerControls.setAdText(adText);
    }

    private void fetchLiveCta(String ctaUrl) {
        // On success, the CTA receives the app context, is bound, and starts its show and hide
        // cycle; failures are dropped.
        LiveVideoCtaClient request = new LiveVideoCtaClient(getApplication());
        request.fetchLiveVideoCta(ctaUrl, new LiveVideoCtaClient.LiveVideoCtaCallback() {
            @Override
            public void onSuccess(LiveVideoCTA response) {
                response.setContext(getApplication());
                setLiveCta(response);
                startCtaTimer();
            }

            @Override
            public void onFailure(VolleyError error) {
            }
        });
    }

    @Override
    public void onAdInstanceEnded(AdBreakInstance instance) {
        // Stores the finished instance so endAdBreakTracking reports it.
        setCurrentAdBreakInstance(instance);
        endAdBreakTracking();
    }

    @Override
    public void onAdBreakEnded(AdBreak adBreak) {
        // Event 8 runs before the break is cleared, so the duration and the report use it. The ad
        // flag and the instance reset afterwards.
        onPlaybackEvent(8);
        setCurrentAdBreak(null);

        if (isAdPlaying2()) {
            setAdPlaying(false);
        }

        setCurrentAdBreakInstance(null);
    }

    @Override
    public void onAdBreaksUpdated(AdBreakCollection collection) {
        playerControls.setAdBreakCollection(collection);
        // A null or empty collection leaves hasAdBreaks false.
        hasAdBreaks = collection != null && collection.getAdBreaks().size() > 0;
    }

    @Override
    public void onAnalyticsEvent(String tag, AnalyticsEvent event) {
        if (shouldReportError(event)) {
            analytics.reportVideoError(getApplication(), video, tag, event);
            errorReported = true;
        }
    }

    private boolean shouldReportError(AnalyticsEvent event) {
        // Reports only when a video and an event exist and no error was reported before. Events
        // whose fallback source value is null, or one of the four names listed, are dropped.
        if (video == null || errorReported || event == null) {
            return false;
        }

        // these error sources are not reported
        if (event.getFallbackSource().getValue() == null ||
            event.getFallbackSource().getValue().equals("CloudPathRatingLoadError") ||
            event.getFallbackSource().getValue().equals("CloudPathAuthenticationError") ||
            event.getFallbackSource().getValue().equals("CPErrorObserverUserIsNotAuthenticated") ||
            event.getFallbackSource().getValue().equals("CPErrorObserverCCEnable")) {
            return false;
        }

        return true;
    }

    public void setBusyState(ObservableBoolean busyState) {
        // Replaces the flag object, so getBusyState returns the new one from then on.
        this.busyState = busyState;
    }

}
