/*
 * Wraps a PlayerController for video playback and turns the player library's local broadcasts into
 * calls on five optional listener interfaces. The constructor registers thirteen
 * BroadcastReceivers, and their handlers update shared fields (playing, buffering, inAdBreak, the
 * ad-break collection, savedPosition, currentVideo) that the public getters and control methods
 * read. Playback starts either through authorizeAndPlay, which asks PlaybackDeviceManager to
 * authorize and only then calls startPlayback, or through playWithIdm, which calls the player
 * directly with an access token. While content or ads play, a Handler loop ticks every 500 ms to
 * report ad countdowns or playhead progress. Callers must call release to unregister the
 * receivers, and any listener may be left unset because each call is null-checked.
 */
package com.cylara.cloudpathwrapper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.auth.cloudpath.CloudPathProgramMetadata2;

import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.internal.LinkedTreeMap;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.auth.AuthFlag;
import com.cylara.cloudpathwrapper.auth.VideoContext;
import com.cylara.cloudpathwrapper.mapping.CloudpathErrorMapper;
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPAdObserver;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPAudienceManager;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPChromecastSession;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPChromecastState;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPContentLoadStatus;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPContentType;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPEventType;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPPlaybackProgressObserver;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPPlaybackStatus;
import com.cylara.cpc.core.PlayerController;
import com.cylara.cpc.core.VideoPlayerCallback;
import com.cylara.cpc.core.model.ClosedCaptionsFormat;
import com.cylara.cpc.core.model.CpcMVPD;
import com.cylara.logic.analytics.AnalyticsEvent;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.network.VideoRequestManager;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.managers.LaunchDarklyManager2;
import com.cylara.logic.model.AdBreak;
import com.cylara.logic.model.AdBreakCollection;
import com.cylara.logic.model.AdBreakInstance;
import com.cylara.logic.model.Video;
import com.cylara.logic.util.DebugLog;
import com.cylara.logic.util.DebugLogger;
import com.cylara.logic.util.DeviceType;
import com.cylara.playback_auth.clientless.ClientlessAuthResult;
import com.cylara.playback_auth.model.AuthMVPD;
import com.cylara.playback_auth.model.AuthMediaItem;

import app.cloudpath.error.AuthEvents;
import app.cloudpath.error.CloudpathError2;
import playback.auth.AuthListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.core.Logger;

public class CloudpathVideoPlayer {

    /**
     * UI callbacks driven by the content-load, error, metadata and cast-session receivers and by
     * the authorization callbacks; each call is skipped while no view listener is set.
     */
    public interface ViewListener {

        void onPlayerInitialized();
        void onAuthRequired();
        void onZipBlocked();
        // Each pair names one event twice: an implementer overrides either name.
        default void onVideoChanged(Video video) { onVideoMetadataLoaded(video); }
        default void onVideoMetadataLoaded(Video video) { }
        default void onCastSessionStarting() { onPlaybackLoading(); }
        default void onPlaybackLoading() { }
        /**
         * Sent when the player reports cast content ready, and replayed by refreshUi on handsets.
         */
        void onCastReady();
        void onMetadataUnavailable();
        void onLocationUnavailable();
        void onVideoLoadFailed();
        void onPlaybackError();
        /**
         * The title, and sometimes the body, may be null: the error paths pass a title only when a
         * configured error message supplies one.
         */
        void showErrorWithCode(String errorTitle, String errorBody, String errorCode);
        void showErrorDialog(String errorTitle, String errorBody);
        /**
         * Receives a URL made of the app config's backend base URL plus a fixed path, sent each
         * time content reports ready.
         */
        void onTrickplayReady(String thumbnail);
        void onPlayerReady();
        void onResumeAllowed();
        void onContentReady();

    }

    /**
     * Progress and buffering callbacks; reportProgress passes the playhead in whole seconds as the
     * first argument of onProgressUpdate and getCurrentPositionSeconds as the second.
     */
    public interface ProgressListener {
        void onProgressUpdate(int duration, int progress);
        void onChromecastPlaying();
        void onLiveProgramUpdated(LiveProgramInfo metaData);
        default void onPlaybackResumed() { onPlaybackStatusPlaying(); }
        default void onPlaybackStatusPlaying() { }
        void onPlaybackEnded();
        void onBufferingStarted();
        void onBufferingEnded();
        void onEndCardShown();
    }

    /**
     * Receives analytics events, all named "video", mapped from player errors and auth errors,
     * plus a start signal on each playing status broadcast.
     */
    public interface TrackingListener {
        void onAnalyticsEvent(String name, AnalyticsEvent event);
        default void onPlaybackStarted() { onContentPlaybackStarted(); }
        default void onContentPlaybackStarted() { }
    }

    /**
     * Fed by the ad observer receiver, except onAdTick, which reportProgress calls on each loop
     * tick during a break; onAdBreakStarted and onAdBreakEnded may receive null.
     */
    public interface AdListener {
        void onAdBreakStarted(AdBreak adBreak);
        void onAdBreakEnded(AdBreak adBreak);
        void onAdTick(int remainingSeconds, int totalBreakTime, int currentAdNumber, int totalAds);
        void onAdBreaksUpdated(AdBreakCollection adBreakCollection);
        void onAdInstanceStarted(AdBreakInstance adBreakInstance);
        void onAdInstanceEnded(AdBreakInstance adBreakInstance);

    }

    /**
     * Fired from two sources, the progress observer's kill-switch events and the auth state
     * observer; only the second also records the state in playbackConfig.
     */
    public interface KillSwitchListener {
        void onKillSwitchOn();
        void onKillSwitchOff();
    }

    /**
     * Used both as the Handler delay and as the amount subtracted from remainingAdMillis on each
     * tick, so the ad countdown assumes one tick equals 500 ms: a 30-second break takes 60 ticks
     * to reach zero.
     */
    private static final int VOD_TICK_INTERVAL = 500; // ms

    /**
     * Used for the local broadcast registrations, the Play Services check, caption styles and the
     * video request managers.
     */
    private final Context context;
    private final PlayerController player;
    private final PlaybackDeviceManager playbackConfig;

    /**
     * Set true by any content-ready status or player initialization success; releasePlayer does
     * nothing unless this is true.
     */
    private boolean playerReady;
    /**
     * Tracks playback as reported by broadcasts and callbacks, not by asking the player; it gates
     * setPlayerPaused, resumePlayer and the exit tracking in showEndCard.
     */
    private boolean playing;
    private boolean buffering;
    /**
     * Set when cast content is ready and a view listener exists; cleared the first time ad
     * positions arrive with at least one break while a cast session is connected.
     */
    private boolean adPointsPending;
    /**
     * Set by release and releasePlayer and cleared when a new playback is requested; pauseIfActive
     * skips pausing while it is set.
     */
    private boolean released;

    /**
     * Last nonzero playhead in seconds, written by reportProgress; zeroed on cast ready, session
     * end and each new playback request, and used by getResumePosition when the player reports
     * zero.
     */
    private int savedPosition;

    /**
     * Replaced by the metadata receiver when the cast device reports a different guid, and cleared
     * when the cast session ends.
     */
    private Video currentVideo;
    /**
     * One-shot flag: onPause sets it when it pauses local playback, and onResume consumes it to
     * resume once.
     */
    private boolean resumeOnPlay;

    /**
     * True between an ad-break-started event and the matching end event (or cast session end);
     * getResumePosition and refreshUi read it.
     */
    private boolean inAdBreak;

    /**
     * Taken from the "Device Name" entry of any cast session broadcast that carries one.
     */
    private String deviceName;
    private ViewListener viewListener;
    private ProgressListener progressListener;
    private TrackingListener trackingListener;
    private AdListener adListener;
    private KillSwitchListener killSwitchListener;
    private AdPlaybackListener adController;
    /**
     * Created lazily from the first ad positions broadcast and reset to null by resetAdState at
     * each new playback.
     */
    private AdBreakCollection adBreaks;
    /**
     * These three IDs come from the ads module data broadcast and are all set to null when that
     * broadcast carries no data.
     */
    private String audienceId;
    private String experimentTemplateId;
    private String variantId;

    /**
     * A Handler built with no Looper binds to the Looper of the constructing thread, so the
     * progress loop runs on that thread and construction needs a thread with a Looper.
     */
    Handler handler = new Handler();

