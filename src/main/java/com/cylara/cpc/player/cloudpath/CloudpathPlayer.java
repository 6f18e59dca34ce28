/*
 * Plays HLS video on demand through ExoPlayer. Ad breaks sit inside the stream timeline, and each
 * playback event goes to several tracking controllers and to the host app through CloudpathShared
 * broadcasts. Callers supply globalConfig, initWithConfig, setChannel and setMediaItem, then call
 * init to build the bandwidth meter, track selector, load control and player, then createPlayer to
 * attach views, then play. play either starts an external URL directly or fetches a manifest with
 * AccessVOD and continues in manifestRetrivedPlayVOD, which parses the manifest's ad beacons into
 * an AdBreakCollection. That collection converts between content time and stream time, and its ad
 * callbacks toggle isAdPlaying, which most other methods check. ExoPlayer listener callbacks drive
 * state broadcasts, while a one-second play-head runnable and a StatsForNerds handler loop do
 * periodic beacon, cue-point and quality sampling work.
 */
package com.cylara.cpc.player.cloudpath;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.CaptioningManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.conviva.api.player.PlayerStateManager;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.JsonObject;
import com.cylara.cpc.brightline.BrightlineController;
import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.conviva.CloudpathConnectionType;
import com.cylara.cpc.conviva.ConvivaSingleton;
import com.cylara.cpc.core.PrefetchCallback;
import com.cylara.cpc.core.R;
import com.cylara.cpc.core.analytics.CPComscoreController;
import com.cylara.cpc.core.analytics.CPHeartbeatController;
import com.cylara.cpc.core.analytics.CPMoatController;
import com.cylara.cpc.core.analytics.CloudpathAudienceManager;
import com.cylara.cpc.core.config.AudienceManager;
import com.cylara.cpc.core.config.CloudpathConviva;
import com.cylara.cpc.core.config.Comscore;
import com.cylara.cpc.core.config.GlobalConfig;
import com.cylara.cpc.core.config.Heartbeat;
import com.cylara.cpc.core.config.LaunchDarklyManager;
import com.cylara.cpc.core.config.Moat;
import com.cylara.cpc.core.config.NielsenDCR;
import com.cylara.cpc.core.config.Rating;
import com.cylara.cpc.core.model.CPMediaItem;
import com.cylara.cpc.core.model.Channel;
import com.cylara.cpc.core.model.ClosedCaptionsFormat;
import com.cylara.cpc.core.network.AccessVOD;
import com.cylara.cpc.core.network.FireBeacons;
import com.cylara.cpc.core.network.RatingImages;
import com.cylara.logic.util.ExecutionTracker;
import com.cylara.cpc.metadata.AdMetaData;
import com.cylara.cpc.player.CPCPlayer;
import com.cylara.cpc.player.adsModel.AdBreak;
import com.cylara.cpc.player.adsModel.AdBreakCollection;
import com.cylara.cpc.player.adsModel.AdBreakInstance;
import com.cylara.cpc.player.adsModel.Companion;
import com.cylara.cpc.player.adsModel.OMController;
import com.cylara.cpc.player.jalvilix.VideoPlayer;
import com.cylara.cpc.player.helper.BitrateLimitKt;
import com.cylara.cpc.player.helper.ConfigurableTrackSelection;
import com.cylara.cpc.player.helper.DripFeedingListener;
import com.cylara.cpc.player.helper.DripFeedingLoadControl;
import com.cylara.cpc.player.helper.PlayerTrack;
import com.cylara.cpc.player.helper.PlayerTrackChanger;
import com.cylara.cpc.player.helper.StatsForNerds;
import com.cylara.cpc.player.helper.StatsForNerdsHandler;
import com.cylara.cpc.player.helper.StatsForNerdsListener;
import com.cylara.cpc.player.helper.TrackSelectionDialog;
import com.cylara.cpc.player.helper.VideoConfigsOptimizer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import org.json.JSONArray;

/**
 * Acts as the app-facing CPCPlayer and Module, receives ad-timeline callbacks from
 * AdBreakCollection, and registers itself both as the media source's event listener (loads,
 * formats, errors) and as the player's event listener (state, tracks, errors).
 */
public class CloudpathPlayer implements CPCPlayer, com.cylara.cpc.core.module.Module, AdBreakCollection.AdBreakCollectionCallback, MediaSourceEventListener, Player.EventListener {
    /**
     * Handler bound to the looper of the thread that ran setBandwidthMeter; bandwidth samples and
     * DripFeedingLoadControl both use it, so it must exist before buildLoadControl runs.
     */
    private Handler meterHandler;
    private Context context;
    private SimpleExoPlayer exoPlayer;
    private PlayerView playerView;
    private DefaultBandwidthMeter bandwidthMeter;
    /**
     * Set through setMediaItem before play; the ad, rating, cue-point and session paths read its
     * title, show, rating and guid.
     */
    public CPMediaItem mediaItem;
    /**
     * Null until getAdsCollection parses the manifest's ad beacons; while null, content-time
     * conversions are skipped, getVODDuration returns 0 and no resume seek is made.
     */
    private AdBreakCollection adBreakCollection;
    /**
     * Static, so every instance shares the rating ImageView found by the most recent createPlayer
     * call on any instance.
     */
    private static ImageView rating;
    /**
     * Flag value read from LaunchDarklyManager in manifestRetrivedPlayVOD; when false the
     * manifest's id is copied onto the media item.
     */
    private Boolean ldAccessMetada;
    Handler mainHandler = new Handler();
    public String serviceZip;
    /**
     * Starts empty and is replaced only when the manifest carries a non-empty site section id;
     * notifyAdStarted skips the ad metadata request while it is empty.
     */
    private String siteSectionId = "";
    public String eventId;
    /**
     * Set by seek and by every STATE_BUFFERING, cleared at STATE_READY; while true, cue points are
     * not fired and a cached rating image is not shown.
     */
    private boolean isSeeking;
    /**
     * True from a completed pause until resume; a STATE_READY that arrives while it is set turns
     * playWhenReady back off.
     */
    private boolean isPause;
    private String channelId;
    private Channel channel;
    private CloudpathConviva cloudpathConviva;
    private NielsenDCR nielsenDCR;
    /**
     * Content position in ms cached by getCurrentTime when an ad collection exists;
     * createConvivaSession and getAdPodIndex read this cached value rather than the live position.
     */
    private long currentTime;
    private com.cylara.cpc.core.config.Module module;
    /**
     * True from notifyAdStarted until notifyAdCompleted; it selects ad versus content reporting in
     * nearly every tracking call.
     */
    private boolean isAdPlaying;
    private ViewGroup rootView;
    private String TAG = "CloudpathPlayer";
    /**
     * Set in notifyAdStarted when the pod is a preroll; showRating consumes it once and resets it,
     * so only the first rating display after a preroll uses the large bitmap.
     */
    private boolean large_image;
    private CuePoints cuePoints;
    /**
     * Both bitmaps are downloaded together in getRatingImage; once either is non-null the download
     * is not repeated and the cached pair is reused.
     */
    private Bitmap ratingImageLarge = null;
    private Bitmap ratingImageMid = null;
    private CPMoatController moatController = null;
    /**
     * Content duration from the manifest in seconds; callers multiply it by 1000 before passing it
     * to getProgressWithoutAds.
     */
    private long vodDuration;
    /**
     * Resume point in content seconds passed to init; resumeFromVideo converts it to a stream
     * position, and 0 means no resume seek.
     */
    private int resumeFromSec;
    /**
     * Volume on the 0 to 10 scale captured by mute for unMute to restore; unMute does nothing
     * while it is 0.
     */
    private int currentvolume;
    /**
     * True after pause(true) until resume handles the background return; playVideo also reads it
     * so a stream that loads while backgrounded starts paused.
     */
    private boolean isAppBackground;
    private HashMap<String, Object> adInstanceForConviva;
    private boolean isFullScreen = false;
    private ViewGroup parentView;
    /**
     * Inline player size captured on the first fullscreen entry and restored on exit; 0 means not
     * captured yet.
     */
    private int defaultPlayerWidth = 0, defaultPlayerHeight = 0;
    private GlobalConfig globalConfig;
    private ViewGroup mFullScreenView;
    /**
     * Set when fullscreen requests a sensor orientation, so leaving fullscreen knows to request
     * portrait again.
     */
    private boolean isOrientationChanged;
    PlayerTrackChanger playerTrackChanger;
    private Context activityContext;
    private boolean isClosedCaptioningEnabled;
    /**
     * Renderer index of the first closed-caption track found in onTracksChanged; -1 until then,
     * and enabling captions while it is -1 changes nothing.
     */
    private int subtitleTrack = -1;
    /**
     * Compared by reference in onTracksChanged so caption and audio preferences are applied once
     * per new track group array.
     */
    private TrackGroupArray lastSeenTrackGroupArray;
    private DefaultTrackSelector.SelectionOverride override;
    private boolean isShowingTrackSelectionDialog;
    private MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    private DefaultTrackSelector trackSelector;
    private String mSelectedMedia;
    private StatsForNerds statsForNerds;
    private StatsForNerdsHandler statsForNerdsHandler;
    private VideoConfigsOptimizer videoConfigsOptimizer;
    /**
     * Heartbeat buffer and seek flags: set by heartbeatTracking on bufferStart and seekStart, read
     * at STATE_READY to choose which completion event to send, and cleared by the completion
     * cases.
     */
    private boolean heartbeatBufferStart = false;
    private boolean heartbeatSeeking = false;
    private Moat globalmoat;
    private boolean audienceFired;
    /**
     * Schedule of view beacons keyed by seconds of played content; the play-head runnable removes
     * each key after firing it, stop sets the field to null, and init fetches it again.
     */
    private HashMap fwVideoViewTimes = CloudpathShared.fwVideoViewTimes();
    /**
     * videoView tracking URL found lazily in the first ad break by the play-head runnable and
     * cached until stop.
     */
    private String fwVideoViewUrl;
    /**
     * Drives the one-second play-head loop; stop removes its callbacks and sets it to null, and
     * STATE_READY or notifyAdCompleted creates it again.
     */
    private Handler videoPlayHeadHandler = new Handler();
    /**
     * Seconds of content playback counted by the play-head loop; it keys the view-beacon schedule
     * and is reset to 0 by stop.
     */
    private int totalPlayBackTime;
    /**
     * Running count of ad pods started, sent as podIndex; reset to 0 when stop's posted release
     * runs.
     */
    private int absoluteIndex;
    private boolean getAdMetadata;
    private AdMetaData adMetaData;
    /**
     * Chapter numbers appended by both chapterInfo methods; stop sets it to null, after which
     * appends are skipped.
     */
    private ArrayList<Integer> currentChapter = new ArrayList<>();
    /**
     * Credit-squeeze start in content seconds from the manifest's end card; 0 disables the
     * end-card check in the play-head loop.
     */
    private long startCreditSqueezeTiming = 0L;
    private boolean endCardFired = false;
    private boolean isFirstFrameFired = false;
    private boolean comscore_enable;
    private CPComscoreController comscore;
    private CPHeartbeatController heartbeat;
    private BrightlineController brightlineController;
    private boolean isBrightlineAd;
    private boolean isBrightlineMicrositeOpen;
    /**
     * Content second of the previous cue-point check, -1 before the first, passed to CuePoints
     * together with the current second.
     */
    long lastCuePoint = -1;
    private List<View> friendlyView;
    int currentBitrate;
    private AdBreakInstance adBreakInstance;
    private OMController omController;
    /**
     * "*null" is the placeholder sent to the comscore controller when the ad's pars give no value;
     * notifyAdInstanceStarted overwrites them.
     */
    private String campaignId = "*null", creativeId = "*null", placementId;
    /**
     * Set when seek redirects to an unplayed ad pod; while true, notifyAdCompleted seeks on to
     * seekToTimeAfterAd and a further redirect is not started.
     */
    private boolean playingAdBeforeSeek;
    /**
     * Stream position in ms the user originally asked for, restored after the redirected pod ends;
     * -1 when no redirect is pending.
     */
    private long seekToTimeAfterAd;
    /**
     * Records that an OM buffer-start event was sent during an ad, so a matching buffer-finish is
     * sent at the next STATE_READY.
     */
    private boolean bufferStarted;
    /**
     * Reused by getCurrentTime so that each call does not allocate a new Timeline.Period.
     */
    Timeline.Period period = new Timeline.Period();