    // false when no cast device is available
    private boolean chromecastEnabled = true;
    /**
     * Read only by showEndCard, which wraps this and liveProgramName in a LiveProgramInfo for live
     * exit tracking.
     */
    private CloudPathProgramMetadata2 programInfo;
    private String liveProgramName;

    /**
     * Built once in the constructor and reused for every scheduled tick.
     */
    Runnable progressRunnable;
    /**
     * Guards against scheduling a second chain of ticks: ensureProgressLoop starts the loop only
     * while this is false.
     */
    private boolean progressLoopActive = false;

    /**
     * Receivers are registered first, then the progress runnable is built, then a stored zipcode
     * is pushed into the playback config.
     */
    public CloudpathVideoPlayer(Context context, PlayerController player, PlaybackDeviceManager playbackConfig) {
        this.context = context;
        this.player = player;
        this.playbackConfig = playbackConfig;
        // Receivers go on the local broadcast manager of the given context and are unregistered
        // in release, so they stay live until then.
        registerReceivers();
        createProgressRunnable();
        restoreZipcode();
        Logger.debug("castDebug VideoPlayer() was set");
    }

    /**
     * Gives the same result as getVodDuration: the player's VOD duration in the player's units, or
     * 0 without a player.
     */
    private int getVodDurationOrZero() {
        return (player != null) ? player.getVodDuration() : 0;
    }

    private int getVodDuration() {
        return (player != null) ? player.getVodDuration() : 0;
    }


    /**
     * An empty stored value means no zipcode was saved; otherwise the same zipcode becomes both
     * the home and the service zipcode.
     */
    private void restoreZipcode() {
        String zipcode = AppPreferences.getPreferences().getString("zipcode", "");
        if (!zipcode.equals("")) {
            playbackConfig.setHomeZipcode(zipcode);
            playbackConfig.setServiceZipcode(zipcode);
        }
    }