    /**
     * Order matters: globalConfig must already be set because the first lines read it, setChannel
     * must have run when the Brightline feature is enabled, and setMediaItem must have run for the
     * Conviva session to be created.
     */
    @Override
    public CPCPlayer init(Context context, String eventId, String geoZip, int resumeFrom, VideoPlayer.OnVideoPlayerInitialisedCallback callback) {
        this.context = context;
        this.eventId = eventId;
        resumeFromSec = resumeFrom;
        // Fetched again on every init because stop sets this field to null.
        fwVideoViewTimes = CloudpathShared.fwVideoViewTimes();
        globalmoat = globalConfig.getMoat();
        setCloudpathConviva();
        setNielsenDCR();
        enableComscore();
        // The optimizer must exist before setBandwidthMeter reads its initial bitrate and before
        // limitVideoSizeToDisplaySize checks its dropped-frame threshold.
        initVideoConfigsOptimizer();
        // statsForNerds must exist before buildLoadControl writes buffer sizes into it and before
        // the drip-feeding listener reports.
        setStatsForNerds();
        setBandwidthMeter(); // a new meter must be set up before the trackselector
        setTrackSelector();
        // Needs the track selector built on the line above, since it writes a max video size into
        // the selector's parameters.
        limitVideoSizeToDisplaySize();

        // The same bandwidth meter goes to the player and, later, to the data source factory in
        // playVideo, so download samples feed both adaptive selection and the stats listener.
        exoPlayer = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).setTrackSelector(trackSelector).setLoadControl(buildLoadControl()).setBandwidthMeter(bandwidthMeter).build();
        // Removing before adding keeps at most one registration of each listener on the player.
        exoPlayer.removeListener(this);
        exoPlayer.addListener(this);
        exoPlayer.removeAnalyticsListener(exoPlayerAnalyticsListener);
        exoPlayer.addAnalyticsListener(exoPlayerAnalyticsListener);
        // Skipped inside createConvivaSession when either the Conviva config or the media item is
        // missing.
        createConvivaSession(context);
        initAdobeAnalytics();
        // Cached flag that later decides whether play and manifestRetrivedPlayVOD build an
        // AdMetaData client.
        getAdMetadata = globalConfig.getAdMetaData().isEnable();
        // The microsite listener pauses playback while the ad's microsite is open and resumes it
        // when the microsite closes.
        if (globalConfig.getBrightline().isEnable()) {
            brightlineController = new BrightlineController(context, globalConfig.getBrightline(), channel.getVod().getBrightlineID(), new BrightlineController.BrightlineListner() {
                @Override
                public void onBLMicrositeClosed() {
                    // Cleared before resume() because resume returns immediately while the
                    // microsite is marked open.
                    isBrightlineMicrositeOpen = false;
                    resume();
                }

                @Override
                public void onBLMicrositeDidOpen() {
                    // Set before pause() so the in-ad Brightline guard in pause(boolean) lets this
                    // pause through.
                    isBrightlineMicrositeOpen = true;
                    pause();
                }
            });
        }
        // The app is told content loading is ready before the init callback fires.
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusReady, null);
        callback.initialised();
        return this;
    }

    /**
     * Called from onTracksChanged only after a caption track is found, so subtitleTrack already
     * holds a valid renderer index; CaptioningManager exists from KitKat on, hence the version
     * check.
     */
    private void enableDeviceLevelCaptions() {
        // see if captions are enabled at the device level
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && ((CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE)).isEnabled()) {
           setClosedCaptioningEnabled(true);
        }
    }

    /**
     * Parses the beacons, sends the ad start times to the app, registers this player for ad
     * callbacks and starts monitoring. A grace period is set only when configured with a positive
     * value. Runs on whatever thread delivers the manifest, timed by ExecutionTracker.
     */
    private void getAdsCollection(JSONArray adBeacons, long duration, String siteSectionId, AdMetaData adMetaData) {
        ExecutionTracker.Companion.start("getAdsCollection - parsing - main thread");
        this.adBreakCollection = AdBreakCollection.parseJson(adBeacons, duration, siteSectionId);
        sendRevisedAdPointsToApp();
        this.getAdBreakCollection().setCallback(this);
        this.getAdBreakCollection().startMonitoring();
        if (globalConfig.getGracePeriod() != null) {
            if (globalConfig.getGracePeriod().getAdSkipGracePeriod() > 0 && adBreakCollection != null) {
                adBreakCollection.initializeGracePeriod(globalConfig.getGracePeriod().getAdSkipGracePeriod());
            }
        }
        ExecutionTracker.Companion.stop("getAdsCollection - parsing - main thread");
    }

    /**
     * Content length in ms: the player's stream duration passed through getProgressWithoutAds.
     * Returns 0 until both the player and the ad collection exist.
     */
    @Override
    public int getVODDuration() {
        int duration = 0;
        if (exoPlayer != null && adBreakCollection != null) {
            duration = (int) this.getAdBreakCollection().getProgressWithoutAds(exoPlayer.getDuration());
        }
        return duration;
    }

    /**
     * Stream duration in ms including ad time, used to clamp seek targets; 0 without a player.
     */
    public int getVODDurationWithAds() {
        if (exoPlayer != null) {
            return (int) exoPlayer.getDuration();
        }
        return 0;
    }

    /**
     * With an ad collection, returns the content position (also cached in currentTime). Without
     * one, CPEventPlayer returns the position relative to the current period. Every other case
     * returns 0.
     */
    @Override
    public long getCurrentTime() {
        if (exoPlayer != null && this.getAdBreakCollection() != null) {
            currentTime = this.getAdBreakCollection().getProgressWithoutAds(exoPlayer.getCurrentPosition());
            return this.getAdBreakCollection().getProgressWithoutAds(exoPlayer.getCurrentPosition());
        } else if (exoPlayer != null && eventId.equals("CPEventPlayer")) {
            long position = exoPlayer.getCurrentPosition();
            Timeline timeline = exoPlayer.getCurrentTimeline();
            // Subtracts the period's offset in the window, e.g. a window position of 12,000 ms
            // with the period starting 2,000 ms into the window gives 10,000 ms; an empty timeline
            // returns the raw position.
            return !timeline.isEmpty() ? (position - timeline.getPeriod(exoPlayer.getCurrentPeriodIndex(), period).getPositionInWindowMs()) : position;
        }
        return 0;
    }

    /**
     * Raw stream position in ms including ad time, or -1 when there is no player; seek and the
     * tracking offsets use this value.
     */
    @Override
    public long getCurrentVideoProgress() {
        long position = -1;
        if (exoPlayer != null) {
            position = exoPlayer.getCurrentPosition();
        }
        return position;
    }

    /**
     * Only checks that a manifest can be fetched and reports success or failure to the callback;
     * the manifest itself is not kept. Uses the context stored by init rather than the method
     * parameter.
     */
    @Override
    public void preFetchAsset(String eventId, String geoZip, com.cylara.cpc.core.config.Module module, CPMediaItem mediaItem, HashMap extras, PrefetchCallback callback) {
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("playerVersion", getVersion());
        if (serviceZip != null) {
            params.put("serviceZip", serviceZip);
        }
        // AccessVOD runs on the shared AsyncTask thread pool, so several prefetches can be in
        // flight at once.
        new AccessVOD(context, module, eventId, mediaItem.getExternalAdvertiseId(), mediaItem, params, globalConfig.getNielsenOCR(), adMetaData, new AccessVOD.CompletionListener() {
            @Override
            public void onFinished(ManifestObject manifestObject) {
                if (manifestObject != null) {
                    callback.onSuccess();
                } else {
                    String message = "Error retrieving manifest";
                    callback.onError(message);
                    // Builds a class|line tag from the current thread's stack to travel with the
                    // error broadcast.
                    String errorString = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                    CloudpathError errorDictionary = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorManifestRequestFailed, "", errorString, "", "", "", CloudpathShared.getContentType(eventId, mediaItem));
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorManifestRequestFailed, errorDictionary);
                    convivaErrorReporting(CloudpathShared.CPErrorObserver.CloudpathErrorManifestRequestFailed, null, true);
                    heartbeatTracking(CloudpathShared.EventTracking.error, null);
                }
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Non-standalone by default, so the player layout is inflated and attached.
     */
    @Override
    public CPCPlayer createPlayer(Context context, ViewGroup rootView) {
        return createPlayer(context, rootView, false);
    }

    /**
     * The layout is inflated with attachToRoot true, which makes inflate return the passed
     * rootView itself; that container is what fullscreen later moves. In standalone mode nothing
     * is inflated, no views are wired and no PlayerReady broadcast is sent.
     */
    @Override
    public CPCPlayer createPlayer(Context context, ViewGroup rootView, boolean standaloneMode) {
        this.activityContext = context;
        this.parentView = rootView;
        if (!standaloneMode) {
            this.rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.native_player, rootView, true);
            if (this.rootView != null) {
                playerView = new PlayerView(context);
                playerView = this.rootView.findViewById(R.id.player_view);
                playerView.setUseController(false);
                playerView.requestFocus();
                playerView.bringToFront();
                playerView.setVisibility(View.VISIBLE);
                // Binds whatever player exists now, so init must run before this for the view to
                // show video.
                playerView.setPlayer(exoPlayer);

                // Assigned to the static field, so this instance's rating view replaces any other
                // instance's.
                rating = this.rootView.findViewById(R.id.rating_image);
                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusPlayerReady, null);
            }
        }
        return this;
    }

    /**
     * Does nothing when already fullscreen, so repeated calls do not stack containers.
     */
    @Override
    public void enterFullScreen(boolean landscape) {
        if (!isFullScreen()) {
            setFullScreen(true, landscape);
        }
    }

    /**
     * Does nothing when not fullscreen, which protects the null mFullScreenView from being used.
     */
    @Override
    public void exitFullScreen() {
        if (isFullScreen()) {
            setFullScreen(false, false);
        }
    }

    @Override
    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * Entering moves rootView out of its parent into a black full-screen FrameLayout added to the
     * activity's content view and stretches it to MATCH_PARENT. Exiting reverses the move with the
     * saved parent and size. The context must be an Activity because of the casts.
     */
    private void setFullScreen(boolean desiredFullScreen, boolean startedInLandscape) {
        if (playerView != null) {
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            ViewGroup view = getActivityContentView(rootView.getContext());
            if (view != null) {
                // Runs on both enter and exit; on exit it requests a full sensor orientation and
                // sets isOrientationChanged, which leads the exit branch to request portrait.
                switchToLandscapeSensor(rootView.getContext(), startedInLandscape);
                if (desiredFullScreen) {
                    mFullScreenView = createFullScreenView(rootView.getContext());
                    view.addView(mFullScreenView);
                    // The current parent is saved so the exit branch can put rootView back in the
                    // same container.
                    parentView = (ViewGroup) rootView.getParent();
                    parentView.removeView(rootView);
                    mFullScreenView.addView(rootView);
                    // Captured only while still 0, so later toggles keep the first inline size
                    // instead of recording MATCH_PARENT.
                    if (defaultPlayerWidth == 0) {
                        defaultPlayerWidth = layoutParams.width;
                    }
                    if (defaultPlayerHeight == 0) {
                        defaultPlayerHeight = layoutParams.height;
                    }
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    rootView.setLayoutParams(layoutParams);
                    isFullScreen = true;
                } else {
                    // Exit order: detach from the temporary container, remove that container, then
                    // reattach to the saved parent with the saved size.
                    mFullScreenView.removeView(rootView);
                    view.removeView(mFullScreenView);
                    mFullScreenView = null;
                    parentView.addView(rootView);
                    layoutParams.height = defaultPlayerHeight;
                    layoutParams.width = defaultPlayerWidth;
                    rootView.setLayoutParams(layoutParams);
                    if (isOrientationChanged) {
                        switchToOriginalOrientation(rootView.getContext());
                    }
                    this.isFullScreen = false;
                }

                // Forces a redraw and a layout pass after the parent or size change.
                rootView.invalidate();
                rootView.requestLayout();
            }
        }
    }

    /**
     * A sensor landscape lock when fullscreen began in landscape, otherwise free rotation; the
     * flag tells the exit path to restore an orientation.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void switchToLandscapeSensor(Context context, boolean startedInLandscape) {
        if (startedInLandscape) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
        isOrientationChanged = true;
    }

    /**
     * Always restores portrait, whatever orientation the activity started in.
     */
    private void switchToOriginalOrientation(Context context) {
        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isOrientationChanged = false;
    }

    /**
     * android.R.id.content is the activity's root content container, so the fullscreen view covers
     * the whole window.
     */
    private ViewGroup getActivityContentView(Context context) {
        return (ViewGroup) ((Activity) context).getWindow().findViewById(android.R.id.content);
    }

    /**
     * Black background so letterboxed video shows black bars.
     */
    private ViewGroup createFullScreenView(Context context) {
        FrameLayout fullScreenView = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        fullScreenView.setLayoutParams(layoutParams);
        fullScreenView.setBackgroundColor(Color.parseColor("#000000"));

        return fullScreenView;
    }

    /**
     * Pause requested by the user, not by the app going to the background.
     */
    @Override
    public void pause() {
        pause(false);
    }


    /**
     * User pauses are ignored during a Brightline ad unless its microsite is open; app pauses
     * always pass. Once past that check, work is done only when playing; stats reporting stops in
     * every case.
     */
    @Override
    public void pause(boolean fromApp) {
        // suppress pause if in brightline ad
        if (!(fromApp || !isBrightlineAd || isBrightlineMicrositeOpen || !isAdPlaying)) {
            return;
        }
        // Recorded even when already paused, so the next resume knows whether to rebuild the
        // background session.
        isAppBackground = fromApp;
        if (exoPlayer != null && !this.isPaused()) {
            isPause = true;
            this.freeWheelEventBeacon(CloudpathShared.EventTracking.pause);
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPaused, null);
            convivaState(PlayerStateManager.PlayerState.PAUSED);
            // Backgrounding during content ends the Conviva session; resume creates a new one
            // under the same condition.
            if (fromApp && !isAdPlaying) {
                ConvivaSingleton.getInstance().endConvivaSession(globalConfig.getConviva().isEnable());
            }
            exoPlayer.setPlayWhenReady(false);
            if (adBreakCollection != null) {
                this.getAdBreakCollection().stopMonitoring();
            }
            if (comscore_enable)
                if (comscore != null) {
                    comscore.stopComscore();
                }
            heartbeatTracking(CloudpathShared.EventTracking.pause, null);
            if (moatController != null) {
                // Offset into the current ad in ms, e.g. a stream position of 125,400 ms in an ad
                // starting at 120 s gives 5,400.
                Integer position = (int) Math.round(this.getCurrentVideoProgress() - (adBreakInstance.getStartTime() * 1000));
                moatController.fireAdPaused(position);
            }
            if (omController != null) {
                omController.fireOMEvents(OMController.omSDKEvent.PAUSE, null);
            }
        }
        stopReportingPlayerStats();
    }

    /**
     * Requires setChannel before the call, since the channel's VOD account id is read first.
     * CPEventPlayer plays the external URL at once. ExternalVOD and other event ids fetch a
     * manifest asynchronously and continue in manifestRetrivedPlayVOD.
     */
    @Override
    public void play() throws IllegalAccessException {
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("playerVersion", getVersion());
        params.put("mpxAccountID", channel.getVod().getMpxAccountId());
        if (serviceZip != null) {
            params.put("serviceZip", serviceZip);
        }
        // Rebuilt on every play so a changed config URL takes effect; null when the feature is off
        // or no URL is configured.
        adMetaData = getAdMetadata && !TextUtils.isEmpty(globalConfig.getAdMetaData().getUrl()) ? new AdMetaData(context, globalConfig.getAdMetaData().getUrl()) : null;
        switch (eventId) {
            case "CPEventPlayer":
                if (mediaItem != null) {
                    playVideo(mediaItem.getExternalURL());
                }
                heartbeatTracking(CloudpathShared.EventTracking.start, null);
                break;
            // ExternalVOD requests the manifest without the media item's external advertise id;
            // the default branch passes it.
            case "ExternalVOD":
                new AccessVOD(context, module, eventId, mediaItem, params, globalConfig.getNielsenOCR(),  adMetaData, new AccessVOD.CompletionListener() {
                    @Override
                    public void onFinished(ManifestObject manifestObject) {
                        manifestRetrivedPlayVOD(manifestObject);
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                break;
            default:
                ExecutionTracker.Companion.start("CloudpathPlayer AccessVOD async request");
                new AccessVOD(context, module, eventId, mediaItem.getExternalAdvertiseId(), mediaItem, params, globalConfig.getNielsenOCR(), adMetaData, new AccessVOD.CompletionListener() {
                    @Override
                    public void onFinished(ManifestObject manifestObject) {
                        ExecutionTracker.Companion.stop("CloudpathPlayer AccessVOD async request");
                        manifestRetrivedPlayVOD(manifestObject);
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                break;
        }
    }

    /**
     * The module is passed to AccessVOD and read for its access-metadata setting when the manifest
     * arrives.
     */
    @Override
    public void initWithConfig(com.cylara.cpc.core.config.Module module) {
        this.module = module;
    }

    /**
     * Only stops the stats loop; the player itself is released by stop().
     */
    @Override
    public void releaseCPC() {
        stopReportingPlayerStats();
    }

    /**
     * Must be called before init, which reads this config from its first lines.
     */
    @Override
    public void globalConfig(GlobalConfig config) {
        this.globalConfig = config;
    }

    @Override
    public void setMediaItem(CPMediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public void setMvpdId(String mvpd) {
        // not supported
    }

    @Override
    public void setGeoZip(Object zip) {
        // not supported
    }

    @Override
    public void seekToLive() {
        // not supported
    }

    @Override
    public void setRestricted(boolean restricted) {
        // not supported
    }

    @Override
    public void setRating(String rating) {
        // not supported
    }

    @Override
    public void setClosedCaptionFormat(ClosedCaptionsFormat closedCaptionFormat) {
        // not supported
    }

    @Override
    public Channel getChannelById(String id) {
        return null;
    }

    /**
     * Copies the channel id so getChannelId does not need the channel; a null channel throws here.
     */
    @Override
    public void setChannel(Channel channel) {
        this.channel = channel;
        channelId = channel.id;
    }

    @Override
    public Channel getChannel() {
        return channel;
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public ClosedCaptionsFormat getClosedCaptionFormat() {
        return null;
    }

    /**
     * Maps the player's 0.0 to 1.0 volume to 0 to 10 by truncation, e.g. 0.55 becomes 5; needs a
     * player.
     */
    @Override
    public int getVolume() {
        return (int) (exoPlayer.getVolume() * 10);
    }

    /**
     * Returns false in every case; playback state is tracked through isPaused and isAdPlaying.
     */
    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public String getAnvatosVerion() {
        return null;
    }

    @Override
    public boolean isReleased() {
        return false;
    }

    /**
     * Takes the 0 to 10 scale used by getVolume, e.g. 7 becomes 0.7; values outside the range are
     * passed on unchanged.
     */
    @Override
    public void setVolume(int increment) {
        if (exoPlayer != null) {
            float volumeLevel = (increment / 10f);
            exoPlayer.setVolume(volumeLevel);
            if (this.moatController != null) {
                this.moatController.fireVolumeChanged(increment);
            }
            if (omController != null) {
                omController.volumeChanged(volumeLevel);
            }
        }
    }

    @Override
    public void setServiceZip(String serviceZip) {
        this.serviceZip = serviceZip;
    }

    /**
     * Resizes the Brightline ad frame only while such an ad is showing.
     */
    @Override
    public void updateBrightlineFrame(int width, int height) {
        if (isBrightlineAd) {
            if (brightlineController != null) {
                brightlineController.updateAdFrame(width, height);
            }
        }
    }

    /**
     * time is in content seconds. Seeking is ignored during ads and without a player. When an
     * unplayed ad pod lies between the current and target positions, the player is sent to that
     * pod first and the target is kept for after it ends.
     */
    @Override
    public void seek(float time) {
        if (exoPlayer != null && !isAdPlaying) {
            if (rating != null) {
                hideRatingNow();
            }
            isSeeking = true;
            if (this.getAdBreakCollection() != null) {
                // Converts content seconds to stream seconds and then to ms.
                long desiredStartTime = this.getAdBreakCollection().getProgressWithAds((long) time) * 1000;
                //make sure seek aims to valid time
                desiredStartTime = Math.max(0, desiredStartTime);
                // Clamps to the stream length, e.g. a target of 3,700,000 ms on a 3,600,000 ms
                // stream becomes 3,600,000.
                desiredStartTime = Math.min(desiredStartTime, getVODDurationWithAds());
                //check for unplayed ad before desired start time
                long timeOfLastUnplayedAdBeforePlaybackPosition = adBreakCollection.getTimeOfLastUnplayedAdBeforeProgress(desiredStartTime);
                //check for unplayed ad after desired start time
                long timeOfNextUnplayedAdAfterPlayBackPosition = adBreakCollection.getTimeOfNextUnplayedAdAfterProgress(desiredStartTime);
                //fetch compared values from current time
                long timeOfLastUnplayedAdBeforePlaybackPositionAbsolute = adBreakCollection.getTimeOfLastUnplayedAdBeforeProgress(getCurrentVideoProgress());
                // Each helper returns a pod start in seconds or -1; comparing the pods on either
                // side of the target with those on either side of the current position shows
                // whether a pod is crossed.
                long timeOfNextUnplayedAdAfterPlayBackPositionAbsolute = adBreakCollection.getTimeOfNextUnplayedAdAfterProgress(getCurrentVideoProgress());

                //current video progress
                long positionCurrent = getCurrentVideoProgress();

                long seekReturnToTime = -1;
                //if we are seeking pass a video ad pod
                //return to ad break
                if (timeOfLastUnplayedAdBeforePlaybackPosition != -1 &&
                        (seekingPastAdPod(timeOfLastUnplayedAdBeforePlaybackPosition, timeOfNextUnplayedAdAfterPlayBackPosition, timeOfLastUnplayedAdBeforePlaybackPositionAbsolute, timeOfNextUnplayedAdAfterPlayBackPositionAbsolute)
                                && !playingAdBeforeSeek
                                && !adBreakCollection.isInGracePeriod())) {
                    // Example: at 100 s with an unplayed pod at 600 s, seeking to 900 s sends the
                    // player to 600,000 ms and stores 900,000 for notifyAdCompleted. There is no
                    // redirect during a grace period or while one is already pending.
                    seekReturnToTime = desiredStartTime;
                    desiredStartTime = timeOfLastUnplayedAdBeforePlaybackPosition * 1000;

                    //flag and adjust as needed
                    playingAdBeforeSeek = true;
                    seekToTimeAfterAd = seekReturnToTime;
                } else {
                    // No pod crossed, so any stale redirect target is cleared.
                    playingAdBeforeSeek = false;
                    seekToTimeAfterAd = -1;
                }

                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusSeeking, null);
                // Stream ms, which may be the pod start rather than the requested time.
                exoPlayer.seekTo(desiredStartTime);
                heartbeatTracking(CloudpathShared.EventTracking.seekStart, null);
                // Conviva receives the requested content seconds, not the possibly redirected
                // stream position.
                ConvivaSingleton.getInstance().convivaSeek(globalConfig.getConviva().isEnable(), (int) time);
                // Chapter events for already-played pods are checked only when no redirect to an
                // unplayed pod was made.
                if (!playingAdBeforeSeek) shouldChapterEventFireForWatchedAds(positionCurrent, desiredStartTime);
            }
        }
    }

    /**
     * The current 0 to 10 level is saved before silencing so unMute can restore it; muting twice
     * saves 0, after which unMute does nothing.
     */
    @Override
    public void mute() {
        if (exoPlayer != null) {
            currentvolume = this.getVolume();
            this.freeWheelEventBeacon(CloudpathShared.EventTracking.mute);
            exoPlayer.setVolume(0);
            if (this.moatController != null) {
                this.moatController.fireVolumeMuted();
            }
            if (omController != null) {
                omController.volumeChanged(0f);
            }
        }
    }


    /**
     * Besides mute or unMute, fires the matching moat volume event here as well.
     */
    @Override
    public void setMuted(boolean muted) {
        if (muted) {
            mute();
            if (this.moatController != null) {
                this.moatController.fireVolumeMuted();
            }
        } else {
            unMute();
            if (this.moatController != null) {
                this.moatController.fireVolumeUnMuted();
            }
        }
    }

    /**
     * Restores the level saved by mute; skipped when that level is 0, so unMute without an earlier
     * mute does nothing.
     */
    @Override
    public void unMute() {
        if (exoPlayer != null && currentvolume != 0) {
            this.freeWheelEventBeacon(CloudpathShared.EventTracking.unmute);
            float volumeLevel = (currentvolume / 10f);
            exoPlayer.setVolume(volumeLevel);
            if (this.moatController != null) {
                this.moatController.fireVolumeUnMuted();
            }
            if (omController != null) {
                omController.volumeChanged(volumeLevel);
            }
        }
    }

    /**
     * Returns early while a Brightline microsite is open. Otherwise it restarts playback, ad
     * monitoring and stats reporting, and recovers analytics when the pause came from the app
     * going to the background.
     */
    @Override
    public void resume() {
        if (isBrightlineMicrositeOpen) return;
        if (exoPlayer != null) {
            isPause = false;
            exoPlayer.setPlayWhenReady(true);
            if (adBreakCollection != null)
                this.getAdBreakCollection().startMonitoring();
            this.freeWheelEventBeacon(CloudpathShared.EventTracking.resume);
            if (isAppBackground && mediaItem != null) {
                mediaItem.setVideoInitialized("background");
                // Matches pause(true), which ended the Conviva session only outside ads.
                if (!isAdPlaying) {
                    createConvivaSession(context);
                }
                convivaState(PlayerStateManager.PlayerState.PLAYING);
                ConvivaSingleton.getInstance().setBitrate(globalConfig.getConviva().isEnable(), currentBitrate);
                // Resends content length and bitrate because the session may be new.
                convivaContentLength();
                isAppBackground = false;
            }
            if (moatController != null) {
                Integer position = (int) Math.round(this.getCurrentVideoProgress() - (adBreakInstance.getStartTime() * 1000));
                moatController.fireAdResumed(position);
            }
            if (omController != null) {
                omController.fireOMEvents(OMController.omSDKEvent.RESUME, null);
            }
            // Heartbeat play is sent only for content; ad play is sent when each ad instance
            // starts.
            if (!isAdPlaying) {
                heartbeatTracking(CloudpathShared.EventTracking.play, null);
            }
            // startReportingPlayerStats removes any pending message first, so repeated resumes do
            // not stack sample loops.
            startReportingPlayerStats();
        }
    }


    @Override
    public boolean isPaused() {
        return isPause;
    }


    @Override
    public boolean isSeeking() {
        return isSeeking;
    }

    private void setCloudpathConviva() {
        cloudpathConviva = globalConfig.getConviva();

    }

    private void setNielsenDCR() {
        nielsenDCR = globalConfig.getNielsenDCR();
    }

    /**
     * The resume point sent to Conviva is the later of the configured resume second and the cached
     * content position, e.g. resumeFromSec 30 with currentTime 125,000 ms sends 125.
     */
    private void createConvivaSession(Context context) {
        if (cloudpathConviva != null && mediaItem != null) {
            if (resumeFromSec < (currentTime / 1000)) {
                mediaItem.setResumeFrom((int) currentTime / 1000);
            } else {
                mediaItem.setResumeFrom(resumeFromSec);
            }
            ConvivaSingleton.getInstance().createConvivaSession(globalConfig.getConviva().isEnable(), context, channelId, eventId, mediaItem, cloudpathConviva);
        }
    }

    @Override
    public boolean isClosedCaptioningEnabled() {
        return isClosedCaptioningEnabled;
    }

    /**
     * Toggles the whole subtitle renderer chosen in onTracksChanged rather than switching tracks.
     * It does nothing before init creates the track selector, and enabling has no effect until a
     * caption renderer is known.
     */
    @Override
    public void setClosedCaptioningEnabled(boolean enabled) {
        if (trackSelector == null) {
            return;
        }

        if (enabled) {
            if (subtitleTrack >= 0) {
                isClosedCaptioningEnabled = true;
                trackSelector
                        .setParameters(
                                trackSelector
                                        .buildUponParameters()
                                        .setRendererDisabled(subtitleTrack, false));
            }
        } else {
            isClosedCaptioningEnabled = false;
            trackSelector
                    .setParameters(
                            trackSelector
                                    .buildUponParameters()
                                    .setRendererDisabled(subtitleTrack, true));
        }
    }


    private AdBreakCollection getAdBreakCollection() {
        return adBreakCollection;
    }

    private void setAdBreakCollection(AdBreakCollection adBreakCollection) {
        this.adBreakCollection = adBreakCollection;
    }

    /**
     * Hands the gathered bitrate and dropped-frame samples to the optimizer and then cancels every
     * pending stats message; it does nothing before setStatsForNerds has run.
     */
    private void stopReportingPlayerStats() {
        if (statsForNerdsHandler == null) {
            return;
        }
        storeBitrateSamples();
        storeDroppedFramesSamples();
        statsForNerdsHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Bound to the connection type at init time; later network changes do not rebuild it.
     */
    private void initVideoConfigsOptimizer() {
        videoConfigsOptimizer = new VideoConfigsOptimizer(context, CloudpathConnectionType.getType(context));
    }

    /**
     * Caps the track selector's video size. Off Wi-Fi the cap is 1280x720; on Wi-Fi it is the
     * display size. The flag-gated dropped-frame check can force 1280x720 even on Wi-Fi, e.g. a
     * 1920x1080 display whose dropped-frame threshold was exceeded.
     */
    private void limitVideoSizeToDisplaySize() {
        int screenWidth;
        int screenHeight;
        int connectionType = CloudpathConnectionType.getType(context);
        if (connectionType != ConnectivityManager.TYPE_WIFI) {
            screenWidth = 1280;
            screenHeight = 720;
        } else {
            // on wifi use the display size
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Reads the default display's pixel size, which is why a WindowManager is needed.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);

            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }

        if (LaunchDarklyManager.getInstance().limitVideoSizeOnMultipleDroppedFrames()) {
            if (videoConfigsOptimizer.isDroppedFramesThresholdExceeded()) {
                screenWidth = 1280;
                screenHeight = 720;
            }
        }

        Log.d("statsForNerds", String.format("screenWidth:%d screenHeight:%d", screenWidth, screenHeight));

        // Built on the current parameters so overrides set elsewhere are kept.
        DefaultTrackSelector.Parameters parameters = trackSelector.buildUponParameters().setMaxVideoSize(screenWidth, screenHeight).build();

        trackSelector.setParameters(parameters);
    }

    /**
     * Only the heartbeat controller is created here, and only when enabled; when it stays null
     * every heartbeatTracking call does nothing.
     */
    private void initAdobeAnalytics() {
        boolean adEnable = globalConfig.getAudienceManager().isEnable();
        boolean heartbeatEnable = globalConfig.getHeartbeat().isEnable();
        boolean nielsenEna = globalConfig.getNielsenDCR().isEnable();
        if (heartbeatEnable) {
            Heartbeat heartbeatCPConfig = globalConfig.getHeartbeat();
            heartbeat = new CPHeartbeatController();
            heartbeat.initHeartbeat(heartbeatCPConfig, this, nielsenDCR);
        }
    }

    /**
     * Describes the chapter that contains the current stream position; getPodIndex gives the
     * 1-based chapter number, which is also appended to currentChapter while that list exists.
     */
    private HashMap chapterInfo() {
        HashMap chapterDictionary = new HashMap<>();
        chapterDictionary.put("chapterLenght", getChapterLength());
        int chapNo = getPodIndex();
        if (currentChapter != null) currentChapter.add(chapNo);
        chapterDictionary.put("chapterName", chapNo);
        chapterDictionary.put("chapterPosition", chapNo);
        chapterDictionary.put("chapterStartTime", getChapterOffset());
        return chapterDictionary;
    }

    private void changeAudioTrackTest() {
        if (playerTrackChanger != null) {
            List<PlayerTrack> audioTracks = playerTrackChanger.getAudioTracks();
            PlayerTrack newTrack = audioTracks.get(0);
            playerTrackChanger.changeTrack(newTrack);
        }
    }
    /**
     * Hides the rating after the configured time in seconds, or 15 s when that is not positive (a
     * ttl of 0 waits 15,000 ms), fading out over 1,000 ms when fade-out is configured and the
     * image is visible.
     */
    private void hideRating() {
        final Handler handler = new Handler(Looper.getMainLooper());
        final int ttl_ratings = globalConfig.getRatings().getTtl();
        final boolean fade_out_ratings = globalConfig.getRatings().isFade_out();
        int ttl = (ttl_ratings > 0) ? ttl_ratings : 15;
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // Without fade-out, or when already hidden, the view is set GONE at once.
                        if (fade_out_ratings && rating.getVisibility() == View.VISIBLE) {
                            AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
                            fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
                            fadeOutAnimation.setDuration(1000);
                            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // GONE only after the fade ends, so the animation stays
                                    // visible.
                                    rating.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                            rating.startAnimation(fadeOutAnimation);

                        } else {
                            rating.setVisibility(View.GONE);
                        }
                    }
                }, ttl * 1000L);
    }

    /**
     * Posts to the main looper so the view changes on the UI thread whichever thread calls it.
     */
    private void hideRatingNow() {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(
                new Runnable() {

                    @Override
                    public void run() {
                        rating.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Places and shows the cached rating bitmap on the main thread, then schedules hideRating.
     * Nothing happens without a ratings config, a media rating or a rating view.
     */
    private void showRating() {
        final Rating _rating = globalConfig.getRatings();
        if (_rating != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(
                    new Runnable() {

                        @Override
                        public void run() {
                            if (mediaItem.getRating() != null && rating != null) {
                                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                                // Config sizes are in dp and are turned into pixels with
                                // densityDpi / 160, e.g. a margin of 10 at 320 dpi becomes 20 px.
                                float margin_left = _rating.getMargin_left() * (dm.densityDpi / 160f);
                                float margin_top = _rating.getMargin_top() * (dm.densityDpi / 160f);
                                FrameLayout.LayoutParams rating_img_layout_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                rating_img_layout_params.setMargins((int) margin_left, (int) margin_top, 0, 0);
                                // "right" aligns right; any other value aligns left.
                                String align = _rating.getAlign();
                                switch (align) {
                                    case "right":
                                        rating_img_layout_params.gravity = Gravity.RIGHT;
                                        break;
                                    case "left":
                                        rating_img_layout_params.gravity = Gravity.LEFT;
                                        break;
                                    default:
                                        rating_img_layout_params.gravity = Gravity.LEFT;
                                }
                                Bitmap bitmap;
                                int image_height;
                                int image_width;
                                if (large_image) {
                                    bitmap = ratingImageLarge;
                                    // Reset at once so later displays use the mid-size image until
                                    // the next preroll.
                                    large_image = false;
                                    image_height = (int) (_rating.getImage_height_large() * (dm.densityDpi / 160f));
                                    // Width is 1.5 times the configured height, e.g. a height of
                                    // 40 at 160 dpi gives a 60 x 40 px image.
                                    image_width = (int) ((double) (_rating.getImage_height_large() * 3) / 2 * (dm.densityDpi / 160f));
                                } else {
                                    bitmap = ratingImageMid;
                                    image_height = (int) (_rating.getImage_height_mid() * (dm.densityDpi / 160f));
                                    image_width = (int) ((double) (_rating.getImage_height_mid() * 3) / 2 * (dm.densityDpi / 160f));
                                }
                                rating_img_layout_params.height = image_height;
                                rating_img_layout_params.width = image_width;
                                rating.setLayoutParams(rating_img_layout_params);
                                rating.setImageBitmap(bitmap);
                                rating.setAlpha((float) _rating.getOpacity());
                                rating.setVisibility(View.VISIBLE);
                                rating.bringToFront();
                                // Each display schedules its own hide.
                                hideRating();
                            }
                        }
                    },
                    0);
        }
    }

    /**
     * Needs createPlayer to have run, since activityContext and rootView come from it.
     */
    private void startBrightlineAd(Companion companion) {
        if (brightlineController != null) {
            brightlineController.startBrightlineAd(activityContext, rootView, companion);
        }
    }

    /**
     * Synchronous part: stop the player, close tracking, cancel the play-head loop and reset the
     * per-session state. Releasing the player, removing views and the final ad events are posted
     * to the main looper. The stats loop stops even without a player.
     */
    @Override
    public void stop() {
        if (exoPlayer != null) {
            Handler handler = new Handler(context.getMainLooper());
            exoPlayer.stop();
            convivaState(PlayerStateManager.PlayerState.STOPPED);
            // Sends close tracking only when an ad is playing, since freeWheelEventBeacon checks
            // isAdPlaying.
            this.freeWheelEventBeacon(CloudpathShared.EventTracking.close);
            if (videoPlayHeadHandler != null) videoPlayHeadHandler.removeCallbacksAndMessages(null);
            // Clearing the schedule stops view beacons until init fetches it again.
            fwVideoViewTimes = null;
            fwVideoViewUrl = null;
            videoPlayHeadHandler = null;
            totalPlayBackTime = 0;
            // With the list null, chapterInfo skips its appends.
            currentChapter = null;
            adInstanceForConviva = null;
            ConvivaSingleton.getInstance().endConvivaSession(globalConfig.getConviva().isEnable());
            if (rating != null) hideRatingNow();
            if (globalConfig.getBrightline().isEnable()) {
                if (brightlineController != null) {
                    brightlineController.hideAd();
                }
            }
            // The player stays non-null until this posted task runs; the null check inside stops a
            // second stop() from releasing it twice.
            handler.post(new Runnable() {
                    public void run() {
                        if (exoPlayer != null) {
                            if (moatController != null) {
                                Integer position = (int) Math.round(CloudpathPlayer.this.getCurrentVideoProgress() - (adBreakInstance.getStartTime() * 1000));
                                moatController.fireAdStopped(position);
                            }
                            if (omController != null) {
                                omController.fireOMEvents(OMController.omSDKEvent.STOP, null);
                            }
                            if (rootView != null) rootView.removeAllViews();
                            // Releasing and then nulling the player makes a late manifest callback
                            // return early in manifestRetrivedPlayVOD.
                            exoPlayer.release();
                            exoPlayer = null;
                            absoluteIndex = 0;
                            if (getAdBreakCollection() != null) getAdBreakCollection().stopMonitoring();
                        }
                    }
                });
            // comscore asset data is cleared as well as stopped, so the next session starts
            // without old metadata.
            if (comscore_enable)
                if (comscore != null) {
                    comscore.stopComscore();
                    comscore.clearComscoreAssetData();
                }
            heartbeatTracking(CloudpathShared.EventTracking.trackVideoUnload, null);
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusStopped, null);
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusUnknown, null);

        }
        stopReportingPlayerStats();
    }

    /**
     * Does nothing until onTracksChanged has created the track changer.
     */
    @Override
    public void changeTrack(PlayerTrack track) {
        if (playerTrackChanger == null) {
            return;
        }
        playerTrackChanger.changeTrack(track);
    }

    @Override
    public boolean isPlayerInitialized() {
        return false;
    }

    @Override
    public void initChromecastReceiver() {
    }

    /**
     * The three track getters return empty lists until the first track change creates
     * playerTrackChanger.
     */
    @Override
    public List<PlayerTrack> getVideoTracks() {
        if (playerTrackChanger == null) {
            return Collections.emptyList();
        }
        return playerTrackChanger.getVideoTracks();
    }

    @Override
    public List<PlayerTrack> getAudioTracks() {
        if (playerTrackChanger == null) {
            return Collections.emptyList();
        }
        return playerTrackChanger.getAudioTracks();
    }

    @Override
    public List<PlayerTrack> getCcTracks() {
        if (playerTrackChanger == null) {
            return Collections.emptyList();
        }
        return playerTrackChanger.getCcTracks();
    }

    @Override
    public String getVersion() {
        return "2.10.5";
    }

    @Override
    public com.cylara.cpc.core.config.Module getConfig() {
        return module;
    }

    /**
     * The context from init must be a FragmentActivity for the dialog's fragment manager. The flag
     * blocks a second dialog until the dismiss callback clears it.
     */
    @Override
    public void openTrackSelectionDialog() {
        if (!isShowingTrackSelectionDialog
                && TrackSelectionDialog.willHaveContent(trackSelector)) {
            isShowingTrackSelectionDialog = true;
            TrackSelectionDialog trackSelectionDialog =
                    TrackSelectionDialog.createForTrackSelector(
                            trackSelector,
                            dismissedDialog -> isShowingTrackSelectionDialog = false);
            trackSelectionDialog.show(
                    ((FragmentActivity) context).getSupportFragmentManager(), /* tag= */ null);
        }
    }

    /**
     * Config map handed to LaunchDarklyManager to pick buffer settings; null when none is
     * configured.
     */
    private HashMap getPlayerLoadControlConfigs() {
        if (globalConfig.getPlayerLoadControl() != null) {
            return globalConfig.getPlayerLoadControl();
        }
        return null;
    }

    /**
     * Picks the load control. Without a flag-provided JSON it uses the drip-feeding control or the
     * default one. With JSON it reads each buffer setting in ms, falling back to 15000, 30000,
     * 1000 and 5000.
     */
    private LoadControl buildLoadControl() {
        HashMap params = getPlayerLoadControlConfigs();
        JsonObject object = LaunchDarklyManager.getInstance().getPlayerLoadControl(params);
        int scaleUpFactor = LaunchDarklyManager.getInstance().getScaleUpFactor();
        if (object == null) {
            if (LaunchDarklyManager.getInstance().useDripFeedingLoadControl()) {
                return new DripFeedingLoadControl(meterHandler, dripFeedingListener, scaleUpFactor);
            } else {
                return new DefaultLoadControl();
            }
        }
        int minBuffer = 15000;
        int maxBuffer = 30000;
        int bufferForPlayback = 1000;
        int bufferForPlaybackAfterRebuffer = 5000;

        if (object.has("minBuffer")) {
            minBuffer = object.get("minBuffer").getAsInt();
        }
        if (object.has("maxBuffer")) {
            maxBuffer = object.get("maxBuffer").getAsInt();
        }
        if (object.has("bufferForPlayback")) {
            bufferForPlayback = object.get("bufferForPlayback").getAsInt();
        }
        if (object.has("bufferForPlaybackAfterRebuffer")) {
            bufferForPlaybackAfterRebuffer = object.get("bufferForPlaybackAfterRebuffer").getAsInt();
        }

        // The stats show min and max multiplied by the scale factor, e.g. a minBuffer of 20000
        // with a factor of 2 shows 40000, while the default load control below gets the unscaled
        // 20000.
        statsForNerds.setMinBuffer(minBuffer * scaleUpFactor);
        statsForNerds.setMaxBuffer(maxBuffer * scaleUpFactor);
        statsForNerds.setBufferForPlayback(bufferForPlayback);
        statsForNerds.setBufferForPlaybackAfterRebuffer(bufferForPlaybackAfterRebuffer);
        // The drip-feeding control receives the raw values and the factor together with
        // meterHandler and the buffered-duration listener.
        if (LaunchDarklyManager.getInstance().useDripFeedingLoadControl()) {
            return new DripFeedingLoadControl(minBuffer, maxBuffer, bufferForPlayback, bufferForPlaybackAfterRebuffer, scaleUpFactor, meterHandler, dripFeedingListener);
        } else {
            DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
            builder.setBufferDurationsMs(
                    minBuffer,
                    maxBuffer,
                    bufferForPlayback,
                    bufferForPlaybackAfterRebuffer);

            return builder.createDefaultLoadControl();
        }
    }

    /**
     * The handler is built around statsForNerdsListener, whose reportStats does the periodic
     * sampling.
     */
    private void setStatsForNerds() {
        statsForNerds = new StatsForNerds();
        statsForNerdsHandler = new StatsForNerdsHandler(statsForNerdsListener);
    }

    /**
     * Must run after initVideoConfigsOptimizer and before setTrackSelector and buildLoadControl.
     * new Handler() binds to the calling thread's looper, so this needs a looper thread.
     */
    private void setBandwidthMeter() {
        meterHandler = new Handler();
        int limitBitrate = videoConfigsOptimizer.getOptimalInitialBitrate();
        DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context);
        // The optimizer's initial estimate is used only when positive; otherwise the meter keeps
        // its own default.
        if (limitBitrate > 0) {
            builder.setInitialBitrateEstimate(limitBitrate);
        }
        bandwidthMeter = builder.build();
        // Samples arrive on meterHandler's thread and go to bandwidthMeterListener.
        bandwidthMeter.addEventListener(meterHandler, bandwidthMeterListener);
        Log.d("statsForNerds", "setInitialBitrate: " + limitBitrate);
    }

    /**
     * Must follow setBandwidthMeter because the limited selection factory takes the meter.
     */
    private void setTrackSelector() {
        // When the flag is on, adaptive selection is capped at a max bitrate for the current
        // connection type; otherwise plain adaptive selection is used.
        if (LaunchDarklyManager.getInstance().limitBitrateBasedOnConnection()) {
            long maxBitrate = BitrateLimitKt.getMaxBitrateForConnectionType(context);
            Log.d("statsForNerds", "will limit bitrate to " + maxBitrate);
            trackSelector = new DefaultTrackSelector(new ConfigurableTrackSelection.Factory(bandwidthMeter, maxBitrate));
        } else {
            trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
        }
    }

    /**
     * Queues message 1 after 500 ms; reportStats calls this again, so each report schedules the
     * next one.
     */
    private void startDelayedStatsForNerdsReporting() {
        if (statsForNerdsHandler == null) {
            return;
        }
        statsForNerdsHandler.sendEmptyMessageDelayed(1, 500L);
    }

    /**
     * Creates the handler again if needed. Any pending message 1 is dropped before a new one is
     * queued, so resume and first-frame calls never run two loops at once.
     */
    private void startReportingPlayerStats() {
        if (statsForNerdsHandler == null) {
            statsForNerdsHandler = new StatsForNerdsHandler(statsForNerdsListener);
        }
        statsForNerdsHandler.removeMessages(1);
        startDelayedStatsForNerdsReporting();
    }

    private void storeBitrateSamples() {
        if (videoConfigsOptimizer == null) {
            return;
        }
        videoConfigsOptimizer.storeBitrateSamples();
    }

    private void storeDroppedFramesSamples() {
        if (videoConfigsOptimizer == null) {
            return;
        }
        videoConfigsOptimizer.storeDroppedFramesSamples();
    }

    /**
     * True when the nearest unplayed pod before or after the target differs from the one around
     * the current position. For example, from 100 s (before none, after 600) to 900 s (before 600,
     * after none) both differ, so a pod is crossed.
     */
    private boolean seekingPastAdPod(long timeOfLastUnplayedAdBeforePlaybackPosition, long timeOfNextUnplayedAdAfterPlayBackPosition, long currentTimeOfLastUnplayedAdBeforePlaybackPosition, long currentTimeOfNextUnplayedAdAfterPlayBackPosition) {
        return (currentTimeOfLastUnplayedAdBeforePlaybackPosition != timeOfLastUnplayedAdBeforePlaybackPosition || currentTimeOfNextUnplayedAdAfterPlayBackPosition != timeOfNextUnplayedAdAfterPlayBackPosition);
    }

    /**
     * Ends the current heartbeat chapter and starts a new one when the seek crosses an
     * already-played pod, whichever direction the seek goes.
     */
    private void shouldChapterEventFireForWatchedAds(long positionCurrent, long desiredStartTime) {
        if ((adBreakCollection != null)) {
            long timeOfLastPlayedAdBetweenSeekValues = adBreakCollection.getTimeOfLastPlayedAdBetweenSeekValues(positionCurrent, desiredStartTime);
            // -1 means no played pod between the two positions; the helper's value is in seconds,
            // hence the multiplication below.
            if (timeOfLastPlayedAdBetweenSeekValues >= 0) {
                long actualValue = timeOfLastPlayedAdBetweenSeekValues * 1000;
                // For example, from 500,000 ms to 900,000 ms with a played pod at 600 s: 600,000 <
                // 900,000 and 900,000 > 500,000, so chapter events fire.
                if ((actualValue > desiredStartTime && desiredStartTime < positionCurrent) || (actualValue < desiredStartTime && desiredStartTime > positionCurrent)) {
                    heartbeatTracking(CloudpathShared.EventTracking.chapterEnd, null);
                    heartbeatTracking(CloudpathShared.EventTracking.chapterStart, chapterInfo());
                }
            }
        }
    }

    /**
     * Runs its setup once per new track group array. The first caption track becomes the subtitle
     * renderer with its first track selected, device caption settings are applied, and English
     * audio is preferred.
     */
    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
        if (trackGroupArray != lastSeenTrackGroupArray) {
            mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            // Returns before recording the array, so the next change event retries once mapping
            // exists.
            if (mappedTrackInfo == null) {
                return;
            }
            // Rebuilt on each new array so the track getters list the current stream's tracks.
            playerTrackChanger = new PlayerTrackChanger(trackSelector, context.getResources());
            List<PlayerTrack> ccTracks = playerTrackChanger.getCcTracks();
            if (!ccTracks.isEmpty()) {
                PlayerTrack track = ccTracks.get(0);
                subtitleTrack = track.getRendererIndex();
                // Selects track 0 of the caption group; whether captions render still depends on
                // the renderer's disabled state set by setClosedCaptioningEnabled.
                override = new DefaultTrackSelector.SelectionOverride(track.getGroupIndex(), 0);

                trackSelector
                        .setParameters(
                                trackSelector
                                        .buildUponParameters()
                                        .setSelectionOverride(
                                                track.getRendererIndex(),
                                                mappedTrackInfo.getTrackGroups(track.getRendererIndex()),
                                                override));
                // Must follow the subtitleTrack assignment, since enabling captions needs the
                // renderer index.
                enableDeviceLevelCaptions();
            }
            trackSelector
                    .setParameters(
                            trackSelector
                                    .buildUponParameters()
                                    .setPreferredAudioLanguage("en"));
            // Recorded last, so the early return above leaves the array unrecorded.
            lastSeenTrackGroupArray = trackGroupArray;
        }
    }

    private String getFormatSupportString(int formatSupport) {
        switch (formatSupport) {
            case 4:
                return "YES";
            case 3:
                return "NO_EXCEEDS_CAPABILITIES";
            case 1:
                return "NO_UNSUPPORTED_TYPE";
            case 0:
                return "NO";
            default:
                return "?";
        }
    }

    private String getAdaptiveSupportString(int trackCount, int adaptiveSupport) {
        if (trackCount < 2) {
            return "N/A";
        }
        switch (adaptiveSupport) {
            case 16:
                return "YES";
            case 8:
                return "YES_NOT_SEAMLESS";
            case 0:
                return "NO";
            default:
                return "?";
        }
    }

    private String getTrackStatusString(TrackSelection selection, TrackGroup group, int trackIndex) {
        return getTrackStatusString(
                selection != null
                        && selection.getTrackGroup() == group
                        && selection.indexOf(trackIndex) != -1);
    }

    private String getTrackStatusString(boolean enabled) {
        return enabled ? "[X]" : "[ ]";
    }

    /**
     * Runs only during ads. On a new thread it looks up the current ad instance's URLs under the
     * event's name and fires each one on the AsyncTask pool, so callers never wait on the network.
     */
    private void freeWheelEventBeacon(final CloudpathShared.EventTracking event) {
        if (isAdPlaying()) {
            new Thread(new Runnable() {
                public void run() {
                    // The instance may be cleared by notifyAdInstanceCompleted before this thread
                    // runs, hence the check.
                    if (adBreakInstance != null && adBreakInstance.getEventTrackingUrl() != null && adBreakInstance.getEventTrackingUrl().containsKey(event.toString())) {
                        List<String> urls = adBreakInstance.getEventTrackingUrl().get(event.toString());
                        for (String url : urls) {
                            new FireBeacons(url).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        }
                    }
                }
            }).start();
        }
    }


    @Override
    public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Log.v(TAG, "Listener-onDownstreamFormatChanged...");

    }

    @Override
    public void onLoadCanceled(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Log.v(TAG, "Listener-onLoadCanceled...");
    }

    /**
     * Tracks bitrate in kbps by integer division, e.g. 2,500,000 becomes 2500; Format.NO_VALUE
     * (-1) becomes 0. Broadcasts and tracking happen only when the value changes.
     */
    @Override
    public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Format format = mediaLoadData.trackFormat;
        if (format != null) {
            if (currentBitrate != format.bitrate / 1000) {
                currentBitrate = format.bitrate / 1000;
                HashMap dict = new HashMap();
                dict.put("CPBitrate", currentBitrate);
                ConvivaSingleton.getInstance().setBitrate(globalConfig.getConviva().isEnable(), currentBitrate);
                if (isAdPlaying) {
                    ConvivaSingleton.getInstance().setAdsBitrate(globalConfig.getConviva().isEnable(), currentBitrate);
                }
                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackProgressObserver, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverBitrateChanged, dict);
                heartbeatTracking(CloudpathShared.EventTracking.bitrate, null);
            }
        }
    }

    /**
     * Each load error is reported to Conviva and broadcast to the app as a video load failure;
     * playback is not stopped here.
     */
    @Override
    public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        convivaErrorReporting(CloudpathShared.CPErrorObserver.CloudpathErrorVideoLoadFailure, new HashMap(), true);
        String errorString = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
        CloudpathError errorDictionary = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorVideoLoadFailure, "", errorString, "", "", "", CloudpathShared.getContentType(eventId, mediaItem));
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorVideoLoadFailure, errorDictionary);
    }

    @Override
    public void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Log.v(TAG, "Listener-onLoadStarted...");
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.v(TAG, "Listener-onLoadingChanged...");
    }

    public void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        Log.v(TAG, "Listener-onMediaPeriodCreated...");

    }

    public void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        Log.v(TAG, "Listener-onMediaPeriodReleased...");
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        Log.v(TAG, "Listener-onPlaybackParametersChanged..." + parameters.toString());

    }

    /**
     * Reports the failure with the media guid (or an empty string), then stop() tears down the
     * player before comscore and heartbeat are told.
     */
    @Override
    public void onPlayerError(ExoPlaybackException e) {
        Log.v(TAG, "Listener-onPlayerError...");
        String errorString = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
        CloudpathError errorDictionary = new CloudpathError(e, errorString, "", (mediaItem != null && mediaItem.getGuid() != null) ? mediaItem.getGuid() : "", CloudpathShared.getContentType(eventId, mediaItem));
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, errorDictionary.getErrorType(), errorDictionary);
        HashMap error = new HashMap();
        error.put("ErrorDetails", e.toString());
        convivaErrorReporting(errorDictionary.getErrorType(), error, true);
        stop();
        if (comscore_enable)
            if (comscore != null) {
                comscore.stopComscore();
                comscore.clearComscoreAssetData();
            }
        heartbeatTracking(CloudpathShared.EventTracking.error, null);
    }

    /**
     * Maps player states to broadcasts and tracking. READY carries most of the work: content-type
     * switch, play-head restart, first-frame handling and heartbeat completion events.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.d(TAG, "Player State" + playbackState);
        switch (playbackState) {
            case Player.STATE_IDLE:
                break;
            case Player.STATE_BUFFERING:
                // Every buffering counts as seeking, so cue points and rating display pause until
                // READY.
                isSeeking = true;
                // Buffering reports are skipped while paused.
                if (!isPause) {
                    convivaState(PlayerStateManager.PlayerState.BUFFERING);
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackProgressObserver, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverBuffering, null);
                    heartbeatTracking(CloudpathShared.EventTracking.bufferStart, null);
                    // OM buffer events apply only to ads; bufferStarted pairs this start with a
                    // finish at READY.
                    if (omController != null && isAdPlaying) {
                        omController.fireOMEvents(OMController.omSDKEvent.BUFFERSTART, null);
                        bufferStarted = true;
                    }
                }
                break;
            case Player.STATE_READY:
                // READY while paused does not report play and instead turns playWhenReady off
                // again.
                if (!isPaused()) {
                    convivaState(PlayerStateManager.PlayerState.PLAYING);
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackProgressObserver, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverStarted, null);
                    // Content-only work: the app hears master content type and playing status, and
                    // the play-head loop restarts.
                    if (!isAdPlaying) {
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentType, CloudpathShared.CPContentType.CPContentTypeMaster, null);
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPlaying, null);
                        if (videoPlayHeadHandler == null) videoPlayHeadHandler = new Handler();
                        // Removing callbacks before posting keeps a single one-second loop however
                        // many READY events arrive.
                        videoPlayHeadHandler.removeCallbacksAndMessages(null);
                        videoViewBeacons();
                        // Audience data is sent once per session; the stored result decides
                        // whether a later READY or ad end tries again.
                        if (!audienceFired) {
                            boolean adEnable = globalConfig.getAudienceManager().isEnable();
                            AudienceManager audienceInfo = globalConfig.getAudienceManager();
                            audienceFired = CloudpathAudienceManager.fireAudienceManagerData(false, adEnable, mediaItem, audienceInfo, eventId, context);
                        }
                        comscoreContentType(isAdPlaying, "");
                    }
                    // The first READY sends first frame, starts the first chapter and loads the
                    // rating, unless a preroll already sent first frame.
                    if (!isFirstFrameFired) {
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackProgressObserver, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverFirstFrame, null);
                        heartbeatTracking(CloudpathShared.EventTracking.chapterStart, chapterInfo());
                        getRatingImage();
                        Log.d("Player Changed", "Broadcast sent FF");
                        isFirstFrameFired = true;
                    }
                    isSeeking = false;
                    // Flags set by heartbeatTracking pick the completion: both set sends
                    // bufferSeekComplete, then buffer only, then seek only, otherwise a plain
                    // play.
                    if (heartbeatBufferStart && heartbeatSeeking) {
                        heartbeatTracking(CloudpathShared.EventTracking.bufferSeekComplete, null);
                    } else if (heartbeatBufferStart) {
                        heartbeatTracking(CloudpathShared.EventTracking.bufferComplete, null);
                    } else if (heartbeatSeeking) {
                        heartbeatTracking(CloudpathShared.EventTracking.seekComplete, null);
                    } else {
                        heartbeatTracking(CloudpathShared.EventTracking.play, null);
                    }
                    if (bufferStarted) {
                        if (omController != null && isAdPlaying) {
                            omController.fireOMEvents(OMController.omSDKEvent.BUFFERFINISH, null);
                            bufferStarted = false;
                        }
                    }
                } else {
                    exoPlayer.setPlayWhenReady(false);
                }
                break;
            // End of the stream: the app is told playback stopped and reached the end, and
            // heartbeat closes the chapter and the video.
            case Player.STATE_ENDED:
                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusStopped, null);
                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusUnknown, null);
                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackProgressObserver, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverReachedTheEnd, null);
                if (comscore_enable)
                    if (comscore != null) {
                        comscore.stopComscore();
                        comscore.clearComscoreAssetData();
                    }
                heartbeatTracking(CloudpathShared.EventTracking.chapterEnd, null);
                heartbeatTracking(CloudpathShared.EventTracking.complete, null);
                break;
            default:
                break;
        }

    }


    @Override
    public void onPositionDiscontinuity(int reason) {
        Log.v(TAG, "Listener-onPositionDiscontinuity...");

    }

    public void onReadingStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        Log.v(TAG, "Listener-onReadingStarted...");

    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
        Log.v(TAG, "Listener-onTimelineChanged...");

    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Log.v(TAG, "Listener-onUpstreamDiscarded...");
    }

    /**
     * Stores the meter's latest bitrate estimate and adds the sample's bytes to a running total;
     * creates the stats object if the meter reports first.
     */
    private final BandwidthMeter.EventListener bandwidthMeterListener = new BandwidthMeter.EventListener() {
        @Override
        public void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
            if (statsForNerds == null) {
                statsForNerds = new StatsForNerds();
            }

            statsForNerds.setBandwidth(bitrate);
            statsForNerds.addBytesDownloaded(bytes);
        }
    };

    /**
     * Buffered duration from the drip-feeding load control, in microseconds.
     */
    private final DripFeedingListener dripFeedingListener = new DripFeedingListener() {
        @Override
        public void onBufferedDurationSample(long bufferedDurationUs) {
            statsForNerds.setBufferedDurationUs(bufferedDurationUs);
        }
    };

    /**
     * One sample tick: feeds the optimizer with the latest bandwidth and dropped-frame count,
     * reports the stats, and schedules the next tick.
     */
    private final StatsForNerdsListener statsForNerdsListener = new StatsForNerdsListener() {
        @Override
        public void reportStats() {
            videoConfigsOptimizer.addSampleBandwidth(statsForNerds.getBandwidth());
            videoConfigsOptimizer.addDroppedFramesSample(statsForNerds.getDroppedFrames());
            statsForNerds.reportStats();
            startDelayedStatsForNerdsReporting();
        }
    };

    /**
     * Player analytics feed StatsForNerds: video size, bitrate, dropped frames and screen size,
     * with the first rendered frame starting the stats loop.
     */
    private final AnalyticsListener exoPlayerAnalyticsListener = new AnalyticsListener() {
        @Override
        public void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            statsForNerds.setVideoWidth(width);
            statsForNerds.setVideoHeight(height);
        }

        @Override
        public void onDownstreamFormatChanged(
                EventTime eventTime, MediaLoadData mediaLoadData) {
            if (mediaLoadData != null && mediaLoadData.trackFormat != null) {
                // Stored in bits per second for the stats and sent to Conviva divided by 1000.
                currentBitrate = mediaLoadData.trackFormat.bitrate;
                statsForNerds.setBitrate(currentBitrate);
                ConvivaSingleton.getInstance().setBitrate(globalConfig.getConviva().isEnable(), currentBitrate / 1000);
                Timber.tag("statsForNerds").d("onDownstreamFormatChanged");
            }
        }

        @Override
        public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
            statsForNerds.setDroppedFrames(droppedFrames);
        }

        @Override
        public void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs) {
            if (playerView != null) {
                statsForNerds.setScreenWidth(playerView.getWidth());
                statsForNerds.setScreenHeight(playerView.getHeight());
            }
            // Stats reporting begins with the first rendered frame rather than at prepare.
            startReportingPlayerStats();
        }

        @Override
        public void onTracksChanged(
                EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            Log.d("statsForNerds", "onTrackChanged");
        }
    };

    /**
     * After the shared pod start work, a midroll reached during normal playback also stops
     * comscore and closes the heartbeat chapter.
     */
    @Override
    public void onAdStarted(AdBreak adBreak) {
        notifyAdStarted(adBreak);

        // a midroll reached outside of seeking ends the current chapter
        if (adBreak.getStartTime() != 0 && !isSeeking) {
            if (comscore_enable)
                if (comscore != null) {
                    comscore.stopComscore();
                }
            heartbeatTracking(CloudpathShared.EventTracking.chapterEnd, null);
        }
    }

    @Override
    public void onAdCompleted(AdBreak adBreak) {
        notifyAdCompleted(adBreak);
    }

    /**
     * A null controller keeps the previous moat controller.
     */
    @Override
    public void onAdInstanceStarted(AdBreakInstance adBreakInstance, int breakIndex, int childInstanceIndex, CPMoatController controller) {
        if (controller != null) {
            this.moatController = controller;
        }
        notifyAdInstanceStarted(adBreakInstance, breakIndex, childInstanceIndex);
    }


    @Override
    public void onAdInstanceCompleted(AdBreakInstance adBreakInstance) {
        notifyAdInstanceCompleted();
    }

    /**
     * Marks the pod as playing and reports it to Conviva, the app, break-start beacons, the
     * audience manager and heartbeat. A pod starting at 0 is a preroll; any other start is a
     * midroll.
     */
    private void notifyAdStarted(AdBreak adBreak) {
        // Per-pod ad metadata is requested only when the client exists, the feature is on and a
        // site section id is known.
        if (adMetaData != null && getAdMetadata && !TextUtils.isEmpty(siteSectionId)) {
            adMetaData.startCallForInstancesInPod(adBreak, siteSectionId);
        }
        // Sent before isAdPlaying is set, so only the content player state is reported here.
        convivaState(PlayerStateManager.PlayerState.PLAYING);
        if (rating != null) hideRatingNow();
        isAdPlaying = true;
        String breakType = "";
        if (adBreak.getStartTime() == 0) {
            breakType = breakType("preroll");
        } else {
            breakType = breakType("midroll");
        }
        // Preroll pods choose the large rating image for the next display.
        large_image = breakType.equals(breakType("preroll"));
        HashMap info = new HashMap();
        info.put("podDuration", String.valueOf(adBreak.getDuration()));
        info.put("podPosition", String.valueOf(CloudpathShared.convivaPodPosition(breakType)));
        // podIndex counts pods started in this session; absoluteIndex comes from getAdPodIndex
        // using the cached content position.
        absoluteIndex++;
        info.put("podIndex", String.valueOf(absoluteIndex));
        info.put("absoluteIndex", String.valueOf(getAdPodIndex()));
        convivaAdManager(true, info);
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentType, CloudpathShared.CPContentType.CPContentTypeAds, null);
        HashMap breakDictionary = new HashMap();
        // Math.rint rounds halves to even, e.g. 30.5 becomes 30 and 31.5 becomes 32.
        breakDictionary.put("CPAdPodDurationKey", (int) Math.rint(adBreak.getDuration()));
        breakDictionary.put("CPAdBreakTypeKey", breakType);
        breakDictionary.put("CPNumAdsKey", adBreak.getAds().size());
        breakDictionary.put("CPAdIndexKey", getPodIndex(adBreak));
        breakDictionary.put("CPAdStartTime", adBreak.getStartTime());
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver, CloudpathShared.CPAdObserver.CPAdObserverAdBreak, breakDictionary);

        //Fire break start if exists
        for (int i = 0; i < adBreak.getTrackingUrls().size(); i++) {
            if (adBreak.getTrackingUrls().get(i).getEvent().equals("breakStart")) {
                new FireBeacons(adBreak.getTrackingUrls().get(i).getUrl()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        }
        //Audience Manager
        boolean adEnable = globalConfig.getAudienceManager().isEnable();
        // Sent with the ad flag true on every pod start, and the result replaces audienceFired.
        AudienceManager audienceInfo = globalConfig.getAudienceManager();
        audienceFired = CloudpathAudienceManager.fireAudienceManagerData(true, adEnable, mediaItem, audienceInfo, eventId, context);
        // A preroll counts as the first frame so the content's first READY does not repeat it.
        if (breakType.equals(breakType("preroll")) && !isFirstFrameFired) {
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackProgressObserver, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverFirstFrame, null);
            isFirstFrameFired = true;
        }
        heartbeatTracking(CloudpathShared.EventTracking.adbreak, breakDictionary);
        heartbeatTracking(CloudpathShared.EventTracking.adPodStart, null);
    }

    /**
     * Returns to content reporting. isAdPlaying is cleared first so later tracking treats the
     * player as content. The grace period starts, any seek that was redirected to this pod
     * completes, and the play-head loop restarts.
     */
    private void notifyAdCompleted(AdBreak adBreak) {
        isAdPlaying = false;
        // Chapter info is taken from the ended pod's position in the collection.
        heartbeatTracking(CloudpathShared.EventTracking.adPodComplete, chapterInfo(adBreak));
        //trigger grace period to handle corner case for skipping ads.
        if (adBreakCollection != null && adBreak != null) {
            // Starting the grace period lets the user seek back over this pod without being
            // redirected into it again.
            adBreakCollection.triggerGracePeriod();
        }

        //if we played an ad to return somewhere in the past - set position
        if (playingAdBeforeSeek) {
            //ensure seek does not go out of bounds
            long seekToTimeAfterAdAbsolute = Math.max(0, seekToTimeAfterAd);
            // Clamped to the stream length, like seek.
            seekToTimeAfterAdAbsolute = Math.min(seekToTimeAfterAdAbsolute, getVODDurationWithAds());
            exoPlayer.seekTo(seekToTimeAfterAdAbsolute);
            playingAdBeforeSeek = false;
            seekToTimeAfterAd = -1;
        }

        getRatingImage();
        // Ad points are sent again after each pod ends.
        sendRevisedAdPointsToApp();
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver, CloudpathShared.CPAdObserver.CPAdObserverAdBreakEnded, null);
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentType, CloudpathShared.CPContentType.CPContentTypeMaster, null);
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackStatus, CloudpathShared.CPPlaybackStatus.CPPlaybackStatusPlaying, null);
        // stop() may have cleared the handler, so it is rebuilt before restarting the loop.
        if (videoPlayHeadHandler == null) videoPlayHeadHandler = new Handler();
        videoPlayHeadHandler.removeCallbacksAndMessages(null);
        videoViewBeacons();
        convivaAdManager(false, new HashMap());
        convivaState(PlayerStateManager.PlayerState.PLAYING);
        // Content audience data is sent only if no earlier send succeeded.
        if (!audienceFired) {
            boolean adEnable = globalConfig.getAudienceManager().isEnable();
            AudienceManager audienceInfo = globalConfig.getAudienceManager();
            audienceFired = CloudpathAudienceManager.fireAudienceManagerData(false, adEnable, mediaItem, audienceInfo, eventId, context);
        }
        comscoreContentType(isAdPlaying, "");
        if (comscore != null) {
            comscore.stopComscore();
        }
        //Chapters
        heartbeatTracking(CloudpathShared.EventTracking.chapterStart, chapterInfo(adBreak));
    }

    /**
     * Builds the ad description shared by Conviva, the app broadcast and heartbeat, starts a
     * Brightline ad when the first companion is one, and stores the campaign and creative ids for
     * comscore.
     */
    private void notifyAdInstanceStarted(AdBreakInstance adBreakInstance, int breakIndex, int childInstanceIndex) {
        this.adBreakInstance = adBreakInstance;
        HashMap playerAdData = new HashMap();
        playerAdData.put("episodeName", mediaItem.getTitle());
        playerAdData.put("show", mediaItem.getShowName());
        // Only the first companion is checked, and only when the Brightline feature is on.
        if(globalConfig.getBrightline().isEnable() && !adBreakInstance.getCompanions().isEmpty()) {
            Companion companion = adBreakInstance.getCompanions().get(0);
            if (companion != null && !android.text.TextUtils.isEmpty(companion.getApiFramework()) && companion.getApiFramework().equalsIgnoreCase("brightline")) {
                startBrightlineAd(companion);
                isBrightlineAd = true;
                playerAdData.put("brightlineAd", Boolean.valueOf(isBrightlineAd));
            }
        }
        if(adBreakInstance.getPars() != null && adBreakInstance.getPars().get("moat") != null) {
            String moat = adBreakInstance.getPars().get("moat");
            // Split with limit -1 so empty fields are kept; at least five fields are expected. For
            // example "a;b;c;d;e" gives campaign "c" and creative "e", and empty fields become
            // "*null".
            String[] linecomponents = moat.split(";",-1);
            campaignId = (TextUtils.isEmpty(linecomponents[2])) ? "*null" : linecomponents[2];
            creativeId = (TextUtils.isEmpty(linecomponents[4])) ? "*null" : linecomponents[4];
        }
        playerAdData.put("CPAdDurationKey", (int)Math.round(adBreakInstance.getDuration()));
        playerAdData.put("CPAdIdKey", adBreakInstance.getId());
        playerAdData.put("CPSiteSectionID", siteSectionId);
        playerAdData.put("CPCreativeRenditionId", adBreakInstance.getCreativeRenditionId());
        playerAdData.put("CPAdTitle", adBreakInstance.getAdTitle());
        String breakType = "";
        if (adBreakInstance.getStartTime() == 0) {
            breakType = breakType("preroll");
        } else {
            breakType = breakType("midroll");
        }
        playerAdData.put("CPAdBreakTypeKey", breakType);
        playerAdData.put("CPAdIndexKey", breakIndex);
        // Null unless the metadata feature is on and the client exists.
        playerAdData.put("CPAdMetadata", setMetadataIfAcquiredFromNBC(adBreakInstance, adMetaData));

        if (adBreakInstance.getPars().containsKey("_fw_advertiser_name")) {
            playerAdData.put("CPAdName", adBreakInstance.getPars().get("_fw_advertiser_name"));
        } else {
            playerAdData.put("CPAdName", "unknown");
        }
        // Only the first click-through and click-tracking URLs are sent.
        if (adBreakInstance.getEventTrackingUrl().containsKey("ClickThrough")) {
            List<String> clickThroughList = adBreakInstance.getEventTrackingUrl().get("ClickThrough");
            playerAdData.put("CPAdURL", clickThroughList.get(0));
        }
        if (adBreakInstance.getEventTrackingUrl().containsKey("ClickTracking")) {
            List<String> clickTrackingList = adBreakInstance.getEventTrackingUrl().get("ClickTracking");
            playerAdData.put("CPADTrackingURL", clickTrackingList.get(0));
        }
        playerAdData.put("CPIsBeginKey", true);

        if (playerAdData.containsKey("mrmPlacementID")){
            placementId = (String) playerAdData.get("mrmPlacementID");
        } else {
            placementId = "*null";
        }

        // Conviva hears the ad start before the state update and the app broadcast.
        convivaAdInstanceManager(true, false, playerAdData);
        convivaState(PlayerStateManager.PlayerState.PLAYING);
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver, CloudpathShared.CPAdObserver.CPAdObserverAdBreakInstance, playerAdData);
        heartbeatTracking(CloudpathShared.EventTracking.ad, playerAdData);
        comscoreContentType(isAdPlaying, breakType);
        adInstanceForConviva = playerAdData;
    }

    /**
     * Clearing the moat controller and ad instance stops pause, resume and stop from sending moat
     * ad events between ads.
     */
    private void notifyAdInstanceCompleted() {
        if (moatController != null) {
            moatController = null;
        }
        adBreakInstance = null;
        if (globalConfig.getBrightline().isEnable()) {
            if (brightlineController != null) {
                brightlineController.hideAd();
            }
        }
        // Reset so the in-ad pause guard no longer applies.
        isBrightlineAd = false;
        heartbeatTracking(CloudpathShared.EventTracking.adComplete, null);
        convivaAdInstanceManager(false, false, null);
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver, CloudpathShared.CPAdObserver.CPAdObserverAdBreakInstanceEnded, null);
    }

    private void convivaErrorReporting(CloudpathShared.CPErrorObserver command, HashMap errorData, boolean is_our_error) {
        ConvivaSingleton.getInstance().convivaErrorReporting(globalConfig.getConviva().isEnable(), command, errorData, is_our_error);
    }

    private void convivaAdInstanceManager(boolean adStarted, boolean adCompleted, HashMap playerAdData) {
        ConvivaSingleton.getInstance().adInstanceEvents(globalConfig.getConviva().isEnable(), adStarted, adCompleted, playerAdData);
    }

    private void convivaAdManager(boolean startedState, HashMap playerAdData) {
            ConvivaSingleton.getInstance().adPodEvents(globalConfig.getConviva().isEnable(), startedState, playerAdData);
    }

    /**
     * During ads the ad player state is sent as well as the content player state.
     */
    private void convivaState(PlayerStateManager.PlayerState state) {
        if (isAdPlaying) {
            ConvivaSingleton.getInstance().ConvivaAdPlayerState(globalConfig.getConviva().isEnable(), state);
        }
        ConvivaSingleton.getInstance().convivaPlayerState(globalConfig.getConviva().isEnable(), state);
    }

    /**
     * Content length in ms from the manifest duration with ad time removed; skipped with a log
     * when no ad collection exists.
     */
    private void convivaContentLength() {
        if (adBreakCollection != null) {
            ConvivaSingleton.getInstance().setContentDuration(globalConfig.getConviva().isEnable(), (int) adBreakCollection.getProgressWithoutAds(vodDuration * 1000));
        } else {
            Log.e(TAG, "adBreakCollection was null - can't execute setContentDuration");
        }
    }

    /**
     * Runs when AccessVOD delivers a manifest. Entitlement errors stop here with a broadcast.
     * Otherwise it reads duration, end card, experiment data, cue points and site section, builds
     * the ad collection, starts the stream and attaches ad measurement.
     */
    private void manifestRetrivedPlayVOD(ManifestObject manifest) {
        // After stop() releases the player a late manifest is ignored.
        if (exoPlayer == null) {
            return;
        }

        ExecutionTracker.Companion.start("manifestRetrievedPlayVOD mainThread tracker");
        if (manifest != null) {
            adMetaData = getAdMetadata && !TextUtils.isEmpty(globalConfig.getAdMetaData().getUrl()) ? new AdMetaData(context, globalConfig.getAdMetaData().getUrl()) : null;
            if (manifest != null) {
                // A manifest carrying an entitlement block is an access error: its code and
                // description are broadcast and nothing plays.
                if (manifest.getEntitlement() != null) {
                    String errorString = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                    CloudpathError errorDictionary = new CloudpathError(null, manifest.getEntitlement().get("errorDescription").toString(), errorString, manifest.getEntitlement().get("errorCode").toString(), "", "", CloudpathShared.getContentType(eventId, mediaItem));
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, errorDictionary.getErrorType(), errorDictionary);
                    return;
                } else {
                    // With the flag false, the id from the manifest replaces the media item's.
                    ldAccessMetada = LaunchDarklyManager.getInstance().getAccessMetada(module.isEnableAccessMetadata());
                    if (!ldAccessMetada)
                        mediaItem.setNbcuId(manifest.getNbcuId());
                    vodDuration = manifest.getVodDuration();
                    if (manifest.getEndCard() != null) {
                        startCreditSqueezeTiming = manifest.getEndCard().getStartCreditSqueezeTiming();
                        mediaItem.setClipType(manifest.getEndCard().getProgrammingType());
                    }
                    vodDuration = manifest.getVodDuration();
                    //  Experiment data
                    HashMap extra = new HashMap<>();
                    // Experiment ids are passed to the app as ads-module data.
                    extra.put("Experiment Template ID", manifest.getExperimentTemplateId());
                    extra.put("Audience ID", manifest.getAudienceId());
                    extra.put("Variant ID", manifest.getVariantId());
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusAdsModuleData, extra);
                    // Each skip range (recap, tease, title) is broadcast when CuePoints marks it
                    // valid and the duration check passes; otherwise an invalid-cue-point error is
                    // broadcast.
                    if (manifest.getCuePoints() != null) {
                        ExecutionTracker.Companion.start("manifestRetrivedPlayVOD setting cue points");
                        cuePoints = manifest.getCuePoints();
                        if (cuePoints.hasRecapSkip()) {
                            if (cuePoints.validRecapSkip() && getVODDuration() / 1000 <= cuePoints.getEndPreviouslyOnSequence()) {
                                HashMap hashPreviouslyOnInfo = new HashMap<>();
                                hashPreviouslyOnInfo.put("startPreviouslyOnSequence", cuePoints.getStartPreviouslyOnSequence().toString());
                                hashPreviouslyOnInfo.put("endPreviouslyOnSequence", cuePoints.getEndPreviouslyOnSequence().toString());
                                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadPreviouslyOnSequence, hashPreviouslyOnInfo);
                            } else {
                                String errorString = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                                CloudpathError errorDictionary = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorInvalidCuePoint, "", errorString, "", "", "", CloudpathShared.getContentType(eventId, mediaItem));
                                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorInvalidCuePoint, errorDictionary);
                            }
                        }
                        if (cuePoints.hasTeaseSkip()) {
                            if (cuePoints.validTeaseSkip() && getVODDuration() / 1000 <= cuePoints.getEndTeaseSequence()) {
                                HashMap hashTeaseInfo = new HashMap<>();
                                hashTeaseInfo.put("startTeaseSequence", cuePoints.getStartTeaseSequence().toString());
                                hashTeaseInfo.put("endTeaseSequence", cuePoints.getEndTeaseSequence().toString());
                                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadTeaseSequence, hashTeaseInfo);
                            } else {
                                String errorString = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                                CloudpathError errorDictionary = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorInvalidCuePoint, "", errorString, "", "", "", CloudpathShared.getContentType(eventId, mediaItem));
                                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorInvalidCuePoint, errorDictionary);
                            }
                        }
                        if (cuePoints.hasTitleSkip()) {
                            if (cuePoints.validTitleSkip() && getVODDuration() / 1000 <= cuePoints.getEndTitleSequence()) {
                                HashMap hashTitleInfo = new HashMap<>();
                                hashTitleInfo.put("startTitleSequence", cuePoints.getStartTitleSequence().toString());
                                hashTitleInfo.put("endTitleSequence", cuePoints.getEndTitleSequence().toString());
                                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadTitleSequence, hashTitleInfo);
                            } else {
                                String errorString = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                                CloudpathError errorDictionary = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorInvalidCuePoint, "", errorString, "", "", "", CloudpathShared.getContentType(eventId, mediaItem));
                                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorInvalidCuePoint, errorDictionary);
                            }
                        }
                        ExecutionTracker.Companion.stop("manifestRetrivedPlayVOD setting cue points");
                    }


                    // A missing site section id is reported, but playback continues with the
                    // previous value, which is empty on first load.
                    if (!TextUtils.isEmpty(manifest.getSiteSectionID())) {
                        siteSectionId = manifest.getSiteSectionID();
                    } else {
                        String errorString = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                        CloudpathError errorDictionary = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorSiteSectionIdNotFound, "", errorString, "", "", "", CloudpathShared.getContentType(eventId, mediaItem));
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorSiteSectionIdNotFound, errorDictionary);
                    }
                    // The ad collection must exist before playVideo so resumeFromVideo can convert
                    // the resume point to a stream position.
                    getAdsCollection(manifest.getAdsBeacons(), vodDuration, siteSectionId, adMetaData);
                    playVideo(manifest.getVideoURL());
                    // Content length needs the collection built above.
                    convivaContentLength();
                    if (exoPlayer != null && adBreakCollection != null) {
                        TrackGroupArray trackGroups = exoPlayer.getCurrentTrackGroups();
                        TrackSelectionArray trackSelectionArray = exoPlayer.getCurrentTrackSelections();
                        heartbeatTracking(CloudpathShared.EventTracking.start, null);
                        // Moat and OM are attached to the ad collection only after it exists; OM
                        // uses the friendly views set earlier through adFriendlyObstructions.
                        if (globalmoat != null && globalmoat.isEnable()) {
                            adBreakCollection.enableMoat(rootView, globalmoat);
                        }

                        if (adBreakCollection != null && globalConfig.getOpenMeasurement().isEnable()) {
                            omController = new OMController(globalConfig.getOpenMeasurement(), exoPlayer.getVolume(), rootView);
                            omController.setFriendlyViews(friendlyView);
                            omController.initializeOMSDK(context);
                            adBreakCollection.enableOpenMeasurement(omController);
                        }
                        // playVideo sets playWhenReady from the background flag alone, so a pause
                        // made during the manifest fetch is applied again here.
                        if (isPaused()) {
                            exoPlayer.setPlayWhenReady(false);
                        }
                    }

                }
            } else {
                String errorString = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
                CloudpathError errorDictionary = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorManifestRequestFailed, "", errorString, "", "", "", CloudpathShared.getContentType(eventId, mediaItem));
                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorManifestRequestFailed, errorDictionary);
                convivaErrorReporting(CloudpathShared.CPErrorObserver.CloudpathErrorManifestRequestFailed, null, true);
                heartbeatTracking(CloudpathShared.EventTracking.error, null);
            }
        } else {
            String errorString = Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber();
            CloudpathError errorDictionary = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorManifestRequestFailed, "", errorString, "", "", "", CloudpathShared.getContentType(eventId, mediaItem));
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorManifestRequestFailed, errorDictionary);
            convivaErrorReporting(CloudpathShared.CPErrorObserver.CloudpathErrorManifestRequestFailed, null, true);
            heartbeatTracking(CloudpathShared.EventTracking.error, null);
        }
        ExecutionTracker.Companion.stop("manifestRetrievedPlayVOD mainThread tracker");
    }

    /**
     * Plays an HLS URL. Requests go through a data source that reports transfers to the shared
     * bandwidth meter, and media source events arrive on the main looper to this object's listener
     * methods.
     */
    private void playVideo(String videoURLStr) {
        ExecutionTracker.Companion.start("playVideo using videoUrl");
        Uri videoURL = Uri.parse(videoURLStr);
        DefaultDataSourceFactory httpDataSourceFactory = new DefaultDataSourceFactory(
                context,
                Util.getUserAgent(context, "CloudpathPlayer"),
                bandwidthMeter);
        MediaSource mediaSource = new HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(videoURL);
        mediaSource.addEventListener(new Handler(context.getMainLooper()), this);
        if (exoPlayer != null) {
            exoPlayer.prepare(mediaSource);
            // The resume seek needs an ad collection, so for CPEventPlayer, which has none,
            // playback starts at the beginning.
            if (resumeFromSec != 0) {
                resumeFromVideo();
            }
            //if app is in the background by the time video is loaded - set pause
            exoPlayer.setPlayWhenReady(!isAppBackground);
            ExecutionTracker.Companion.stop("playVideo using videoUrl");
        }

    }
    /**
     * The first tick runs after 100 ms; later ticks run every second.
     */
    private void videoViewBeacons() {
        videoPlayHeadHandler.postDelayed(videoPlayHead, 100);
    }
    /**
     * Each second a worker thread fires due view beacons, counts content seconds, checks the end
     * card and fires cue points. The runnable then posts itself again.
     */
    private Runnable videoPlayHead = new Runnable() {
        @Override
        public void run() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Beacons and the counter advance only during unpaused content once the ad
                    // collection holds at least one break.
                    if (!isAdPlaying() && !isPaused() && (adBreakCollection != null && !adBreakCollection.isEmpty())) {
                        // The videoView URL is taken from the first break's tracking URLs, the
                        // last match winning.
                        if (TextUtils.isEmpty(fwVideoViewUrl)) {
                            for (int i = 0; i < adBreakCollection.get(0).getTrackingUrls().size(); i++) {
                                if (adBreakCollection.get(0).getTrackingUrls().get(i).getEvent().equals("videoView")) {
                                    fwVideoViewUrl = adBreakCollection.get(0).getTrackingUrls().get(i).getUrl();
                                }
                            }
                        }
                        // The key is seconds of counted content playback, not the stream position.
                        int timeInSec = totalPlayBackTime;
                        String url = fwVideoViewUrl;
                        if (fwVideoViewTimes != null && (!fwVideoViewTimes.isEmpty()) && fwVideoViewTimes.containsKey(timeInSec) && !TextUtils.isEmpty(fwVideoViewUrl) && !fwVideoViewUrl.equals("null")) {
                            // Second 0 sends the initial beacon; keys up to 420 send their
                            // scheduled ct value; later keys first add the same second plus 300
                            // with a ct of 300. For example, firing key 720 adds 1020 → 300, so
                            // beacons repeat every 300 s. Each fired key is removed.
                            if (timeInSec == 0) {
                                url = fwVideoViewUrl + "&init=1&ct=0";
                                fwVideoViewTimes.remove(timeInSec);
                            } else if (timeInSec > 0 && timeInSec <= 420) {
                                url = fwVideoViewUrl + "&init=0&ct=" + fwVideoViewTimes.get(timeInSec);
                                fwVideoViewTimes.remove(timeInSec);
                            } else if (timeInSec > 420) {
                                fwVideoViewTimes.put(timeInSec + 300, 300);
                                url = fwVideoViewUrl + "&init=0&ct=" + fwVideoViewTimes.get(timeInSec);
                                fwVideoViewTimes.remove(timeInSec);
                            }
                            new FireBeacons(url).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        }

                        // The counter advances only on ticks that pass the content check above.
                        totalPlayBackTime++;
                        // The end card is checked only while a squeeze time is known and it has
                        // not yet fired.
                        if (!endCardFired && startCreditSqueezeTiming > 0)//fire endcard if squeeze time is there
                        {
                            checkForEndcardTimingEvent();
                        }
                    }
                    // Cue points use content seconds, with the previous second passed so CuePoints
                    // sees the interval just played.
                    if (!isAdPlaying() && !isSeeking() && !isPaused()) {
                        if (cuePoints != null) {
                            cuePoints.fireCuePointEvent(context, lastCuePoint, getCurrentTime() / 1000);
                            lastCuePoint = getCurrentTime() / 1000;
                        }
                    }
                }
            }).start();
            // Reposted on the main-thread handler; stop() removes these posts and drops the
            // handler.
            videoPlayHeadHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Fires once, when content time reaches the squeeze time, e.g. a squeeze at 1,500 s fires at
     * 1,500,000 ms or later.
     */
    private void checkForEndcardTimingEvent() {
        // notify the app once playback reaches the credit squeeze time
        if (getCurrentTime() >= (startCreditSqueezeTiming * 1000)) {
            endCardFired = true;
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackProgressObserver, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverEndCard, null);
        }
    }
    /**
     * Ratings that are empty, "nr" or "null" (any case) show nothing. The first call downloads
     * both bitmaps and shows them when they arrive; later calls reuse the cache unless seeking. A
     * failed download is ignored.
     */
    private void getRatingImage() {
        if (!TextUtils.isEmpty(mediaItem.getRating()) && !mediaItem.getRating().equalsIgnoreCase("nr") && !mediaItem.getRating().equalsIgnoreCase("null")) {
            if (ratingImageLarge == null && ratingImageMid == null) {
                Rating _rating = globalConfig.getRatings();
                // Hyphens are removed and the subrating is appended, e.g. "tv-14" with "dl" gives
                // "TV14DL", so the files are hd_large/LTV14DLH.png and hd_mid/MTV14DLH.png under
                // the rating URL.
                String _ratingStr = mediaItem.getRating().replaceAll("-", "").toUpperCase() + mediaItem.getSubrating().toUpperCase();
                String ratingUrl = _rating.getRating_url();
                String largeRatingUrl = ratingUrl + "hd_large/" + "L" + _ratingStr + "H" + ".png";
                String midRatingUrl = ratingUrl + "hd_mid/" + "M" + _ratingStr + "H" + ".png";
                new RatingImages(context, largeRatingUrl, midRatingUrl, new RatingImages.CompletionListener() {
                    @Override
                    public void onSuccess(Bitmap[] bitmap) {
                        ratingImageLarge = bitmap[0];
                        ratingImageMid = bitmap[1];
                        showRating();
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                if (isSeeking == false) {
                    showRating();
                }
            }
        }
    }

    /**
     * Converts the resume point from content seconds to stream ms using the ad collection; nothing
     * happens without one.
     */
    private void resumeFromVideo() {
        if (exoPlayer != null && adBreakCollection != null) {
            long toSeek = this.getAdBreakCollection().getProgressWithAds(resumeFromSec) * 1000;
            exoPlayer.seekTo(toSeek);
        }

    }

    /**
     * Sends comscore the current metadata and ad ids, then starts either an ad segment of adType
     * or a content segment. Does nothing when comscore is off.
     */
    private void comscoreContentType(boolean isAdPlaying, String adType) {
        if (comscore_enable)
            if (comscore != null) {
                int videotype;
                // Video type: 113 for Live and CPEventPlayer; otherwise 112 for a full episode
                // outside ExternalVOD, else 111.
                if (!eventId.equals("Live") && !eventId.equals("CPEventPlayer")) {
                    videotype = (!eventId.equals("ExternalVOD") && mediaItem.isFullEpisode()) ?
                            112 : 111;
                } else {
                    videotype = 113;
                }
                // For Live the ad type is sent as "Live" whatever the caller passed.
                if (eventId.equals("Live")) adType = "Live";
                String duration = "0";
                // During ads the duration is the ad's seconds in ms; otherwise the content length
                // in ms from getVODDuration.
                if (isAdPlaying && adBreakInstance != null ) {
                    duration = String.valueOf((int)(adBreakInstance.getDuration() * 1000));
                } else if (!isAdPlaying && !TextUtils.isEmpty(String.valueOf(getVODDuration()))) {
                    duration = String.valueOf(getVODDuration());
                }

                comscore.comscoreMetadata(eventId, mediaItem, duration);
                comscore.set_ns_st_amg(campaignId);
                comscore.set_ns_st_ami(creativeId);
                comscore.set_ns_st_amp(placementId);
                comscore.set_cs_ad_tu("*null");
                if (isAdPlaying) {
                    comscore.playVideoAdvertisement(adType);
                } else {
                    comscore.playVideoContentPart(videotype);
                }
            }

    }

    /**
     * Copies the comscore config into a new controller; when disabled the controller stays null
     * and all comscore calls are skipped.
     */
    private void enableComscore(){
        Comscore comscoreData = globalConfig.getComscore();
        comscore_enable = comscoreData.isEnable();
        if (comscore_enable){
            comscore = new CPComscoreController(comscoreData);
            comscore.setPublisherId(comscoreData.getC2());
            comscore.setPublisherSecret(comscoreData.getC12());
            comscore.set_c4(comscoreData.getC4());
            comscore.set_ns_st_pu(comscoreData.getNs_st_pu());
            comscore.set_c1(comscoreData.getC1());
            comscore.set_ns_st_st(comscoreData.getNs_st_st());
            comscore.set_c3(comscoreData.getC3());
        }
    }

    /**
     * Sends the collection's current ad start times to the app; the collection must already exist.
     */
    private void sendRevisedAdPointsToApp() {
        double[] updatedAdPoints = adBreakCollection.getStartTimes();
        HashMap adPointDict = new HashMap<>();
        adPointDict.put("CPAdPositionsKey", updatedAdPoints);
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPAdObserver, CloudpathShared.CPAdObserver.CPAdObserverAdPoints, adPointDict);
    }

    /**
     * Translates playback events into heartbeat controller calls; does nothing when the heartbeat
     * is disabled. The buffer and seek flags set here decide the completion event at the next
     * STATE_READY.
     */
    private void heartbeatTracking(CloudpathShared.EventTracking eventTracking, HashMap info) {
        if (heartbeat != null) {
            switch (eventTracking) {
                case adbreak:
                    heartbeat.updateAdBreakInfo(info);
                    break;
                case ad:
                    heartbeat.updateAdInfo(info);
                    heartbeat.updateMetadata();
                    heartbeat.trackAdStart();
                    heartbeat.trackPlay();
                    break;
                case adComplete:
                    heartbeat.trackAdComplete();
                    break;
                case bitrate:
                    heartbeat.updateMetadata();
                    heartbeat.trackBitrateChange(currentBitrate);
                    break;
                case pause:
                    heartbeat.updateMetadata();
                    heartbeat.trackPause();
                    break;
                case play:
                    heartbeat.trackPlay();
                    break;
                case seekStart:
                    // Recorded so the buffering and READY paths can pair the seek with its
                    // completion.
                    heartbeatSeeking = true;
                    heartbeat.updateMetadata();
                    heartbeat.trackSeekStart();
                    break;
                case bufferStart:
                    heartbeat.updateMetadata();
                    // A buffer that starts during a seek first marks the seek complete, keeping
                    // the flag so READY sends bufferSeekComplete.
                    if (heartbeatSeeking) {
                        heartbeat.trackSeekComplete();
                    }
                    heartbeat.trackBufferStart();
                    heartbeatBufferStart = true;
                    break;
                case bufferComplete:
                    heartbeat.trackBufferComplete();
                    heartbeatBufferStart = false;
                    break;
                case seekComplete:
                    heartbeat.trackSeekComplete();
                    heartbeatSeeking = false;
                    break;
                case bufferSeekComplete:
                    heartbeat.trackBufferComplete();
                    heartbeatBufferStart = false;
                    heartbeatSeeking = false;
                    break;
                case chapterStart:
                    heartbeat.updateChapterInfo(info);
                    break;
                case chapterEnd:
                    heartbeat.trackChapterComplete();
                    break;
                case adPodStart:
                    heartbeat.adPodStart();
                    break;
                case adPodComplete:
                    heartbeat.adPodComplete();
                    break;
                case trackVideoUnload:
                    heartbeat.trackVideoUnload();
                    break;
                case error:
                    heartbeat.trackVideoPlayerError("");
                    break;
                case complete:
                    heartbeat.trackComplete();
                    heartbeat.trackVideoUnload();
                    break;
                case start:
                    // Session start reports content length in ms with ad time removed, or 0
                    // without an ad collection.
                    long time = adBreakCollection != null ? adBreakCollection.getProgressWithoutAds(vodDuration * 1000) : 0;
                    heartbeat.updateVideoInfo(time);
                    heartbeat.trackLoad(currentBitrate);
                    heartbeat.trackSessionStart();
                    break;
            }
        }

    }

    /**
     * Like chapterInfo(), but the chapter number is the given pod's 1-based position in the
     * collection.
     */
    private HashMap chapterInfo(AdBreak adBreak) {
        HashMap chapterDictionary = new HashMap<>();
        chapterDictionary.put("chapterLenght", getChapterLength());
        int chapNo = getPodIndex(adBreak);
        if (currentChapter != null) currentChapter.add(chapNo);
        chapterDictionary.put("chapterName", chapNo);
        chapterDictionary.put("chapterPosition", chapNo);
        chapterDictionary.put("chapterStartTime", getChapterOffset());
        return chapterDictionary;
    }

    /**
     * Sums the gaps between each pod's end and the next pod's start for the chapters before the
     * current one. For example, in chapter 3 with pods ending at 30 and 660 and starting at 600
     * and 1200, the offset is 570 + 540 = 1110.
     */
    private Double getChapterOffset() {
        Double chapterOffset = 0.0;
        if ((adBreakCollection != null) && (getPodIndex() > 0)) {
            for (int i = 0; i < getPodIndex() - 1; i++) {
                chapterOffset = chapterOffset + (adBreakCollection.get(i + 1).getStartTime() - adBreakCollection.get(i).getEndTime());
            }
        }
        return chapterOffset;
    }

    /**
     * -1.0 when there is no ad collection or player; otherwise the collection's chapter duration
     * at the stream position.
     */
    private Double getChapterLength() {
        Double chapterLenght = -1.0;
        if ((adBreakCollection != null) && (exoPlayer != null)) {
            chapterLenght = adBreakCollection.getChapterDuration(exoPlayer.getCurrentPosition());
        }
        return chapterLenght;
    }

    /**
     * 1-based chapter number from the stream position in seconds compared with the pod start
     * seconds. For example, with starts 0, 600 and 1200, position 700 gives 2 and position 1300
     * gives 3; anything unmatched gives 1.
     */
    private int getPodIndex() {
        if (adBreakCollection != null) {
            double[] startTimes = adBreakCollection.getAllStartTimes();
            if (startTimes != null) {
                // A new, empty AdBreakCollection is used here only to call its conversion to whole
                // seconds.
                int podStartTimes[] = new AdBreakCollection().getStartTimeInSeconds(startTimes, vodDuration);
                int currentVideoTime = (int) (exoPlayer.getCurrentPosition() / 1000);
                for (int i = 0; i < podStartTimes.length - 1; i++) {
                    if (currentVideoTime >= podStartTimes[i] && currentVideoTime < podStartTimes[i + 1]) {
                        return i + 1;
                    }
                }
                if (podStartTimes.length != 0 && currentVideoTime > podStartTimes[podStartTimes.length - 1]) {
                    return podStartTimes.length;
                }
            }
        }
        return 1;
    }

    /**
     * Matches on exact start-time equality; returns 1 when no pod matches or there is no
     * collection.
     */
    private int getPodIndex(AdBreak adBreak) {
        if (adBreakCollection != null) {
            for (int i = 0; i < adBreakCollection.size(); i++) {
                if (adBreak.getStartTime() == adBreakCollection.get(i).getStartTime()) {
                    return i + 1;
                }
            }
        }
        return 1;
    }

    /**
     * Like getPodIndex but based on the cached content position: interval i gives i + 2, and
     * reaching the last start gives the count + 1. For example, starts 0, 600 and 1200 with
     * currentTime 700,000 ms give 3; a cached time of 0 gives 1.
     */
    private int getAdPodIndex() {
        if (adBreakCollection != null) {
            double[] startTimes = adBreakCollection.getAllStartTimes();
            if (startTimes != null && currentTime != 0) {
                AdBreakCollection adCollection = new AdBreakCollection();
                int podStartTimes[] = adCollection.getStartTimeInSeconds(startTimes, vodDuration);
                int currentVideoTime = (int) (currentTime / 1000);
                for (int i = 0; i < podStartTimes.length; i++) {
                    if (i + 1 >= podStartTimes.length) {
                        return i + 2;
                    }
                    if (currentVideoTime >= podStartTimes[i] && currentVideoTime < podStartTimes[i + 1]) {
                        return i + 2;
                    }
                }
            }
        }

        return 1;
    }

    /**
     * Stored so an OMController created later receives the same views; an existing controller is
     * updated at once.
     */
    @Override
    public void adFriendlyObstructions(List<View> obstructions) {
        this.friendlyView = obstructions;
        if (omController != null) {
            omController.setFriendlyViews(obstructions);
        }
    }

    @Override
    public boolean isAdPlaying() {
        return isAdPlaying;
    }

    /**
     * Maps a break type to the app's constants; unknown names map to the Unknown constant.
     */
    private String breakType(String breakType) {
        switch (breakType) {
            case "preroll":
                return "CPAdBreakTypePreroll";
            case "midroll":
                return "CPAdBreakTypeMidroll";
            case "postroll":
                return "CPAdBreakTypePostroll";
            default:
                return "CPAdBreakTypeUnknown";
        }
    }

    /**
     * When the ad instance has no metadata yet, asks the metadata client for it by ad id, then
     * returns whatever the instance holds; null when the feature is off or either argument is
     * null.
     */
    private Map<String, String> setMetadataIfAcquiredFromNBC(AdBreakInstance adBreakInstance, AdMetaData adMeta) {
        if (adBreakInstance != null && adMeta != null && getAdMetadata) {
            if (adBreakInstance.getMetadata() == null) {
                adMeta.getMetaDataforAdId(adBreakInstance.getId());
            }
            return adBreakInstance.getMetadata();
        }
        return null;
    }
}