    //Create the runnable
    private void createProgressRunnable() {
        // Each run reports progress and then posts itself again, so the chain continues until
        // stopProgressLoop removes the pending callback.
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                reportProgress();

                // Keep the loop alive continuously
                startProgressLoop();
            }
        };
    }

    /**
     * Reflects the playing field only, not the player's own paused state.
     */
    private boolean isPlaybackActive() {
        return playing;
    }

    public static boolean isTvDevice() {
        return DeviceType.getInstance().isTvDevice();
    }

    /**
     * Forces a pause by passing true, so it pauses even when the playing field is false; nothing
     * happens once the instance has been released.
     */
    private void pauseIfActive() {
        if (!released) {
            setPlayerPaused(true);
        }
    }

    /**
     * Eleven receivers are keyed by the toString of a CPEventType constant and two by the name of
     * an AuthEvents observer type; unregisterReceivers removes the same thirteen.
     */
    private void registerReceivers() {

        try {
            DebugLog.debug("VideoPlayer", "registerBroadcastReceivers");
            LocalBroadcastManager.getInstance(context).registerReceiver(contentLoadReceiver, new IntentFilter(CloudpathShared.CPEventType.CPContentLoadStatus.toString()));
            LocalBroadcastManager.getInstance(context).registerReceiver(playbackStatusReceiver, new IntentFilter(CloudpathShared.CPEventType.CPPlaybackStatus.toString()));
            LocalBroadcastManager.getInstance(context).registerReceiver(progressObserverReceiver, new IntentFilter(CloudpathShared.CPEventType.CPPlaybackProgressObserver.toString()));

            LocalBroadcastManager.getInstance(context).registerReceiver(adObserverReceiver, new IntentFilter(CloudpathShared.CPEventType.CPAdObserver.toString()));
            LocalBroadcastManager.getInstance(context).registerReceiver(errorReceiver, new IntentFilter(CloudpathShared.CPEventType.CPErrorObserver.toString()));
            LocalBroadcastManager.getInstance(context).registerReceiver(mediaMetadataReceiver, new IntentFilter(CloudpathShared.CPEventType.CPChromecastMediaMetadata.toString()));
            LocalBroadcastManager.getInstance(context).registerReceiver(chromecastSessionReceiver, new IntentFilter(CloudpathShared.CPEventType.CPChromecastSession.toString()));
            LocalBroadcastManager.getInstance(context).registerReceiver(chromecastStateReceiver, new IntentFilter(CloudpathShared.CPEventType.CPChromecastState.toString()));
            LocalBroadcastManager.getInstance(context).registerReceiver(authenticationReceiver, new IntentFilter(CloudpathShared.CPEventType.CPAuthenticationObserver.toString()));
            LocalBroadcastManager.getInstance(context).registerReceiver(contentTypeReceiver, new IntentFilter(CloudpathShared.CPEventType.CPContentType.toString()));
            LocalBroadcastManager.getInstance(context).registerReceiver(audienceManagerReceiver, new IntentFilter(CloudpathShared.CPEventType.CPAudienceManagerEvent.toString()));
            LocalBroadcastManager.getInstance(context).registerReceiver(authStateReceiver, new IntentFilter(AuthEvents.ObserverType.AuthStateObserver.name()));
            LocalBroadcastManager.getInstance(context).registerReceiver(authErrorReceiver, new IntentFilter(AuthEvents.ObserverType.ErrorObserver.name()));

        } catch (Exception ex) {
        }
    }

    /**
     * Called only from release; after it, none of the receivers in this class run again for this
     * instance.
     */
    private void unregisterReceivers() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.unregisterReceiver(contentLoadReceiver);
        manager.unregisterReceiver(playbackStatusReceiver);
        manager.unregisterReceiver(progressObserverReceiver);
        manager.unregisterReceiver(adObserverReceiver);
        manager.unregisterReceiver(errorReceiver);
        manager.unregisterReceiver(mediaMetadataReceiver);
        manager.unregisterReceiver(chromecastSessionReceiver);
        manager.unregisterReceiver(chromecastStateReceiver);
        manager.unregisterReceiver(authenticationReceiver);
        manager.unregisterReceiver(contentTypeReceiver);
        manager.unregisterReceiver(audienceManagerReceiver);
        manager.unregisterReceiver(authStateReceiver);
        manager.unregisterReceiver(authErrorReceiver);
    }

    @SuppressWarnings("unchecked")
    private BroadcastReceiver adObserverReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle extras = intent.getExtras();

            if (extras == null) {
                return;
            }

            if (!(extras.get(CPEventType.CPAdObserver.toString()) instanceof CPAdObserver)) {
                return;
            }

            CPAdObserver adAction = (CPAdObserver) extras.get(CPEventType.CPAdObserver.toString());
            if (adAction == null) {
                return;
            }

            switch (adAction) {
                // The data map holds the break positions as a double array; the first broadcast
                // builds the collection with the current VOD duration and later ones reconfigure
                // it in place.
                case CPAdObserverAdPoints:
                    HashMap<String, Object> adMap = (HashMap<String, Object>) extras.getSerializable("data");
                    double[] points = (double[]) adMap.get("CPAdPositionsKey");
                    if (adBreaks == null) {
                        adBreaks = new AdBreakCollection(points, getVodDuration());
                    } else {
                        adBreaks.setupAdBreaks(points);
                    }

                    if (adListener != null) {
                        adListener.onAdBreaksUpdated(adBreaks);
                        // Handles breaks that arrived after cast content became ready: at a
                        // playhead of 0 seconds the first break is treated as playing (inAdBreak
                        // true, onAdBreakStarted with index 0); at any other time, such as 125
                        // seconds, onAdBreakEnded(null) is sent instead.
                        if (adPointsPending && isChromecastConnected()) {
                            if (adBreaks != null && adBreaks.getAdBreaks().size() > 0) {
                                adPointsPending = false;
                                if (getCurrentTimeSeconds() == 0 && getCurrentTimeSeconds() == 0) {
                                    inAdBreak = true;
                                    adListener.onAdBreakStarted(adBreaks.getAdBreaks().get(0));
                                } else {
                                    inAdBreak = false;
                                    adListener.onAdBreakEnded(null);
                                }
                            }
                        }
                    }
                    break;

                // Marks playback and the ad break active, then fills the break that contains the
                // current playhead from the pod data, whose duration is in seconds: a pod of 60
                // gives remainingAdMillis of 60000 through setAdBreakDuration.
                case CPAdObserverAdBreak: // started
                    inAdBreak = true;
                    playing = true;
                    Serializable serializableAdMap = extras.getSerializable("data");
                    if (adBreaks != null) {
                        // The VOD duration is pushed into the collection before the lookup by
                        // time, since it may have been unknown when the positions arrived.
                        adBreaks.setVodDurationForAdBreaks(getVodDuration());
                        currentAdBreak = adBreaks.getAdBreakForTime(getCurrentTimeSeconds());

                        if (currentAdBreak != null && serializableAdMap != null) {
                            adMap = (HashMap<String, Object>) serializableAdMap;
                            int duration = (Integer) adMap.get("CPAdPodDurationKey");
                            adCount = (Integer) adMap.get("CPNumAdsKey");
                            currentAdBreak.setTotalAds(adCount);
                            currentAdBreak.setDuration(duration);
                            currentAdBreak.setAdType((String) adMap.get("CPAdBreakTypeKey"));
                            adBreaks.setCurrentAdBreak(currentAdBreak);
                            setAdBreakDuration(currentAdBreak);
                        }
                    }

                    if (adListener != null) {
                        // Receives null when there is no collection or no break covers the current
                        // playhead.
                        adListener.onAdBreakStarted(currentAdBreak);
                    }
                    //make sure the progress loop is active during the ad-break
                    ensureProgressLoop();
                    break;

                // Describes one ad inside the running break; the start time is the device's wall
                // clock in milliseconds.
                case CPAdObserverAdBreakInstance: //within break
                    Serializable serializableSingleAdMap = extras.getSerializable("data");

                    if (serializableSingleAdMap != null) {
                        HashMap<String, Object> singleAdMap = (HashMap<String, Object>) serializableSingleAdMap;
                        adIndex = (Integer) singleAdMap.get("CPAdIndexKey");
                        adUrl = (String) singleAdMap.get("CPAdURL");
                        adId = (String) singleAdMap.get("CPAdIdKey");
                        adDuration = (Integer) singleAdMap.get("CPAdDurationKey");
                        adStartTime = Calendar.getInstance().getTimeInMillis();
                        // Cleared for each new ad so fireAdTracking only fetches a URL the current
                        // ad itself supplied.
                        adTrackingUrl = null;
                        // Defaults to false when the data map has no such key.
                        brightlineAd = singleAdMap.containsKey("brightlineAd") ? (boolean) singleAdMap.get("brightlineAd") : false;

                        if (singleAdMap.containsKey("CPADTrackingURL")) {
                            adTrackingUrl = (String) singleAdMap.get("CPADTrackingURL");
                        }

                        currentAdInstance = new AdBreakInstance(adIndex, adUrl, adId, adDuration, adStartTime, adTrackingUrl, brightlineAd);


                        if (adListener != null) {
                            adListener.onAdInstanceStarted(currentAdInstance);
                        }
                    }
                    break;
                // Clears the break state first, then reports the break that was current, then
                // marks it watched and clears it, so the listener still sees the break as it was.
                case CPAdObserverAdBreakEnded:
                    inAdBreak = false;
                    currentAdBreak = null;
                    if (adListener != null) {
                        adListener.onAdBreakEnded(adBreaks != null ? adBreaks.getCurrentAdBreak() : null);

                        if (adBreaks != null) {
                            if (adBreaks.getCurrentAdBreak() != null) {
                                adBreaks.getCurrentAdBreak().setWatched(true);
                            }
                            adBreaks.setCurrentAdBreak(null);

                        }

                        adIndex = 0;
                    }
                    break;

                // Stamps the end time on the last ad instance; the instance itself stays set, so
                // getCurrentAdUrl keeps working until resetAdState.
                case CPAdObserverAdBreakInstanceEnded: //within break
                    if (currentAdInstance != null) {
                        currentAdInstance.setEndTime(Calendar.getInstance().getTimeInMillis());
                        if (adListener != null) {
                            adListener.onAdInstanceEnded(currentAdInstance);
                        }
                    }

                    break;
            }
        }
    };

    @SuppressWarnings("unchecked")
    private BroadcastReceiver progressObserverReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle extras = intent.getExtras();

            if (extras == null) {
                return;
            }

            if (!(extras.get(CPEventType.CPPlaybackProgressObserver.toString()) instanceof CPPlaybackProgressObserver)) {
                return;
            }

            CPPlaybackProgressObserver playerStatus = (CPPlaybackProgressObserver) extras.get(CPEventType.CPPlaybackProgressObserver.toString());
            if (playerStatus == null) {
                return;
            }

            switch (playerStatus) {

                // The loop stops while buffering, so no progress or ad ticks are reported until
                // playback starts again.
                case CPPlaybackProgressObserverBuffering:
                    buffering = true;
                    if (progressListener != null) {
                        progressListener.onBufferingStarted();
                    }
                    stopProgressLoop();
                    break;
                // onBufferingEnded is sent only if a buffering event came earlier; then local
                // playback reports resumed while a cast session reports cast playing.
                case CPPlaybackProgressObserverStarted:
                    if (progressListener != null) {
                        if (buffering) {
                            progressListener.onBufferingEnded();
                        }
                        buffering = false;
                        if (!isChromecastConnected()) {
                            progressListener.onPlaybackResumed();
                        } else {
                            progressListener.onChromecastPlaying();
                        }

                    }

                    ensureProgressLoop();
                    playing = true;
                    break;

                case CPPlaybackProgressObserverReachedTheEnd:
                    if (progressListener != null) {
                        progressListener.onPlaybackEnded();
                    }
                    break;
                case CPPlaybackProgressObserverEndCard:
                    if (progressListener != null) {
                        progressListener.onEndCardShown();
                    }
                    break;
                // After the kill switch turns off, a paused player is only offered a resume if the
                // auth manager no longer reports the kill switch active.
                case CPPlaybackProgressObserverAuthKillSwitchOff:
                    if (killSwitchListener != null) {
                        killSwitchListener.onKillSwitchOff();
                    }

                    if (player != null && player.isPaused()) {
                        resumeIfAuthorized();
                    }
                    break;
                case CPPlaybackProgressObserverAuthKillSwitchOn:
                    if (killSwitchListener != null) {
                        killSwitchListener.onKillSwitchOn();
                    }
                    break;
            }
        }
    };

    @SuppressWarnings("unchecked")
    private BroadcastReceiver errorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle extras = intent.getExtras();

            if (viewListener != null && extras != null) {

                Object errorObject = extras.getSerializable("data");

                if (errorObject instanceof CloudpathError) {
                    CloudpathError error = (CloudpathError) errorObject;

                    if (trackingListener != null) {
                        trackingListener.onAnalyticsEvent("video", new AnalyticsEvent(AnalyticsEvent.EventSection.VIDEO, AnalyticsEvent.EventSource.CPC, CloudpathErrorMapper.fromCloudpathError(error)));
                    }

                    String errTitle = null;
                    String errDesc;

                    switch (error.getErrorType()) {

                        // For these types a configured message may replace the error's own text:
                        // when the matching config entry has "useAdobeDesc" equal to 0 its title
                        // and body are shown, otherwise the error's description with no title;
                        // Gson stores JSON numbers as Double, hence the cast.
                        case CloudpathErrorTokenRequestFailedParentalRestriction:
                        case CloudPathErrorAuthorization:
                        case CloudpathErrorServiceZipNotAvailable:
                            LinkedTreeMap errorData = getErrorData(extras);
                            String omnitureCode = error.getErrorOmnitureCode().toString();
                            if (errorData != null) {
                                if (errorData.containsKey("useAdobeDesc") && ((Double) errorData.get("useAdobeDesc")) == 0) {
                                    errTitle = (String) errorData.get("title");
                                    errDesc = (String) errorData.get("body");
                                } else {
                                    errDesc = error.getErrorDescription();
                                }
                            } else {
                                errDesc = error.getErrorDescription();
                            }
                            viewListener.showErrorWithCode(errTitle, errDesc, omnitureCode);

                            playing = false;
                            break;

                        case CloudpathErrorVideoLoadPlayback:
                        case CloudPathErrorMPX:
                        case CloudpathErrorVideoPlayback:
                            viewListener.onPlaybackError();
                            playing = false;
                            break;

                        case CloudpathErrorLocationNotAvailable:
                            viewListener.onLocationUnavailable();
                            viewListener.onZipBlocked();
                            playing = false;
                            break;

                        case CloudpathErrorServiceZipBlank:
                        case CloudpathErrorRetransStationRights:
                        case CloudpathErrorRetransMVPDNotAvailableBlacklist:
                        case CloudpathErrorRetransUserMVPDBlacklisted:
                        case CloudpathErrorRetransMVPDNotAvailableWhitelist:
                        case CloudpathErrorRetransChannelRights:
                        case CloudpathErrorServiceZipNotRecognized:
                        case CloudpathErrorGeoZipNotRecognized:
                            viewListener.onZipBlocked();
                            playing = false;
                            break;

                        // Live content gets a dialog with the error code as its body, while VOD
                        // content gets showErrorWithCode carrying only the code.
                        case CloudpathErrorInitializationFailure:
                            getErrorReason(extras);
                            omnitureCode = error.getErrorOmnitureCode().toString();
                            if (isLive()) {
                                viewListener.showErrorDialog(null, omnitureCode);
                            } else {
                                viewListener.showErrorWithCode(null, null, omnitureCode);
                            }
                            playing = false;
                            break;

                        // This case and the missing-metadata case leave the playing field
                        // unchanged.
                        case CloudpathErrorVideoLoadFailure:
                            viewListener.onVideoLoadFailed();
                            break;

                        case CloudpathErrorUserNotAuthenticated:
                            playing = false;
                            break;

                        case CloudpathErrorMetaDataNotAvailable:
                            viewListener.onMetadataUnavailable();
                            break;

                        default:
                            viewListener.onVideoLoadFailed();
                            playing = false;
                            break;
                    }
                } else {
                    // A payload that is not a CloudpathError, such as a Throwable, is logged and
                    // handled as a failed load.
                    Logger.error("Unknown type of Error coming from CPC");
                    if (errorObject instanceof Throwable) {
                        Logger.error((Throwable) errorObject);
                    }
                    viewListener.onVideoLoadFailed();
                    playing = false;
                }
            }
        }
    };
    /**
     * Playing fires the tracking start, sets playing and makes sure the loop runs; Stopped only
     * clears playing and leaves the loop running.
     */
    private BroadcastReceiver playbackStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle extras = intent.getExtras();

            if (extras == null) {
                return;
            }

            if (!(extras.get(CPEventType.CPPlaybackStatus.toString()) instanceof CPPlaybackStatus)) {
                return;
            }

            CPPlaybackStatus playerStatus = (CPPlaybackStatus) extras.get(CPEventType.CPPlaybackStatus.toString());
            if (playerStatus == null) {
                return;
            }

            switch (playerStatus) {

                case CPPlaybackStatusPlaying:

                    if (trackingListener != null) {
                        trackingListener.onPlaybackStarted();
                    }
                    playing = true;
                    ensureProgressLoop();

                    break;
                case CPPlaybackStatusStopped:
                    playing = false;
                    break;
            }
        }
    };

    @SuppressWarnings("unchecked")
    private BroadcastReceiver mediaMetadataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle extras = intent.getExtras();

            HashMap<String, String> metadataMap = (HashMap<String, String>) extras.getSerializable("data");
            String guid = metadataMap.get("video");

            if (currentVideo == null || !currentVideo.getGuid().equalsIgnoreCase(guid)) {

                currentVideo = new Video();
                currentVideo.setChromeCast(true);
                currentVideo.setGuid(guid);
                currentVideo.setTitle(metadataMap.get("title"));
                currentVideo.setImage(metadataMap.get("poster"));

                // Live content gets the guid "Live", which authorizeAndPlay also uses to recognize
                // live content; the match on "true" is case-sensitive.
                if (metadataMap.get("isLive").equals("true")) {
                    currentVideo.setGuid("Live");
                } else {
                    VideoRequestManager videoLoader = new VideoRequestManager(context);
                    // The lookup runs asynchronously, so the listener and the event bus below
                    // receive the placeholder built from cast metadata; a later success replaces
                    // currentVideo only if it was not cleared in the meantime.
                    videoLoader.loadVideoById(currentVideo.getGuid(), new VideoRequestManager.VideoCallback() {
                        @Override
                        public void onSuccess(List<Video> videos) {
                            if (videos.size() > 0 && currentVideo != null) {
                                currentVideo = videos.get(0);
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {
                        }
                    });
                }

                if (viewListener != null) {
                    viewListener.onVideoChanged(currentVideo);
                }

                // Posts the new video on the app event bus as a VideoContext for other components.
                final VideoContext authContext = new VideoContext(currentVideo);
                EventBusManager.getBus().post(authContext);

            }
        }
    };

    @SuppressWarnings("unchecked")
    private BroadcastReceiver contentLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            CPContentLoadStatus contentLoadStatus = getExtraOfType(intent, CPContentLoadStatus.class, CPEventType.CPContentLoadStatus.toString());
            Logger.debug("ChromecastDebug mContentLoadStatus onReceive");

            if (contentLoadStatus == null) {
                return;
            }

            switch (contentLoadStatus) {

                case CPContentLoadStatusReady: //Video Ready but not started
                    Logger.debug("ChromecastDebug mContentLoadStatus CPContentLoadStatusReady");
                    if (viewListener != null) {
                        viewListener.onContentReady();
                        viewListener.onTrickplayReady(AppConfig.getInstance().getBackendBaseUrl() + "/prod/trickplay/642/99/161216_3442424_Wednesday__December_28__2016_240.tcm");
                    }
                    playerReady = true;
                    break;

                case CPContentLoadStatusPlayerReady: //Video initialized
                    Logger.debug("ChromecastDebug mContentLoadStatus CPContentLoadStatusPlayerReady");
                    if (viewListener != null) {
                        viewListener.onPlayerReady();
                    }

                    playerReady = true;
                    break;
                case CPContentLoadStatusChromeCastReady:
                    Logger.debug("ChromecastDebug mContentLoadStatus CPContentLoadStatusChromeCastReady");
                    // Cast readiness starts from position zero, and a view listener here causes
                    // the next ad positions broadcast to settle the initial ad-break state.
                    savedPosition = 0;
                    if (viewListener != null) {
                        adPointsPending = true;
                        viewListener.onCastReady();
                    }
                    playerReady = true;
                    break;

                // The keys contain spaces and must match the player's data map exactly; a missing
                // entry leaves that ID null.
                case CPContentLoadStatusAdsModuleData:
                    Serializable serializableAdsMap = intent.getExtras().getSerializable("data");

                    if (serializableAdsMap != null) {
                        HashMap<String, Object> adsMap = (HashMap<String, Object>) serializableAdsMap;

                        audienceId = (String) adsMap.get("Audience ID");

                        experimentTemplateId = (String) adsMap.get("Experiment Template ID");

                        variantId = (String) adsMap.get("Variant ID");

                    } else {
                        audienceId = null;
                        experimentTemplateId = null;
                        variantId = null;
                    }

                    break;
                default:
                    break;
            }
        }
    };

    @SuppressWarnings("unchecked")
    private BroadcastReceiver chromecastSessionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle extras = intent.getExtras();
            CPChromecastSession chromecastSession = (CPChromecastSession) extras.get(CPEventType.CPChromecastSession.toString());

            switch (chromecastSession) {

                case CPChromecastStateSessionStarting:
                    if (viewListener != null) {
                        viewListener.onCastSessionStarting();
                    }
                    playbackConfig.setCastSessionActive(true);
                    break;
                case CPChromecastStateSessionEnded:
                    playbackConfig.setCastSessionActive(false);
                    // Exit tracking runs before currentVideo is cleared, because showEndCard
                    // requires a current video and the playing flag.
                    showEndCard();
                    savedPosition = 0;
                    currentVideo = null;
                    inAdBreak = false;
                    currentAdBreak = null;
                    break;
            }

            // Read after the switch, so the device name is updated for starting, ending and any
            // other session event that carries it.
            Serializable serializableChromecastMap = extras.getSerializable("data");
            if (serializableChromecastMap != null) {
                HashMap<String, String> chromecastMap = (HashMap<String, String>) serializableChromecastMap;

                if (chromecastMap.containsKey("Device Name")) {
                    deviceName = chromecastMap.get("Device Name");
                }
            }
        }
    };

    /**
     * Sends exit tracking only while playing with a current video: live content sends the program
     * info, VOD sends a "Close" exit and then calls the static onVideoClosed hook.
     */
    private void showEndCard() {
        if (playing && currentVideo != null) {
            if (isLive()) {
                getAdController().trackLiveExit(context, new LiveProgramInfo(liveProgramName, programInfo), Boolean.valueOf(true),
                        Boolean.valueOf(player.isClosedCaptioningEnabled()), currentVideo.getBrand());
            } else {
                getAdController().trackVideoExit(currentVideo, context, "Close", Boolean.valueOf(true), Boolean.valueOf(player.isClosedCaptioningEnabled()));
                LaunchDarklyManager2.onVideoClosed();
            }
        }
    }

    /**
     * Any state other than no device available marks casting as enabled; an AuthFlag is posted on
     * every valid broadcast, even when the value is unchanged.
     */
    private BroadcastReceiver chromecastStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();

            if (extras == null) {
                return;
            }

            if (!(extras.get(CPEventType.CPChromecastState.toString()) instanceof CPChromecastState)) {
                return;
            }

            CPChromecastState stateType = (CPChromecastState) extras.get(CPEventType.CPChromecastState.toString());
            if (stateType == null) {
                return;
            }

            chromecastEnabled = stateType != CPChromecastState.CPChromecastStateNoDeviceAvailable;

            EventBusManager.getBus().post(new AuthFlag(chromecastEnabled));
        }
    };

    /**
     * Reads the content type; only the master type is logged and nothing else changes.
     */
    private BroadcastReceiver contentTypeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();

            if (extras == null) {
                return;
            }

            if (!(extras.get(CPEventType.CPContentType.toString()) instanceof CPContentType)) {
                return;
            }

            CPContentType contentType = (CPContentType) extras.get(CPEventType.CPContentType.toString());
            if (contentType == null) {
                return;
            }

            if (contentType == CPContentType.CPContentTypeMaster) {
                Logger.debug("CPContentTypeMaster received data");
            }
        }
    };

    /**
     * For the audience manager event, forwards the "dpId", "dpUuid" and nested "data" entries to
     * playbackConfig after ensureCloudPath; it returns early without a playback config.
     */
    private BroadcastReceiver audienceManagerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();

            if (extras == null) {
                return;
            }

            if (!(extras.get(CPEventType.CPAudienceManagerEvent.toString()) instanceof CPAudienceManager)) {
                return;
            }

            CPAudienceManager audienceManager = (CPAudienceManager) extras.get(CPEventType.CPAudienceManagerEvent.toString());
            if (audienceManager == null) {
                return;
            }

            if (audienceManager == CPAudienceManager.CP_AUDIENCE_MANAGER) {
                if (playbackConfig == null) return;

                Serializable serializable = extras.getSerializable("data");
                if (serializable instanceof Map) {
                    Map data = (Map) serializable;
                    String dpId = (String) data.get("dpId");
                    String dpUuid = (String) data.get("dpUuid");
                    Map audienceData = (Map) data.get("data");
                    CloudPathManager.getInstance().ensureCloudPath();
                    playbackConfig.setAudienceData(audienceData, dpId, dpUuid);
                }
            }
        }
    };

    @SuppressWarnings("unchecked")
    private BroadcastReceiver authenticationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();

            if (extras == null) {
                return;
            }

            Map map = (Map) extras.getSerializable("data");

            if (map == null) {
                return;
            }

            List authZResList = (List) map.get("authResources");
            handleAuthResources(authZResList);

            List notAuthZResList = (List) map.get("notAuthResources");
            handleNotAuthResources(notAuthZResList);

        }
    };

    /**
     * Like the progress observer's kill-switch cases, but also records the state in
     * playbackConfig; the resume check reads the auth manager's kill-switch state, not the
     * config's.
     */
    private BroadcastReceiver authStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AuthEvents.AuthState authState = getExtraOfType(intent, AuthEvents.AuthState.class, AuthEvents.ObserverType.AuthStateObserver.toString());
            if (authState == null) return;

            switch (authState) {
                case AuthKillSwitchOff:
                    if (killSwitchListener != null) {
                        killSwitchListener.onKillSwitchOff();
                    }

                    // inform the playback config
                    if (playbackConfig != null) {
                        playbackConfig.setAuthKillSwitchOn(false);
                    }
                    if (player.isPaused()) {
                        resumeIfAuthorized();
                    }
                    break;
                case AuthKillSwitchOn:
                    if (killSwitchListener != null) {
                        killSwitchListener.onKillSwitchOn();
                    }

                    // inform the playback config
                    if (playbackConfig != null) {
                        playbackConfig.setAuthKillSwitchOn(true);
                    }
                    break;
            }
        }
    };

    /**
     * Requires an AuthEvents error type under the observer key and a CloudpathError2 in "data";
     * both this path and the onAuthError callback of authorizeAndPlay go through handleAuthError.
     */
    private BroadcastReceiver authErrorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() == null) return;
            Logger.error("received error in AuthErrorObserver");
            if (getExtraOfType(intent, AuthEvents.ErrorType.class, AuthEvents.ObserverType.ErrorObserver.toString()) == null) return;

            Serializable serializedData = intent.getExtras().getSerializable("data");
            if (serializedData instanceof CloudpathError2) {
                CloudpathError2 authError = (CloudpathError2) serializedData;
                handleAuthError(authError);
            }
        }
    };

    /**
     * Requests the tracking URL of the latest ad instance through the request manager's prefetch;
     * does nothing when that ad supplied no URL.
     */
    public void fireAdTracking() {
        if (adTrackingUrl != null) {
            new VideoRequestManager(context).prefetch(adTrackingUrl);
        }
    }


    /**
     * Stops the player and clears the ad collection, break and instance; the playing field is left
     * for the stop broadcast to update.
     */
    public void stopPlayback() {
        if (player != null) {
            player.playerStop();
        }
        resetAdState();
    }

    public Video getCurrentVideo() {
        return currentVideo;
    }


    private boolean brightlineAd;

    /**
     * With a player this returns the VOD duration divided by 1000, so 1800000 gives 1800; without
     * one it returns 0.
     */
    public int getCurrentPositionSeconds() {
        return player != null ? getVodDuration() / 1000 : getVodDurationOrZero();
    }

    /**
     * The break that contains the playhead when the current break started; cleared on break end,
     * session end and resetAdState.
     */
    private AdBreak currentAdBreak;

    private int adIndex;
    private String adId;
    private String adUrl;
    private int adDuration;
    private long adStartTime;
    private String adTrackingUrl;

    private AdBreakInstance currentAdInstance;
    /**
     * Counted down by reportProgress in steps of VOD_TICK_INTERVAL from the break duration set by
     * setAdBreakDuration.
     */
    private int remainingAdMillis;
    /**
     * The number of ads in the current pod, passed unchanged to every onAdTick.
     */
    private int adCount;

    /**
     * Clears the current ad metadata
     */
    private void resetAdState() {
        adBreaks = null;
        currentAdBreak = null;
        currentAdInstance = null;
    }


    public String getExperimentTemplateId() {
        return experimentTemplateId;
    }

    public String getVariantId() {
        return variantId;
    }

    public AdPlaybackListener getAdController() {
        return adController;
    }

    /**
     * Reads the process-wide cast state from ChromecastData, not any state kept by this instance.
     */
    public boolean isChromecastConnected() {
        return ChromecastData.getInstance().isChromecastConnected();
    }

    /**
     * Starts true and follows the last cast state broadcast.
     */
    public boolean isChromecastEnabled() { return this.chromecastEnabled; }

    public boolean isPlayerChromecastAvailable() {
        return player.isChromecastAvailable();
    }

    public boolean isCaptionsEnabled(){
        return (player != null) && (player.isClosedCaptioningEnabled());
    }

    public boolean isMuted(){
        return (player != null) && player.isMuted();
    }

    /**
     * Returns true when the player or playback config is missing; otherwise the config decides.
     */
    public boolean canAutoPlay(){
        if ( player == null || playbackConfig == null )
            return true;
        else
            return !playbackConfig.isAutoPlayBlocked();
    }

    /**
     * Asks the player directly, so it can differ from the playing field, which follows broadcasts.
     */
    public boolean isPlayingNow(){
         return (player != null) && !player.isPaused();
    }

    public boolean isLive(){
         return (player != null) && player.isPlayingLive();
    }

    /**
     * Local playback that is running is paused and flagged for resume; cast playback is left alone
     * because it runs on the cast device. The loop stops either way.
     */
    public void onPause() {
        if (player != null) {
            if (!player.isPaused() && !isChromecastConnected()) {
                resumeOnPlay = true; //set to auto play on resume
                pauseIfActive();
            }
        }
        stopProgressLoop();
    }

    /**
     * Consumes the one-shot resume flag; without it, only the progress loop is restarted.
     */
    public void onResume() {
        if (resumeOnPlay) {
            resumeOnPlay = false; //one time only
            resumePlayer();
        } else {
            ensureProgressLoop();
        }
    }

    public void pausePlayer() {
        // Passes false, so only active playback is paused (not forced, see setPlayerPaused).
        setPlayerPaused(false);
    }

    /**
     * Exceptions from the player are printed and not rethrown, so callers get no failure signal.
     */
    public void retryPlay() {
        try {
            player.play();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing unless a player-ready event came earlier; receivers stay registered, so a later
     * authorizeAndPlay or playWithIdm can reuse the instance.
     */
    public void releasePlayer() {
        if (playerReady) {
            resumeOnPlay = false;
            playerReady = false;
            released = true;

            if (player != null) {
                player.releaseCPC();
            }

            resetAdState();
        }
    }

    public boolean isReleased() {
        return released;
    }

    /**
     * Marks this instance released whatever the player state; the owner releases the controller
     * itself.
     */
    public void release() {
        resumeOnPlay = false;
        playerReady = false;
        released = true;
        resetAdState();
        // Receivers are registered only in the constructor, so once they are removed no broadcast
        // reaches this instance again.
        unregisterReceivers();
    }

    /** Cast needs Play Services and is offered off TV devices only. */
    public boolean isCastAvailable() {
        return !isTvDevice() && isPlayServicesAvailable(context);
    }

    public void prepareCastButton(ViewGroup container) {
        setupChromecast(container);
    }

    /**
     * Same source as isChromecastConnected.
     */
    public boolean isChromecast() {
        return ChromecastData.getInstance().isChromecastConnected();
    }

    public boolean isChromecastActive() { return isChromecast(); }

    public void setCastButtonContainer(ViewGroup container) { setupChromecast(container); }

    public void setVideoView(FrameLayout videoFrame) { setPlayerView(videoFrame); }

    /** Resumes what is loaded, or starts it (PlayerController.play). */
    public void play() { retryPlay(); }

    /**
     * Releases only when the player has reported ready.
     */
    public void reset() { releasePlayer(); }

    /** Authorizes the video and plays it once authorized. */
    public void load(Video video, List authResources) { authorizeAndPlayLegacy(video, authResources); }

    public void authorizeAndPlay(Video video, List authResources) { authorizeAndPlayLegacy(video, authResources); }

    /** Plays with the viewer's access token (IDM path). */
    public void loadWithToken(Video video, List authResources) { playVideoLegacy(video, authResources); }

    /**
     * True only while a cast session is connected and the guid matches, ignoring case.
     */
    public boolean isLoaded(Video video) { return isCurrentVideo(video); }

    /** The position to save as the video's progress, in seconds. */
    public int getProgress() { return getResumePosition(); }

    /** The ad breaks of the current video; an empty collection while there are none. */
    public AdBreakCollection getAdSession() { return adBreaks != null ? adBreaks : new AdBreakCollection(); }

    /**
     * Resumes only while the playing field is set and no one-shot resume is pending; onResume
     * clears the flag before calling this, so its call can resume. The loop is ensured in every
     * case.
     */
    public void resumePlayer() {

        if (isPlaybackActive() && !resumeOnPlay) {
            player.playerResume();
        }
        ensureProgressLoop();
    }


    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Integer division truncates, so 2999 ms reads as 2 seconds.
     */
    public int getCurrentTimeSeconds(){
        return (player != null ? (int) (player.getCurrentTime()) / 1000 : 0);
    }

    /**
     * Example: with savedPosition 300 and the player at 0, the result is 300; during a break
     * starting at 600 it is 598, and a break starting at 1 gives 0 because of the clamp.
     */
    public int getResumePosition() {
        int position = (savedPosition > 0 && getCurrentTimeSeconds() == 0) ? savedPosition : getCurrentTimeSeconds();
        if (inAdBreak && currentAdBreak != null) {
            position = Math.max((currentAdBreak.getStartTime() ) - 2, 0); //2 second buffer
        }
        return position;
    }

    /**
     * Hands the request parameters, the converted MVPD and the config's options and settings to
     * the player; the callback updates readiness and auth state, and exceptions are only printed.
     */
    private void startPlayback(VideoPlayerData videoPlayerData, List authResources) {
        try {
            DebugLogger.TraceLogger.startTrace("videoStartTime since playerController.play");
            player.playVideo(
                    videoPlayerData.getChannelId(),
                    videoPlayerData.getGuid(),
                    RequestParamsBuilder.buildRequestParams(videoPlayerData, authResources),
                    AuthModelConverter.toCpcMvpd(playbackConfig.getMvpd()),
                    playbackConfig.getPlayerOptions(),
                    playbackConfig.getPlayerSettings(),
                    new VideoPlayerCallback() {
                        @Override
                        public void onNewProgram() {
                            playbackConfig.onNewProgram();
                        }

                        // Same handling as authorization's onNotAuthenticated: the view is told
                        // that authentication is needed and playing is cleared.
                        @Override
                        public void onNotAuthenticated(String message) {
                            if (viewListener != null) {
                                viewListener.onAuthRequired();
                            }
                            playing = false;
                        }

                        @Override
                        public void onAuthenticationRequested(ArrayList<CpcMVPD> mvpds) {
                        }

                        @Override
                        public void onPlayerInitializationSuccess() {
                            if (viewListener != null) {
                                viewListener.onPlayerInitialized();
                            }
                            playerReady = true;
                        }

                        // Clears both flags, so a later releasePlayer does nothing until another
                        // ready event.
                        @Override
                        public void onPlayerInitializationFailed(Exception e) {
                            if (viewListener != null) {
                                viewListener.onVideoLoadFailed();
                            }
                            playing = false;
                            playerReady = false;
                        }

                        @Override
                        public void onVideoStop() {
                        }
                    }
            );
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Calls the player without a null check, unlike most controls here.
     */
    public void setMuted(boolean mute) {
        if (mute) {
            player.mute();
        } else {
            player.unMute();
        }
    }

    public String getAudienceId() {
        return audienceId;
    }

    @Deprecated
    public void playVideoLegacy(Video video, List authResources){
        VideoPlayerData videoPlayerData = new VideoPlayerData(video.getGuid(), video.getChannelId(), video.getResourceId(), video.getProgress(), video.getDuration());
        playWithIdm(videoPlayerData, authResources);
    }

    /**
     * Skips playbackConfig authorization and passes the viewer's access token straight to the
     * player, after resetting position, release state and ad state as authorizeAndPlay does.
     */
    public void playWithIdm(VideoPlayerData videoPlayerData, List authResources) {
        savedPosition = 0;
        released = false;
        resetAdState();

        final String accessToken = NBCAuthManager.getInstance().getAccessToken();

        try {
            player.playVideoWithIDMTrial(videoPlayerData.getGuid(),
                    videoPlayerData.getChannelId(), accessToken,
                    RequestParamsBuilder.buildRequestParams(videoPlayerData, authResources));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Needs an ad instance to have started since the last resetAdState.
     */
    public String getCurrentAdUrl(){
        return currentAdInstance.getAdUrl();
    }

    public void setExpandedControlsOpen(boolean open) {
        player.setIsExpandedControlsOpen(open);
    }

    /**
     * Converts the break duration from seconds to milliseconds: 45 gives 45000.
     */
    private void setAdBreakDuration(AdBreak adBreak) {
        remainingAdMillis = adBreak.getDuration() * 1000;
    }

    @Deprecated
    public void authorizeAndPlayLegacy(Video video, List authResources) {
        VideoPlayerData videoPlayerData = new VideoPlayerData(video.getGuid(), video.getChannelId(), video.getResourceId(), video.getProgress(), video.getDuration());
        authorizeAndPlay(videoPlayerData, authResources);
    }

    /**
     * Resets playback state, then asks playbackConfig to authorize; only onPlaybackAuthorized
     * starts playback, and the other callbacks report auth needs, stop the player or pass errors
     * to handleAuthError.
     */
    public void authorizeAndPlay(final VideoPlayerData videoPlayerData, List authResources) {
        DebugLogger.TraceLogger.startTrace("videoStartTime since authorizeAndPlay");

        DebugLogger.TraceLogger.startTrace("authorizePlayback onPlaybackAuthorized");
        savedPosition = 0;
        released = false;
        resetAdState();

        playbackConfig.authorizePlayback(videoPlayerData.getGuid(),
                videoPlayerData.getChannelId(),
                videoPlayerData.getResourceId(),
                RequestParamsBuilder.buildRequestParams(videoPlayerData, authResources),
                new AuthListener() {
                    @Override
                    public void onPlaybackAuthorized() { //Starts the playback at this point
                        // A guid of "Live", ignoring case, marks live content, so its
                        // program info is sent before playback starts.
                        if (videoPlayerData.getGuid().equalsIgnoreCase("Live")) {
                            if (progressListener != null) {
                                progressListener.onLiveProgramUpdated(new LiveProgramInfo(playbackConfig.getCurrentProgram()));
                            }
                        }

                        DebugLogger.TraceLogger.endTrace("authorizePlayback onPlaybackAuthorized");
                        startPlayback(videoPlayerData, authResources);
                        Logger.debug("onPlaybackAuthorized");
                    }

                    @Override
                    public void onNotAuthenticated(String reason) {
                        Logger.debug("onNotAuthenticated");
                        if (viewListener != null) {
                            viewListener.onAuthRequired();
                        }
                        playing = false;
                    }

                    @Override
                    public void onAuthenticationRequested(List<AuthMVPD> mvpdList) {
                        Logger.debug("onAuthenticationRequested");
                    }

                    @Override
                    public void onClientlessAuthenticationRequest(ClientlessAuthResult clientlessAuthResult) {
                        Logger.debug("onClientlessAuthenticationRequest");
                    }

                    @Override
                    public void onPlaybackAuthorizationFailed(Exception e) {
                        Logger.debug("onPlaybackAuthorizationFailed");
                        if (viewListener != null) {
                            viewListener.onAuthRequired();
                        }
                        playing = false;
                    }

                    // The authorization layer can stop playback that is already running, for
                    // example after a program change.
                    @Override
                    public void onPlaybackStopRequested(String message) {
                        player.playerStop();
                    }

                    // Passes a validated token for a new program to the player after converting
                    // the media item to the player's model.
                    @Override
                    public void onNewProgramTokenValidated(AuthMediaItem authMediaItem) {
                        player.onNewProgramTokenValidated(AuthModelConverter.toCpcMediaItem(authMediaItem));
                    }

                    @Override
                    public void onAuthError(CloudpathError2 authError) {
                        handleAuthError(authError);
                    }

        });
    }

    public void setCurrentVideo(Video currentVideo) {
            this.currentVideo = currentVideo;
        }

    public AdBreakCollection getAdBreaks() {
        return adBreaks;
    }

    /**
     * Does nothing for a null container; the button is set up only off TV devices and when Play
     * Services reports success, using the container's own context.
     */
    public void setupChromecast(ViewGroup container ) {
        if (container == null){
            return;
        }

        Logger.debug("castDebug setupChromeCastButton");

        if ((player != null) && !isTvDevice() && isPlayServicesAvailable(context)) {
            player.setupChromecastButton(container.getContext(), container);
        }
    }

    /**
     * A caption format from CaptionStyleProvider is applied only when captions are being enabled.
     */
    public void setClosedCaptionEnabled(boolean enabled){
        if (player != null) {
            player.setClosedCaptionEnabled(enabled);

            if (enabled) {
                final CaptionStyleProvider captionProvider = CaptionStyleProvider.forContext(context);
                final ClosedCaptionsFormat format = captionProvider.getCaptionFormat();

                player.setClosedCaptionFormat(format);
            }
        }
    }

    public void setPlayerView (ViewGroup container ) {
        if (player != null) {
            player.setPlayerView(container);
        }
    }


    /**
     * Reads "errorDescription" from the data map: text that is not JSON, or JSON that is not an
     * array, is returned as is, and an array gives the "reason" of its first element, so
     * [{"reason":"expired"}] yields "expired".
     */
    @SuppressWarnings("unchecked")
    private String getErrorReason(Bundle extras){
        String reason = null;

        if (extras.get("data") instanceof HashMap) {
            HashMap<String, String> errorDetails = (HashMap<String, String>) extras.get("data");
            if (errorDetails != null) {
                String errorType = errorDetails.get("errorType");
                String errorDescription = errorDetails.get("errorDescription");
                if (errorDescription != null) {
                    JsonParser parser = new JsonParser();
                    JsonElement rootElement;
                    try {
                        rootElement = parser.parse(errorDescription);
                    } catch (Exception ex) {
                        return errorDescription;
                    }
                    if (rootElement == null){
                        return reason;
                    }
                    JsonArray rootObj;
                    try {
                        rootObj = rootElement.getAsJsonArray();
                    } catch (Exception ex) {
                        // the description is not a JSON array
                        return errorDescription;
                    }
                    if (rootObj == null) {
                        return reason;
                    }
                    return rootObj.get(0).getAsJsonObject().get("reason").getAsString();
                }
            }
        }
        return reason;
    }

    /**
     * Matches guids ignoring case and returns true only while a cast session is connected.
     */
    public boolean isCurrentVideo(Video video) {
        if (video != null && video.getGuid() != null) {
            return currentVideo != null && currentVideo.getGuid() != null && currentVideo.getGuid().equalsIgnoreCase(video.getGuid()) && isChromecastConnected();
        } else {
            return false;
        }
    }

    public boolean isCurrentGuid(String guid) {
        if (guid == null) {
            return false;
        }
        return currentVideo != null && currentVideo.getGuid() != null && currentVideo.getGuid().equalsIgnoreCase(guid) && isChromecastConnected();
    }

    /**
     * The loop stops in every case, even when the player is not told to pause.
     */
    public void setPlayerPaused(boolean paused) {
        if (isPlaybackActive() || paused) { // pause only while playback is active, unless forced
            if (player != null) {
                player.playerPause(paused);
            }
        }
        stopProgressLoop();
    }

    public void seekTo(int position) {
        if (player != null) {
            player.seekToTime(position);
        }
    }

    private void handleNotAuthResources(List<String> notAuthZResList) {
        CloudPathManager.getInstance().getAuthManager().setNotAuthorizedResources(notAuthZResList);
    }

    public void setAdController(AdPlaybackListener adController) {
        this.adController = adController;
    }

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setTrackingListener(TrackingListener trackingListener) {
        this.trackingListener = trackingListener;
    }

    public void setAdListener(AdListener adListener){
        this.adListener = adListener;
    }

    public void setKillSwitchListener(KillSwitchListener killSwitchListener){
        this.killSwitchListener = killSwitchListener;
    }

    /**
     * Runs only on handsets; it replays cast ready and cast playing unconditionally, the ad
     * collection (possibly null), the current break during a break, and buffering if active.
     */
    public void refreshUi() { //Re-sends the current state to the listeners
        if (!DeviceType.getInstance().isHandset()) {
            return;
        }

        if (viewListener != null) {
            viewListener.onCastReady();
        }

        if (progressListener != null) {
            progressListener.onChromecastPlaying();
        }

        if (adListener != null) {
            adListener.onAdBreaksUpdated(adBreaks);
        }

        if (inAdBreak && adListener != null){
            adListener.onAdBreakStarted(currentAdBreak);
        }

        if (buffering && progressListener != null){
            progressListener.onBufferingStarted();
        }
    }


    /**
     * Picks a lookup key from the error's description, or from its type name when the description
     * is null or the text "null"; the first configured key found inside that text is used, so
     * "Token failed: ParentalBlock 403" matches a key "ParentalBlock".
     */
    @SuppressWarnings("unchecked")
    private LinkedTreeMap getErrorData(Bundle extras){
        Serializable data = extras.getSerializable("data");
        if (data != null){
            // The payload of the player's error observer is a CloudpathError.
            CloudpathError cloudpathError = (CloudpathError) data;
            String desc;
            if (cloudpathError.getErrorDescription() != null && !cloudpathError.getErrorDescription().equals("null")) {
                desc = cloudpathError.getErrorDescription();
            } else {
                desc = cloudpathError.getErrorType().toString();
            }

            if (desc != null){
                for (Map.Entry entry : (Set<Map.Entry>) playbackConfig.getErrorMessages().entrySet()) {
                    String errorData = (String) entry.getKey();
                    if (desc.contains(errorData)) {
                        desc = errorData;
                        break;
                    }
                }
                // When no configured key is contained in the text, the whole text is tried as the
                // key, and the result is null if it is absent.
                if (playbackConfig.getErrorMessages().containsKey(desc)) {
                    return (LinkedTreeMap) playbackConfig.getErrorMessages().get(desc);
                }
            }
        }
        return null;
    }


    /**
     * Returns false for a null context and true only when Play Services reports SUCCESS.
     */
    public static boolean isPlayServicesAvailable(Context context) {

        boolean playServicesAvailable = false;
        if (context != null) {
            final GoogleApiAvailability apiInstance = GoogleApiAvailability.getInstance();
            final int availability = apiInstance.isGooglePlayServicesAvailable(context);

            playServicesAvailable = availability == ConnectionResult.SUCCESS;
        }

        return playServicesAvailable;
    }

    public void setBrightlineFrame(int width, int height) {
        if (player != null) {
            player.updateBrightlineFrame(width, height);
        }
    }

    private void handleAuthResources(List<String> authZResList) {
        CloudPathManager.getInstance().getAuthManager().setAuthorizedResources(authZResList);
    }

    /**
     * Requires an exact class match, so subclasses are rejected; enum constants that declare their
     * own bodies have a subclass as their class and would be rejected too.
     */
    @SuppressWarnings({"unchecked", "ConstantConditions"})
    private <T> T getExtraOfType(Intent intent, Class<T> expectedType, String key) {
        Bundle extras = intent.getExtras();
        if (extras == null) return null;
        Object object = extras.get(key);
        if (object == null) return null;
        if (object.getClass() != expectedType) return null;
        return (T) object;
    }

    /**
     * Sends the analytics event first, then maps each auth error type to view callbacks and, for
     * most types, stops a player that is still playing.
     */
    private void handleAuthError(CloudpathError2 authError) {
        if (trackingListener != null) {
            trackingListener.onAnalyticsEvent("video", new AnalyticsEvent(AnalyticsEvent.EventSection.VIDEO, AnalyticsEvent.EventSource.CPC, CloudpathErrorMapper.fromSharedError(authError)));
        }

        switch (authError.getErrorType()) {
            case ErrorUserNotAuthenticated:
                playing = false;
                break;
            case ErrorAuthorization:
            case ErrorServiceZipNotAvailable:
            case ErrorTokenRequestFailedParentalRestriction:
                // Falls back to a null code when the error has none.
                String omnitureKey = authError.getOmnitureCode() == null ? null : authError.getOmnitureCode().name();
                if (viewListener != null) {
                    viewListener.showErrorWithCode(null, authError.getDescription(), omnitureKey);
                }
                if (isPlayingNow()) {
                    player.playerStop();
                }
                playing = false;
                break;
            // Unlike the neighbouring cases, this one leaves the playing field as it was.
            case ErrorLocationNotAvailable:
                if (viewListener != null) {
                    viewListener.onLocationUnavailable();
                }
                if (isPlayingNow()) {
                    player.playerStop();
                }
                break;
            case ErrorServiceZipBlank:
            case ErrorRetransChannelRights:
            case ErrorRetransMVPDNotAvailableWhitelist:
            case ErrorRetransUserMVPDBlacklisted:
            case ErrorRetransMVPDNotAvailableBlacklist:
            case ErrorRetransStationRights:
            case ErrorGeoZipNotRecognized:
            case ErrorServiceZipNotRecognized:
                if (viewListener != null) {
                    viewListener.onZipBlocked();
                }
                if (isPlayingNow()) {
                    player.playerStop();
                }
                playing = false;
                break;
            case ErrorVideoPlayback:
            case ErrorVideoLoadPlayback:
            case ErrorMPX:
                if (viewListener != null) viewListener.onPlaybackError();
                playing = false;
                break;
            case ErrorVideoLoadFailure:
                if (viewListener != null) viewListener.onVideoLoadFailed();
                break;
            case ErrorInitializationFailure:
                String omnitureCode = authError.getOmnitureCode().toString();
                if (isLive()) {
                    if (viewListener != null) viewListener.showErrorDialog(null, omnitureCode);
                } else {
                    if (viewListener != null) viewListener.showErrorWithCode(null, null, omnitureCode);
                }
                playing = false;
                break;
            case ErrorMetaDataNotAvailable:
                if (viewListener != null) viewListener.onMetadataUnavailable();
                if (isPlayingNow()) {
                    player.playerStop();
                }
                playing = false;
                break;
            case ErrorContextValidateAuthZ:
                if (viewListener != null) {
                    // A description mentioning "Parental Control" is shown with a fixed error
                    // code; otherwise the view is asked for authentication.
                    if (authError.getDescription() != null && authError.getDescription().contains("Parental Control")) {
                        viewListener.showErrorWithCode(null, authError.getDescription(), "OMNITURE_CODE_F2");
                    } else {
                        viewListener.onAuthRequired();
                    }
                }
                if (isPlayingNow()) {
                    player.playerStop();
                    playing = false;
                }
                break;
            case ErrorHomeZipWarning:
                break;
            default:
                // With delayed authorization enabled, an F1 error code is ignored; other errors
                // ask for authentication and stop playback only when fatal.
                if (playbackConfig != null && playbackConfig.isDelayedAuthEnabled()
                        && authError.getOmnitureCode() == AuthEvents.OmnitureCode.OMNITURE_CODE_F1) {
                    break;
                }

                if (viewListener != null) viewListener.onAuthRequired();

                if (authError.getSeverity() == AuthEvents.AuthSeverity.Fatal && isPlayingNow()) {
                    player.playerStop();
                    playing = false;
                }
                break;
        }
    }

    // Reports ad or playback progress on each tick of the progress loop
    private void reportProgress() {
        if (player != null) {
            // Ad countdown needs a current break and an ad instance: from 30000 ms the first tick
            // leaves 29500, and the listener receives 29 because of integer division.
            if (adBreaks != null && adBreaks.getCurrentAdBreak() != null && currentAdInstance != null) {
                remainingAdMillis -= VOD_TICK_INTERVAL;

                AdBreak currentAdBreak = adBreaks.getCurrentAdBreak();

                if (adListener != null) {
                    adListener.onAdTick(remainingAdMillis / 1000, currentAdBreak.getDuration(), currentAdInstance.getAdIndexKey(), adCount);
                }
            } else {
                // Otherwise the playhead is converted to whole seconds; a zero reading leaves
                // savedPosition unchanged so a reset player does not erase the last position.
                int currentTime = (int) (player.getCurrentTime() / 1000.0F);
                if (currentTime > 0) {
                    savedPosition = currentTime;
                }

                if (progressListener != null) {
                    progressListener.onProgressUpdate(currentTime, getCurrentPositionSeconds());
                }
            }
        }
    }

    /**
     * The first tick runs VOD_TICK_INTERVAL after the call; calling this while a chain is already
     * running would schedule a second chain, which is why callers go through ensureProgressLoop.
     */
    private void startProgressLoop() {
        progressLoopActive = true;
        handler.postDelayed(progressRunnable, VOD_TICK_INTERVAL);
    }

    private void ensureProgressLoop() {
        if (!progressLoopActive) {
            startProgressLoop();
        }
    }

    /**
     * Removing the pending callback ends the chain, since each tick only reschedules itself when
     * it runs.
     */
    private void stopProgressLoop() {
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
        progressLoopActive = false; // always reset this regardless
    }

    /**
     * The view is offered a resume only when the auth manager reports no active kill switch; the
     * player is not resumed here.
     */
    private void resumeIfAuthorized() {
        if (!CloudPathManager.getInstance().getAuthManager().isKillSwitchActive()) {
            if (viewListener != null) viewListener.onResumeAllowed();
        }
    }

}
