/*
 * Drives a single video player. It loads a JSON player configuration, parses it with Gson into
 * CPCConfig, builds a ModuleManager, and starts analytics and Cast listeners. playVideo and
 * playVideoWithIDMTrial stop any running player and wait through checkIfPlayerStopped for the
 * asynchronous teardown. They then fetch entitlement or metadata off the main thread and call the
 * private init, which picks a CPCPlayer module, configures it and hands it to videoPlayer for view
 * creation and autoplay. State is shared through fields such as player, currentCPMediaItem and the
 * concurrency and stop flags. Most failures surface as local broadcasts through CloudpathShared
 * rather than as exceptions.
 */
package com.cylara.cpc.core;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.mediarouter.app.MediaRouteButton;

import logging.core.Logger;
import app.playback.auth.http.config.ConfigError;
import app.playerconfig.store.PlayerConfigData;
import app.playerconfig.store.PlayerConfigInstance;

import com.adobe.primetime.va.plugins.nielsen.AdobeNielsenAPI;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.moat.analytics.mobile.nbz.MoatAnalytics;
import com.moat.analytics.mobile.nbz.MoatOptions;
import com.cylara.android.player_config.model.PlayerConfigEnvironment;
import com.cylara.cpc.adobeConcurrency.ConcurrencyHeartBeatPings;
import com.cylara.cpc.adobeConcurrency.ConcurrencyInit;
import com.cylara.cpc.adobeConcurrency.ConcurrencyTerminate;
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.cpc.cloudpathshared.AmazonAdvertisingId;
import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.cloudpathshared.GoogleAdvertisingId;
import com.cylara.cpc.conviva.ConvivaSingleton;
import com.cylara.cpc.core.analytics.CloudpathAudienceManager;
import com.cylara.cpc.core.config.AudienceManager;
import com.cylara.cpc.core.config.CPCConfig;
import com.cylara.cpc.core.config.CloudpathConviva;
import com.cylara.cpc.core.config.Comscore;
import com.cylara.cpc.core.config.Concurrency;
import com.cylara.cpc.core.config.EpisodeTrial;
import com.cylara.cpc.core.config.Heartbeat;
import com.cylara.cpc.core.config.LaunchDarklyManager;
import com.cylara.cpc.core.config.LiveTempPass;
import com.cylara.cpc.core.config.NielsenDCR;
import com.cylara.cpc.core.config.Trickplay;
import com.cylara.cpc.core.entitledmetadata.CloudPathProgramMetadata;
import com.cylara.cpc.core.entitledmetadata.CloudPathUserEntitlement;
import com.cylara.cpc.core.entitledmetadata.CreateAnalyticJSON;
import com.cylara.cpc.core.entitledmetadata.ExternalURLVideoObject;
import com.cylara.cpc.core.exceptions.ModuleManagerException;
import com.cylara.cpc.core.model.CPMediaItem;
import com.cylara.cpc.core.model.Channel;
import com.cylara.cpc.core.model.ClosedCaptionsFormat;
import com.cylara.cpc.core.model.CpcMVPD;
import com.cylara.cpc.core.module.ModuleManager;
import com.cylara.cpc.core.network.GetTrickPlayURL;
import com.cylara.cpc.core.network.IDMAuthZResponce;
import com.cylara.cpc.core.network.LiveTempPassResponse;
import com.cylara.cpc.core.network.PerformGeoEndPointCheck;
import com.cylara.cpc.core.network.response.GetTrickPlayImages;
import com.cylara.logic.util.ExecutionTracker;
import com.cylara.cpc.core.utils.IDMResponseDecrypter;
import com.cylara.cpc.metadata.MetaDataVOD;
import com.cylara.cpc.player.CPCPlayer;
import com.cylara.cpc.player.jalvilix.VideoPlayer;
import com.cylara.cpc.player.chromecast.ChromeCastPlayer;
import com.cylara.cpc.player.cloudpath.CloudpathPlayer;
import com.cylara.cpc.player.helper.PlayerTrack;
import com.cylara.cpc.player.ottchromecast.OTTCastPlayer;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <h1>CPC PlayerController:</h1>
 *
 * <p>This class is the main class that orchestrates the entire playing process of a player</p>
 *
 */
public class PlayerController {

    /**
     * The active player module, or null when nothing is loaded. init,
     * createDummyPlayerforChromecast and chromeCastStateChanged replace it. playerStop clears it
     * on the main thread only after player.stop(), so nearly every public passthrough below checks
     * it for null first.
     */
    private CPCPlayer player = null;
    private Comscore comscore;
    private CloudpathConviva conviva;
    /**
     * Refreshed by init from the global Comscore config's enable flag each time a player is
     * assembled.
     */
    private boolean comscore_enable = false;
    private Application application;
    /**
     * Application context taken in loadConfiguration. It is used for broadcasts, network tasks and
     * LocalBroadcastManager registration, so it is null until a configuration load has started.
     */
    private Context context;
    /**
     * Context of the host's player ViewGroup, derived in setPlayerView. Player init and
     * createPlayer use it. It stays at its last value when setPlayerView is given null.
     */
    private Context videoContext;
    private ViewGroup playerView;
    /**
     * Required: the three-argument init throws IllegalArgumentException when it is empty. It keys
     * PlayerConfigInstance and is the fallback server key and trial app key when a module or the
     * episode-trial config leaves its own key empty.
     */
    private String appKey;
    private String secretKey;
    private ExternalURLVideoObject videoObject;
    private CreateAnalyticJSON analyticsJSON;
    private String serverKey;
    /**
     * Event id of the current request. The exact, case-sensitive value "Live" selects the live
     * geo-endpoint path everywhere in this class; any other value is handled as on-demand content.
     */
    private String eventID = null;
    /**
     * Start offset in seconds handed to player init. It comes from the "resumeFromKey" option or
     * from the current position when a cast session starts or ends, and playerStop resets it to 0.
     */
    private int resumeFromSec;
    private String channelID;
    private  String nielsenOptOutUrl;
    private CpcMVPD mvpd;
    private boolean isAuthorized = false;
    /**
     * Gson-parsed configuration, set in onConfigLoadSuccess. Its global section is mutated in
     * place by useChannelParameters, useSubBrandChannelParameters and the concurrency
     * location-header updates, so later readers see the merged values.
     */
    private CPCConfig currentCPCConfig;
    /**
     * Defaults to Prod but is always overwritten by the constructor through the three-argument
     * init.
     */
    private PlayerConfigEnvironment environment = PlayerConfigEnvironment.Prod;
    /**
     * Read by isEntitlementRequired: the value "auth", ignoring case, makes init mark the player
     * restricted.
     */
    private String entitlement;
    /**
     * Normalized rating string written by setRating(CloudPathProgramMetadata). setMediaItem reads
     * it, so the rating must be set before the media item is built.
     */
    private String rating;
    private String resourceID;
    private Heartbeat heartbeat;
    private NielsenDCR nielsenDCR;
    /**
     * Station callsign from the last entitlement response. getEntitledStationId turns null or
     * empty into "".
     */
    private String entiledStationId;
    /**
     * Rebuilt from the config's module list on every successful configuration load. It resolves
     * module ids to player instances and module configs.
     */
    private ModuleManager moduleManager;
    private Handler handler = new Handler();
    private boolean autoPlay;
    /**
     * Mirrors mute() and unMute(). play() mutes a newly started player when this is set, so the
     * mute state carries over to the next item.
     */
    private boolean isControllerMuted = false;
    /**
     * Views the player's ad tracking should treat as friendly obstructions. init passes them only
     * when the list is non-empty.
     */
    private ArrayList<View> friendlyObstruction;
    private String currentLiveEventID;
    /**
     * Metadata of the item being played. The metadata callbacks and setMediaItem replace it,
     * onNewProgramTokenValidated merges into it, and playerStop sets it to null.
     */
    private CPMediaItem currentCPMediaItem;
    /**
     * Value of the "OverrideSettings" option, copied onto each new media item. It is not reset per
     * call, so a value from an earlier request persists until the option is sent again.
     */
    private boolean overrideSettings = false;
    /**
     * True while a concurrency session is considered open. reInitConcurrency and the
     * ConcurrencyInit success in init set it. playerStop and onNewProgramTokenValidated clear it.
     * Pausing leaves it set so that playerResume knows to reopen the session.
     */
    private boolean isInConcurrency;
    private String externalAdvertiseID;
    private String externalURL;
    private String videoFormat;
    private HashMap playerOptions;
    /**
     * Opaque location value handed to the geo endpoint and echoed into error objects.
     * locationCheckAndPlayVideo refuses to continue while it is null.
     */
    private Object geoLocation;
    private boolean muteOnStart;
    private String videoInitiate;
    private String videoScreen;
    /**
     * Created with new Handler() on whichever thread opens the concurrency session, so heartbeats
     * run on that thread's looper. terminateConcurrency removes pending heartbeats from it.
     */
    private Handler concurrencyHandler;
    /**
     * When true, pausing, stopping and resuming also send temp-pass "stop" or "start" requests and
     * manage the expiry timer; playerStop and the expiry timer clear it.
     */
    private boolean isLiveTempPass;
    private boolean isAuthorizationPendingAfterLogin;
    private boolean isFirstAuthorization;
    /**
     * Set by playerPause(true) and cleared by resume and stop. videoPlayer reads it to skip
     * autoplay while the app is in the background.
     */
    private boolean isCurrentlyInBackground;
    /**
     * Reset to false on every playVideoInternal call. It becomes true only when both the
     * "mutedAutoPlay" and "externalURL" options are present, and play() then starts muted.
     */
    private boolean mutedAutoPlay = false;

    // Live Temp Pass
    final Handler liveTempPassHandler = new Handler();

    /**
     * Fresh copy of the global trickplay settings, built by each setupTrickplay call.
     */
    private Trickplay trickplay;
    private String authorizationModule;
    /**
     * Set by the Cast session listener when a session starts or resumes, and cleared when it ends
     * or is suspended.
     */
    private boolean areWeChromeCasting = false;

    /**
     * Set by the host. When a Cast device disconnects during an event, true rebuilds the local
     * player and false stops playback.
     */
    private boolean isExpandedControlsOpen;
    /**
     * True from the moment playerStop schedules its teardown until the main-thread runnable has
     * stopped the player. checkIfPlayerStopped polls it to delay a new play request until then.
     */
    private boolean isPlayerStopping = false;


    /**
     * Stores the session and mParticle ids in static CloudpathShared fields, so every controller
     * in the process shares them. It then validates and stores the keys; an empty appKey throws
     * IllegalArgumentException.
     */
    public PlayerController(String appKey, String secretKey, String appSessionId, String mParticleId, PlayerConfigEnvironment environment){
        CloudpathShared.appSessionId = appSessionId;
        CloudpathShared.mParticleId = mParticleId;

        init(appKey,secretKey,environment);
    }

    /**
     * Both start at -1 and change only when playVideoInternal finds the matching option key;
     * nothing resets them between requests.
     */
    private int videoMaxWidthOverride = -1;
    private int videoMaxHeightOverride = -1;

    /**
     * Self-rescheduling concurrency ping: each successful heartbeat posts this runnable again
     * after heartbeatInterval seconds. On failure the session is terminated and, because true is
     * passed, reopened by reInitConcurrency. For example, an interval of 30 gives a 30000 ms delay
     * between pings.
     */
    private Runnable ConcurrencyHeartBeat = new Runnable() {
        @Override
        public void run() {

            final Concurrency concurrencyData = currentCPCConfig.getGlobalConfig().getConcurrency();

            new ConcurrencyHeartBeatPings(context, concurrencyData, currentCPMediaItem, new ConcurrencyHeartBeatPings.CompletionListener() {
                @Override
                public void onSuccess(String authZONResponse) {
                    // The 1000L literal keeps the seconds-to-milliseconds multiplication in long
                    // arithmetic, so large intervals cannot overflow an int.
                    concurrencyHandler.postDelayed(ConcurrencyHeartBeat, concurrencyData.getHeartbeatInterval() * 1000L);
                }

                @Override
                public void onFailure(String response) {
                    terminateConcurrency(true);
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    };

    /**
     * Registered in init() through LocalBroadcastManager for the "JalvilixNewProgram" action and
     * unregistered in playerStop. It assumes videoPlayerCallback was set by playVideo before any
     * broadcast arrives.
     */
    private BroadcastReceiver newProgramObserver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            videoPlayerCallback.onNewProgram();

        }
    };

    /**
     * Registered in init for the CPErrorObserver broadcast action. Playback and manifest errors
     * stop the player. Authentication and authorization errors are reported to Conviva with the
     * error's string form. Every other error type is ignored here.
     */
    private BroadcastReceiver mErrorObserver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            CloudpathShared.CPErrorObserver error;
            CloudpathError cpError;

            Bundle bundle = intent.getExtras();

            // The instanceof test covers both a missing extra and an extra of another type; in
            // either case, or with no extras at all, the broadcast is ignored.
            if (bundle!= null && bundle.get(CloudpathShared.CPEventType.CPErrorObserver.toString()) instanceof CloudpathShared.CPErrorObserver)
            {
                 error = (CloudpathShared.CPErrorObserver) bundle.get(CloudpathShared.CPEventType.CPErrorObserver.toString());

                switch (error)
                {
                    case CloudpathErrorManifestRequestFailed:
                    case CloudpathErrorExternalVODContentLoadFailure:
                    case CloudpathErrorVideoLoadPlayback:
                    case CloudpathErrorVideoPlayback:
                        // playerStop tears down asynchronously and, on the main thread, also
                        // unregisters this receiver.
                        playerStop();
                        break;
                    case CloudPathErrorAuthentication:
                        // The "data" extra carries the CloudpathError itself. Without it nothing
                        // is reported, and the cast assumes any value present is a CloudpathError.
                        Object object = bundle.getSerializable("data");
                        if (object != null)
                        {
                           cpError = (CloudpathError) object;
                            HashMap errorData = new HashMap();
                           errorData.put("Error Data", cpError.toString());
                            // The Conviva enable flag is read from the live config at report time,
                            // so the singleton can decide whether reporting is on.
                            ConvivaSingleton.getInstance().convivaErrorReporting(currentCPCConfig.getGlobalConfig().getConviva().isEnable(), CloudpathShared.CPErrorObserver.CloudPathErrorAuthentication, errorData, false);
                        }
                        break;
                    case CloudPathErrorAuthorization:
                        object = bundle.getSerializable("data");
                        if (object != null)
                        {
                            cpError = (CloudpathError) object;
                           HashMap errorData = new HashMap();
                            errorData.put("Error Data", cpError.toString());
                            ConvivaSingleton.getInstance().convivaErrorReporting(currentCPCConfig.getGlobalConfig().getConviva().isEnable(), CloudpathShared.CPErrorObserver.CloudPathErrorAuthorization, errorData, false);
                        }
                        break;
                }
            }
        }
    };

    /**
     * Shared constructor step: records the environment, rejects an empty app key before storing
     * anything else, and keeps the secret key as given.
     */
    private void init(String appKey, String secretKey, PlayerConfigEnvironment environment){
        this.environment = environment;

        if (TextUtils.isEmpty(appKey))
            throw new IllegalArgumentException("CPC App Key is Null");

        this.appKey = appKey;
        this.secretKey = secretKey;
    }

    /**
     * Builds the existing player's view into the container. When autoplay is on it then calls
     * play(); any exception from play is only logged.
     */
    public void createVideoPlayer(Context context, ViewGroup container){

        if(player != null)
            player.createPlayer(context, container);

        if(isAutoPlay()){
            try {
                play();
            } catch (Exception e) {
                Log.e("CPC",String.valueOf(e));
            }
        }
    }

    /**
     * Opens a concurrency session. isInConcurrency is set before the server answers, and a new
     * Handler is bound to the calling thread. On success the first heartbeat is scheduled. On
     * failure the player is stopped and the host is told, but only when a VideoPlayerCallback has
     * been stored.
     */
    private void reInitConcurrency(){
        isInConcurrency = true;
        concurrencyHandler = new Handler();
        final Concurrency concurrencyData = currentCPCConfig.getGlobalConfig().getConcurrency();

        new ConcurrencyInit(context, concurrencyData, currentCPMediaItem, new ConcurrencyInit.CompletionListener() {
            @Override
            public void onSuccess(String locationHeader) {
                // The location header is stored on the global Concurrency object, which is the
                // same object later handed to the heartbeat and terminate tasks.
                currentCPCConfig.getGlobalConfig().getConcurrency().setLocationHeader(locationHeader);
                concurrencyHandler.postDelayed(ConcurrencyHeartBeat, concurrencyData.getHeartbeatInterval()*1000L);
            }

            @Override
            public void onFailure(String response) {
                if (videoPlayerCallback != null) {
                    playerStop();
                    videoPlayerCallback.onPlayerInitializationFailed(new Exception(response));
                }
            }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Cancels any pending heartbeat first, so no ping is sent for a session being closed, then
     * asks the server to terminate it. On success, reInitConcurrency=true opens a new session; on
     * failure the heartbeat is removed again and nothing is reopened.
     */
    private void terminateConcurrency(final boolean reInitConcurrency){
        concurrencyHandler.removeCallbacks(ConcurrencyHeartBeat);
        final Concurrency concurrencyData = currentCPCConfig.getGlobalConfig().getConcurrency();

        new ConcurrencyTerminate(context, concurrencyData, currentCPMediaItem, new ConcurrencyTerminate.CompletionListener() {
            @Override
            public void onSuccess(String response) {
                if (reInitConcurrency)
                    reInitConcurrency();
            }

            @Override
            public void onFailure(String response) {
                concurrencyHandler.removeCallbacks(ConcurrencyHeartBeat);
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Public entry point. The service zip, geo value and callback are stored at once, because
     * later steps and error paths read them from fields. Any current player is stopped, and
     * playVideoInternal runs only after the asynchronous teardown has finished.
     */
    public void playVideo(String channelID, String eventID, HashMap playerOptions, CpcMVPD saveMVPD, String serviceZipID, Object geoZipID, final VideoPlayerCallback videoPlayerCallback) throws Exception
    {
        this.serviceZip = serviceZipID;
        this.geoLocation = geoZipID;
        this.videoPlayerCallback = videoPlayerCallback;

        if(player != null)
            playerStop();

        ExecutionTracker.Companion.start("waiting to stop player before starting new one");

        // Copies captured by the continuation so it plays exactly the arguments of this call.
        final String newChannelID = channelID;
        final String newEventID = eventID;
        final HashMap newPlayerOptions = playerOptions;
        final CpcMVPD newMvpd = saveMVPD;
        checkIfPlayerStopped(new CheckIfPlayerStoppedCallback(){
            @Override
            public void onPlayerStopped() throws Exception
            {
                playVideoInternal(newChannelID, newEventID, newPlayerOptions, newMvpd);

                ExecutionTracker.Companion.stop("waiting to stop player before starting new one");
            }
        });

    }

    /**
     * Resets per-request state, applies player options, then branches on the event id. "Live" goes
     * through the geo endpoint and on-demand content through MetaDataVOD, both run on the
     * AsyncTask thread pool. The player is built in their completion callbacks, so this method
     * returns before playback is set up.
     */
    private void playVideoInternal(@NonNull final String channelID, final String eventID, HashMap playerOptions, CpcMVPD mvpd) throws Exception
    {
        ExecutionTracker.Companion.start("playVideoInternal main thread tracking");

        this.channelID = channelID;
        this.eventID = eventID;
        this.playerOptions = playerOptions;
        // Cleared so values from a previous request cannot leak. The other option-driven fields
        // keep their old values when their key is absent; resumeFromSec alone is also zeroed by
        // playerStop.
        externalAdvertiseID = null;
        mutedAutoPlay = false;

        setMVPD(mvpd);
        // Static MVPD id read by other components; it becomes null when no MVPD is passed.
        CloudpathShared.mvpdId = getMvpdId();
        CloudpathShared.callsign = null;

        // Advertising ids are refreshed on every play request, not only at configuration load.
        setAdTrackingIds();

        isAuthorizationPendingAfterLogin = false;

        if(playerOptions != null){

            if(playerOptions.containsKey("externalAdvertiseIdKey"))
                externalAdvertiseID = (String) playerOptions.get("externalAdvertiseIdKey");

            // Each option value is cast to its expected type, so a value of the wrong type throws
            // ClassCastException out of this method.
            if(playerOptions.containsKey("resumeFromKey"))
                resumeFromSec = (Integer) playerOptions.get("resumeFromKey");

            if(playerOptions.containsKey("externalURL"))
                externalURL = (String) playerOptions.get("externalURL");

            if(playerOptions.containsKey("videoFormat"))
                videoFormat = (String) playerOptions.get("videoFormat");

            if(playerOptions.containsKey("VODObject"))
                videoObject = (ExternalURLVideoObject) playerOptions.get("VODObject");

            if(playerOptions.containsKey("OverrideSettings"))
                overrideSettings = (Boolean) playerOptions.get("OverrideSettings");

            // muted autoplay only applies to external URL playback
            if(playerOptions.containsKey("mutedAutoPlay") && playerOptions.containsKey("externalURL"))
                mutedAutoPlay = (Boolean) playerOptions.get("mutedAutoPlay");

            // Only channels whose id contains an entry of the cable-streams-only list (substring
            // match, see existInList) get a callsign. It is the channel id with the stream
            // location value appended, so channel "abc" with location "East" yields "abcEast".
            if(playerOptions.containsKey("streamLocationKey") && existInList(currentCPCConfig.getGlobalConfig().getCableStreamsOnly(), channelID))
                CloudpathShared.callsign = channelID + playerOptions.get("streamLocationKey");

            if(playerOptions.containsKey("videoMaxWidthOverride"))
                videoMaxWidthOverride = (Integer) playerOptions.get("videoMaxWidthOverride");

            if(playerOptions.containsKey("videoMaxHeightOverride"))
                videoMaxHeightOverride = (Integer) playerOptions.get("videoMaxHeightOverride");

            // These three fall back to "Manual", "Normal" and an empty list when the key is
            // missing or maps to null. With no options map at all, they keep their previous
            // values.
            videoInitiate = (playerOptions.containsKey("videoInitiate") && playerOptions.get("videoInitiate") != null) ? (String) playerOptions.get("videoInitiate") : "Manual";
            videoScreen = (playerOptions.containsKey("videoScreen") && playerOptions.get("videoScreen") != null) ? (String) playerOptions.get("videoScreen") : "Normal";
            friendlyObstruction = (playerOptions.containsKey("adsFriendlyObstruction") && playerOptions.get("adsFriendlyObstruction") != null) ? (ArrayList<View>) playerOptions.get("adsFriendlyObstruction") : new ArrayList<View>();
        }

        isGoogleApiAvailable();

        // Without a loaded configuration the request ends with a no-configuration error broadcast;
        // the callback is not invoked. Stack frame index 2 supplies the caller location recorded
        // in the error.
        if (currentCPCConfig == null) {
            CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorNoConfiguration, "", Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber(), "", getGeoLocation() != null ? getGeoLocation() : "", (currentCPMediaItem != null && currentCPMediaItem.getGuid() != null) ? currentCPMediaItem.getGuid() : "", CloudpathShared.CPErrorContentType.Unknown);
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorNoConfiguration, error);
            return;
        }

        // Copies this channel's sub-brand analytics fields into the shared global config before
        // playback, so analytics set up afterwards report the channel's values.
        useSubBrandChannelParameters(currentCPCConfig.getChannelById(channelID));

        if (eventID.equals("Live")) {

            final String playerModuleId = currentCPCConfig.getChannelById(channelID).getPlayerModuleForEventType(eventID);
            final com.cylara.cpc.core.config.Module playerConfig = this.moduleManager.getModuleConfigById(playerModuleId);

            playerConfig.getSpecificConfig().getConfig().getAuthenticatedMVPD();
            // Tells the geo check whether the service zip is sent in plain form.
            boolean plainServiceZip = playerConfig.getSpecificConfig().getConfig().isPlainServiceZip();

            if (TextUtils.isEmpty(playerConfig.getSpecificConfig().getMetadataUrl())) {
                CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorMetadataUrlNotAvailable, "", Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber(), "", "", "", CloudpathShared.getContentType(eventID, currentCPMediaItem));
                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorMetadataUrlNotAvailable, error);
                return;
            }

            // The template's first placeholder gets "live", since this branch runs only for
            // "Live", and the second gets the channel id.
            String url = String.format(playerConfig.getSpecificConfig().getMetadataUrl(), eventID.equals("Live") ? "live" : "vod", channelID);
            // A module-specific server key wins; an empty one falls back to the app key.
            String moduleServerKey = !TextUtils.isEmpty(playerConfig.getSpecificConfig().getServerKey()) ? playerConfig.getSpecificConfig().getServerKey() : appKey;

            new PerformGeoEndPointCheck(context, url, moduleServerKey, geoLocation, getMvpdId(), getServiceZip(), plainServiceZip, new PerformGeoEndPointCheck.CompletionListener() {
                @Override
                public void onFinished(String userEntitledData) {

                    try {

                        // An empty entitlement response ends the request with an error broadcast;
                        // no player is built.
                        if (TextUtils.isEmpty(userEntitledData)) {
                            CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorEntitledDataIsNullError, "", Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber(), "", getGeoLocation() != null ? getGeoLocation() : "", "", CloudpathShared.getContentType(eventID, currentCPMediaItem));
                            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, error.getErrorType(), error);
                            return;
                        }

                        CloudPathUserEntitlement cloudPathUserEntitlement = new CloudPathUserEntitlement().parseGeoEndpointEntitleData(userEntitledData);
                        CloudPathProgramMetadata cloudPathProgramMetadata = new CloudPathProgramMetadata().parseGeoEndPointMetaData(userEntitledData);

                        currentCPMediaItem = new CPMediaItem(cloudPathProgramMetadata.getEventId(), cloudPathProgramMetadata.getTitle(), cloudPathProgramMetadata.getTvRating(), null, cloudPathProgramMetadata.getSsaiAdId(), "auth", true, "");

                        // Must run before setMediaItem, which builds the media item from the
                        // rating field this call normalizes.
                        setRating(cloudPathProgramMetadata);

                        setMediaItem(cloudPathUserEntitlement, cloudPathProgramMetadata, entitlement);

                        entiledStationId = cloudPathUserEntitlement.getCloudPathStationEntitlement().getCallsign();

                        // init returns the configured player, or null when no player module can be
                        // resolved. Exceptions in this callback are only logged, and the host
                        // callback hears nothing.
                        player = init(videoContext, channelID, eventID, cloudPathProgramMetadata.getExternalId(), resumeFromSec);

                    } catch (Exception e) {
                        Log.e("CPC",String.valueOf(e));
                    }
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else {

            // On-demand path: metadata comes from MetaDataVOD instead of the geo endpoint.
            Channel channel = currentCPCConfig.getChannelById(channelID);
            final String playerModuleId = channel.getPlayerModuleForEventType(eventID);
            final com.cylara.cpc.core.config.Module playerConfig = this.moduleManager.getModuleConfigById(playerModuleId);

            // Every "!" is stripped from the channel id before the request, so "abc!" is sent as
            // "abc".
            String reqChannel = channelID.replaceAll("[!]", "");

            new MetaDataVOD(playerConfig, context, reqChannel, eventID, channel.getVod(), new MetaDataVOD.CompletionListener() {
                @Override
                public void onFinished(CPMediaItem mediaItem) throws Exception {

                    currentCPMediaItem = mediaItem;
                    // Options captured earlier in this call are copied onto the freshly fetched
                    // item, overriding whatever the metadata service returned.
                    currentCPMediaItem.setOverrideSettings(overrideSettings);
                    currentCPMediaItem.setVideoInitiate(videoInitiate);
                    currentCPMediaItem.setVideoScreen(videoScreen);
                    currentCPMediaItem.setMuteOnStart(isMuteOnStart());

                    // An empty media item means the metadata service had nothing for this event,
                    // which is reported as metadata-not-available.
                    if (!mediaItem.isEmpty()) {

                        // The token-verified status is broadcast before init, so hosts see it even
                        // if player creation then fails.
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusAuthZTokenVerified, null);

                        player = init(videoContext, channelID, eventID, mediaItem.getExternalAdvertiseId(), resumeFromSec);

                        // A null player here means no module could be resolved. That case is
                        // reported through the stored callback as well as init's own error
                        // broadcast.
                        if (player == null) {
                            videoPlayerCallback.onPlayerInitializationFailed(new Exception("Failed initializing player in PlayerController after MetaDataVOD check"));
                            return;
                        }

                        // The rating and subrating strings are concatenated into one value for the
                        // player.
                        player.setRating(mediaItem.getRating() + mediaItem.getSubrating());
                    }
                    else {
                        CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorMetaDataNotAvailable, "", Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber(), "", "", "", CloudpathShared.getContentType(eventID, currentCPMediaItem));
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorMetaDataNotAvailable, error);
                    }
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        ExecutionTracker.Companion.stop("playVideoInternal");
    }

    /**
     * Trial entry point. A non-empty IDM is stored in a static shared field before anything else.
     * Unlike playVideo, it does not store a callback, service zip or geo value; it only stops any
     * current player and waits for the teardown.
     */
    public void playVideoWithIDMTrial(final String channelID, final String eventID, String idm, final HashMap playerOptions) throws Exception {

        // If there is IDM set it to the global var
        if (!TextUtils.isEmpty(idm))
            CloudpathShared.idmid = idm;

        if(player != null)
            playerStop();

        // wait to check if the player is stopped
        final String newChannelID = channelID;
        final String newEventID = eventID;
        final String newIDM = idm;
        final HashMap newPlayerOptions = playerOptions;
        checkIfPlayerStopped(new CheckIfPlayerStoppedCallback(){
            @Override
            public void onPlayerStopped() throws Exception
            {
                internalPlayVideoWithIDMTrial(newChannelID, newEventID, newIDM, newPlayerOptions);
            }
        });

    }

    /**
     * Resolves the module for the channel and event id. A non-empty item gets the current MVPD and
     * is handed to preFetchPlay; an empty item is rejected with onError("Not authenticated").
     * Exceptions from the prefetch are printed, and the callback is not called for them.
     */
    public void preFetch(String nbcuId, String channelID, HashMap playerOptions, CPMediaItem mediaItem, PrefetchCallback callback){

        Channel channel = currentCPCConfig.getChannelById(channelID);
        final String playerModuleId = channel.getPlayerModuleForEventType(nbcuId);
        final com.cylara.cpc.core.config.Module playerConfig = this.moduleManager.getModuleConfigById(playerModuleId);

        if (!mediaItem.isEmpty()) {
            mediaItem.setMvpd(mvpd);
            try {
                preFetchPlay(nbcuId, channel, playerConfig, mediaItem, playerOptions, callback);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        else
        {
            callback.onError("Not authenticated");
        }

    }

    /**
     * Fullscreen passthrough; does nothing without a player.
     */
    @Deprecated
    public void playerEnterFullScreen(boolean isRotationLock){
    	if(player != null)
            player.enterFullScreen(isRotationLock);
    }

    @Deprecated
    public void playerExitFullScreen(){
    	if(player != null)
            player.exitFullScreen();
    }

    public void playerPause(){
        playerPause(false);
    }

    /**
     * On the first pause of a playing item, ends any concurrency session without reopening it and,
     * with temp pass active, cancels the expiry timer and reports a "stop" to the server. It then
     * pauses the player with the background flag.
     */
    public void playerPause(boolean inBackground){
        if(player != null) {
            isCurrentlyInBackground = inBackground;
            // isPaused is checked before player.pause, so repeated pause calls do not terminate
            // the session or stop the pass more than once.
            if (isInConcurrency && !isPaused())
                terminateConcurrency(false);

            if (!isPaused() && isLiveTempPass){
                liveTempPassHandler.removeCallbacksAndMessages(null);
                if (currentCPCConfig.getGlobalConfig().getLiveTempPass() != null &&
                        currentCPCConfig.getGlobalConfig().getLiveTempPass().isEnable()) {
                    LiveTempPass liveTempPassConfig = currentCPCConfig.getGlobalConfig().getLiveTempPass();
                    new LiveTempPassResponse(context, liveTempPassConfig, "stop", new LiveTempPassResponse.CompletionListener() {
                        @Override
                        public void onSuccess(String response) {
                            Log.e("CPC", "LiveTempPassStopped");
                            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CloudpathLiveTempPassPaused, null);
                        }

                        @Override
                        public void onError(String response) {

                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }

            player.pause(inBackground);
        }
    }

    /**
     * Resumes a paused player. Because pause closed the concurrency session but left
     * isInConcurrency set, a new session is opened here. A temp pass is restarted with a fresh
     * "start" request.
     */
    public void playerResume(){

        if(player != null) {
            isCurrentlyInBackground = false;
            if (isInConcurrency)
                reInitConcurrency();
            player.resume();

            resumeLiveTempPass();
        }
    }

    /**
     * Synchronously ends concurrency, clears per-item state and stops any temp pass. Stopping the
     * player and unregistering the receivers are posted to the main thread, and isPlayerStopping
     * marks that window for checkIfPlayerStopped.
     */
    public void playerStop(){

        if (isInConcurrency) {
            terminateConcurrency(false);
            // Cleared after the terminate request is sent so a later resume does not reopen the
            // session.
            isInConcurrency = false;
        }

        // Next item starts from 0 unless its options supply "resumeFromKey".
        resumeFromSec = 0;
        currentCPMediaItem = null;
        isCurrentlyInBackground = false;

        if (isLiveTempPass){
            liveTempPassHandler.removeCallbacksAndMessages(null);
            isLiveTempPass = false;
            if (currentCPCConfig.getGlobalConfig().getLiveTempPass() != null &&
                    currentCPCConfig.getGlobalConfig().getLiveTempPass().isEnable()) {
                LiveTempPass liveTempPassConfig = currentCPCConfig.getGlobalConfig().getLiveTempPass();
                new LiveTempPassResponse(context, liveTempPassConfig, "stop", new LiveTempPassResponse.CompletionListener() {
                    @Override
                    public void onSuccess(String response) {
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CloudpathLiveTempPassStopped, null);
                        Log.e("CPC", "LiveTempPassStopped");
                    }

                    @Override
                    public void onError(String response) {

                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

        // A stop already in flight is not scheduled twice; a second call still performs the state
        // resets above.
        if (!isPlayerStopping) {
            isPlayerStopping = true;
            // The worker thread only posts to the main looper. Both player.stop() and the receiver
            // unregistration run on the main thread after this method has returned.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            if (player != null) {
                                player.stop();
                                player = null;
                            }

                            if (context != null) {
                                // Undoes the two registrations made in init on the same
                                // application context.
                                LocalBroadcastManager.getInstance(context).unregisterReceiver(newProgramObserver);
                                LocalBroadcastManager.getInstance(context).unregisterReceiver(mErrorObserver);
                            }

                            // Releases any waiter in checkIfPlayerStopped, which then starts the
                            // next request.
                            isPlayerStopping = false;
                        }
                    });
                }
            }).start();
        }
    }

    public void releaseCPC() {
        if (player != null)
            player.releaseCPC();
    }

    /**
     * Mute state only changes when a player exists, so calling this before a player is built is
     * not remembered for play().
     */
    public void mute(){
		if(player != null) {
            player.mute();
            isControllerMuted = true;
        }
    }

    public void unMute(){
		if(player != null) {
            player.unMute();
            isControllerMuted = false;
        }
    }

    /**
     * Applies only "videoScreen" and "adsFriendlyObstruction" to a live player; nothing happens
     * without a player or options. The screen value is stored only when a media item exists.
     */
    public void updateOptions(HashMap playerOptions) {

        if (player != null && playerOptions != null) {

            if (playerOptions.containsKey("videoScreen") && currentCPMediaItem != null) {
                currentCPMediaItem.setVideoScreen((String) playerOptions.get("videoScreen"));
                videoScreen = (String) playerOptions.get("videoScreen");
            }


            if (playerOptions.containsKey("adsFriendlyObstruction")) {
                ArrayList<View> friendlyObstructions = (ArrayList<View>) playerOptions.get("adsFriendlyObstruction");
                player.adFriendlyObstructions(friendlyObstructions);
            }
        }


    }

    public void updatemParticleId(String mParticleId) {
        CloudpathShared.mParticleId = mParticleId;
    }

    /**
     * Returns 0 when no player exists.
     */
    public int getVolume(){

    	if(player != null)
            return player.getVolume();

		return 0;
    }

    public void setVolume(int percent){

        if(player != null)
            player.setVolume(percent);
    }

    /**
     * Returns 0 when no player exists.
     */
    public long getCurrentTime(){

        if (player != null) {
            return player.getCurrentTime();
        }
        return 0;
    }

    /**
     * Clamps the requested position to the content length in seconds, then seeks unless there is
     * no player or an ad is playing, in which case the request is dropped.
     */
    public void seekToTime(float position){
        long min = 0;
        // keep the seek position inside the content duration
        long max = getVodDuration()/1000L;
        if (position < min){
            position = min;
        }
        else if (position >= max){
            // Positions at or past the end become one second before it. With a duration of 120000,
            // max is 120 and a request for 150 seeks to 119; a request for -5 seeks to 0.
            position = max - 1;
        }
        if (player != null && !player.isAdPlaying()) {
            player.seek(position);
        }
    }

    public void updateBrightlineFrame(int width, int height){

        if (player != null)
            player.updateBrightlineFrame(width, height);
    }

    /**
     * The three track getters return null, not an empty list, when no player exists.
     */
    public List<PlayerTrack> getVideoTracks(){

    	if(player == null)
    		return null;

		return player.getVideoTracks();
    }

    public List<PlayerTrack> getCcTracks(){

    	if(player == null)
    		return null;

		return player.getCcTracks();
    }

    public List<PlayerTrack> getAudioTracks()
    {
    	if(player == null)
    		return null;

		return player.getAudioTracks();
    }

    /**
     * <h1>Close Caption:</h1>
     *
     * @param enabled is boolean to enable or disable close caption
     *
     * <p>Turn on Close Caption</p>
     */
    public void setClosedCaptionEnabled(boolean enabled){

        if(player != null)
            player.setClosedCaptioningEnabled(enabled);
    }

    public void setClosedCaptionFormat(ClosedCaptionsFormat format){

        if(player != null)
            player.setClosedCaptionFormat(format);
    }

    public void changeTrack(PlayerTrack track)
    {
    	if(player == null)
    		return;

    	player.changeTrack(track);
    }

    public void openTrackSelectionDialog(){

    	if(player == null)
    		return;

    	player.openTrackSelectionDialog();
	}

    /**
     * Both checks report false when no player exists.
     */
    public boolean isClosedCaptioningEnabled(){

        return player != null && player.isClosedCaptioningEnabled();
    }

    public boolean isFullScreen(){

        return player != null && player.isFullScreen();
    }

    /**
     * Returns null until a configuration has loaded.
     */
    public Channel[] getChannel(){
        if (currentCPCConfig != null) {
            return currentCPCConfig.getChannelsConfig();
        }else{
            return null;
        }
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Returns 0 when no player exists; seekToTime divides this by 1000 to get seconds.
     */
    public int getVodDuration(){
        if(player != null){
            return player.getVODDuration();
        }
        return 0;
    }

    /**
     * Cast is available only when the config has a global section with a Chromecast block that is
     * enabled and names a non-empty receiver app id.
     */
    public boolean isChromecastAvailable(){

        return ((currentCPCConfig != null) && (currentCPCConfig.getGlobalConfig() != null)
                && (currentCPCConfig.getGlobalConfig().getChromecast() != null)
                && (currentCPCConfig.getGlobalConfig().getChromecast().isEnable())
                && !TextUtils.isEmpty(currentCPCConfig.getGlobalConfig().getChromecast().getAppId()));
    }

    private CastStateListener mCastStateListener;
    private CastContext mCastContext;
    private CastSession mCastSession;
    private ChromecastSessionManager chromecastSessionManager;
    /**
     * Fetches the shared CastContext and records the current session. The state and session
     * listener objects are created here but registered by addChromecastListeners. A null context
     * is logged and leaves all of these fields null.
     */
    private void setupCastListeners() {

        // Get default CastContext
        mCastContext = ChromecastData.getInstance().castContext(context);

        if (mCastContext == null){
            Logger.e("CastContext is null. Unable to setup cast listeners");
            return;
        }

        // Set the session and cast status
        ChromecastData.getInstance().updateCastSession(context);
        mCastSession = mCastContext.getSessionManager().getCurrentCastSession();

        mCastStateListener = new ChromecastStateListener();
        chromecastSessionManager = new ChromecastSessionManager();

    }

    /**
     * Must follow setupCastListeners, which assigns the CastContext and listener objects
     * registered here; initialiseChromeCast calls the two in that order.
     */
    private void addChromecastListeners() {

        mCastContext.addCastStateListener(mCastStateListener);
        mCastContext.getSessionManager().addSessionManagerListener(chromecastSessionManager, CastSession.class);
    }

    /**
     * Tolerates a setup that never ran or stopped early by checking each field before removal.
     */
    private void removeChromecastListeners() {

        if (mCastContext == null)
            return;

        if (mCastStateListener != null)
            mCastContext.removeCastStateListener(mCastStateListener);
        if (chromecastSessionManager != null)
            mCastContext.getSessionManager().removeSessionManagerListener(chromecastSessionManager, CastSession.class);
    }

    /**
     * Returns an empty string unless Nielsen DCR is configured and enabled.
     */
    public String getNielsenOptOutUrl(){
        String retVal = "";

        if ((currentCPCConfig.getGlobalConfig().getNielsenDCR() != null) && currentCPCConfig.getGlobalConfig().getNielsenDCR().isEnable()) {

            retVal = AdobeNielsenAPI.optOutUrlString();
        }
        return retVal;
    }
    
    /**
     * Forwards the opt-out value to the Nielsen API only when DCR is enabled; the value is passed
     * through, not kept in the field of the same name.
     */
    public void setNielsenUrl(String nielsenOptOutUrl){

        if ((currentCPCConfig.getGlobalConfig().getNielsenDCR() != null) && currentCPCConfig.getGlobalConfig().getNielsenDCR().isEnable()) {

            AdobeNielsenAPI.userOptOut(nielsenOptOutUrl);
        }
    }

    /**
     * Wires a Cast button into an existing menu item using the application context.
     */
    public MenuItem setUpChromecastMenuButton(Menu menu, int menuItemID){
        return CastButtonFactory.setUpMediaRouteButton(context, menu, menuItemID);
    }

    /**
     * When Cast is available, inflates the cast_button layout into the given container. With
     * attachToRoot set to true, inflate returns the container itself, so the button lookup
     * searches the whole container before the button is wired to Cast.
     */
    public void setupChromecastButton(Context context, ViewGroup view){

        if (isChromecastAvailable()){

            LayoutInflater inflater = LayoutInflater.from(context);
            ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.cast_button, view, true);
            MediaRouteButton mediaRouteButton = rootView.findViewById(R.id.media_route_button);

            CastButtonFactory.setUpMediaRouteButton(context, mediaRouteButton);
        }


    }

    public boolean areWeChromeCasting(){
        return areWeChromeCasting;
    }

    // To run concurrency
    public void onNewProgramTokenValidated(CPMediaItem cpMediaItem){

        // Run Concurrency
        if (cpMediaItem.isEpl() && !isInConcurrency) {
            reInitConcurrency();
        }else if (isInConcurrency && !cpMediaItem.isEpl()){
            terminateConcurrency(false);
            // Cleared so a later resume does not reopen a session for non-EPL content.
            isInConcurrency = false;
        }

        Channel channel = currentCPCConfig.getChannelById(channelID);
        final String playerModuleId = channel.getPlayerModuleForEventType(eventID);
        final com.cylara.cpc.core.config.Module playerConfig = this.moduleManager.getModuleConfigById(playerModuleId);
        final boolean isEnableAudienceManager = playerConfig.getSpecificConfig().getConfig().isEnableAudienceManager();
        final AudienceManager audienceManager = playerConfig.getSpecificConfig().getAudienceManager();

        // update item metadata
        currentCPMediaItem.updateWith(cpMediaItem);
        CloudpathAudienceManager.fireAudienceManagerData(false, isEnableAudienceManager, currentCPMediaItem, audienceManager, eventID, context);

        // The MVPD is reattached after the merge, so the player always receives the controller's
        // MVPD.
        currentCPMediaItem.setMvpd(mvpd);

        player.setMediaItem(currentCPMediaItem);

    }

    public String getServiceZip() {
        return serviceZip;
    }

    /**
     * When a stop is pending, a worker thread polls every 100 ms until the teardown clears
     * isPlayerStopping, then runs the callback on the main thread. Exceptions thrown by a delayed
     * callback are logged and reported to videoPlayerCallback when one is set. Otherwise the
     * callback runs synchronously on the caller's thread,
     * and its exceptions propagate.
     */
    private void checkIfPlayerStopped(final CheckIfPlayerStoppedCallback callback) throws Exception{

        if (isPlayerStopping) {

            new Thread(new Runnable() {
                public void run() {

                    // Polls every 100 ms until the main-thread teardown in playerStop clears the
                    // flag.
                    while (isPlayerStopping) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            Log.e("CPC", String.valueOf(e));
                            Thread.currentThread().interrupt();
                        }
                    }

                    // The continuation runs on the main thread because it builds players and
                    // views.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                callback.onPlayerStopped();
                            } catch (Exception e) {
                                Log.e("CPC", String.valueOf(e));
                                if (videoPlayerCallback != null)
                                    videoPlayerCallback.onPlayerInitializationFailed(e);
                            }
                        }
                    });
                }
            }).start();

            return;

        }

        callback.onPlayerStopped();
    }

    /**
     * Turns Cast session lifecycle events into CPChromecastSession broadcasts. Start and resume
     * record the session in ChromecastData and set areWeChromeCasting. End and suspend clear that
     * flag.
     */
    private class ChromecastSessionManager implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionEnding(CastSession castSession) {
        }

        @Override
        public void onSessionStarting(CastSession castSession) {

            Logger.d("ChromecastDebug CastSession onSessionStarting");
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPChromecastSession, CloudpathShared.CPChromecastSession.CPChromecastStateSessionStarting,null);
        }

        @Override
        public void onSessionStarted(CastSession castSession, String sessionId) {
            mCastSession = castSession;
            Logger.d("ChromecastDebug CastSession onSessionStarted");

            ChromecastData.getInstance().setCastSession(castSession);

            HashMap eventData = new HashMap();
            // The connected device's friendly name travels with the started broadcast under
            // "Device Name".
            eventData.put("Device Name", mCastSession.getCastDevice().getFriendlyName());
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPChromecastSession, CloudpathShared.CPChromecastSession.CPChromecastStateSessionStarted, eventData);

            ChromecastData.getInstance().sendNameSpace(mCastSession);

            onApplicationConnected(castSession);

            try {
                // A local, non-cast player with a known event has its position saved and is
                // rebuilt through chromeCastStateChanged. With no player, a cast player already in
                // place, or no event, a dummy player keeps the controller attached to the session.
                if (player != null && !(player instanceof OTTCastPlayer) && !(player instanceof ChromeCastPlayer)){

                    if (!TextUtils.isEmpty(eventID)) {
                        // The cast binds before the division, so a current time of 65432 becomes
                        // 65 seconds.
                        resumeFromSec = (int) getCurrentTime() / 1000;
                        chromeCastStateChanged();
                    }else{

                        // No stream is playing while the device is cast, so a dummy player is created.
                        createDummyPlayerforChromecast(false);
                    }

                }else{
                    // No stream is playing while the device is cast, so a dummy player is created.
                    createDummyPlayerforChromecast(false);
                }
            } catch (Exception e) {
                Log.e("CPC",String.valueOf(e));
            }

            // Set even when the player switch above threw and was only logged.
            areWeChromeCasting = true;
        }

        @Override
        public void onSessionStartFailed(CastSession castSession, int error) {
            Logger.d("ChromecastDebug CastSession onSessionStartFailed");
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPChromecastSession, CloudpathShared.CPChromecastSession.CPChromecastStateSessionStartFailed,null);
        }


        @Override
        public void onSessionEnded(CastSession castSession, int error) {
            // A stale session ending does not clear the one that is currently recorded.
            if (mCastSession == castSession) {
                mCastSession = null;
            }

            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPChromecastSession, CloudpathShared.CPChromecastSession.CPChromecastStateSessionEnded,null);

            areWeChromeCasting = false;

            Logger.d("ChromecastDebug CastSession onSessionEnded");
        }

        @Override
        public void onSessionResuming(CastSession castSession, String sessionId) {
            Logger.d("ChromecastDebug CastSession onSessionResuming");
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPChromecastSession, CloudpathShared.CPChromecastSession.CPChromecastStateSessionResuming,null);
        }

        @Override
        public void onSessionResumed(CastSession castSession, boolean wasSuspended) {
            mCastSession = castSession;

            Logger.d("ChromecastDebug CastSession onSessionResumed");

            ChromecastData.getInstance().setCastSession(castSession);

            ChromecastData.getInstance().sendNameSpace(mCastSession);

            onApplicationConnected(castSession);

            HashMap eventData = new HashMap();
            eventData.put("Device Name", mCastSession.getCastDevice().getFriendlyName());

            // wasSuspended chooses between the two resumed events; both carry the device name.
            if (wasSuspended)
                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPChromecastSession, CloudpathShared.CPChromecastSession.CPChromecastStateSessionResumed,eventData);
            else
                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPChromecastSession, CloudpathShared.CPChromecastSession.CPChromecastStateSessionResumedNotSuspended,eventData);

            areWeChromeCasting = true;
        }

        @Override
        public void onSessionResumeFailed(CastSession castSession, int error) {
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPChromecastSession, CloudpathShared.CPChromecastSession.CPChromecastStateSessionResumeFailed,null);
            Logger.d("ChromecastDebug CastSession onSessionResumeFailed");
        }

        @Override
        public void onSessionSuspended(CastSession castSession, int reason) {
            Logger.d("ChromecastDebug CastSession onSessionSuspended");
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPChromecastSession, CloudpathShared.CPChromecastSession.CPChromecastStateSessionSuspended,null);
            areWeChromeCasting = false;
        }

        private void onApplicationConnected(CastSession castSession) {
            mCastSession = castSession;
        }
    }

    /**
     * Replaces the player with the Chromecast config's dummy module, initialized with empty ids
     * and offset 0. With chromecastReceiverInit true, the receiver is initialized once the player
     * reports ready; the callers shown pass false. A module lookup failure is logged and leaves
     * the player unchanged.
     */
    private void createDummyPlayerforChromecast(boolean chromecastReceiverInit){

        Logger.d("ChromecastDebug onSessionStarted createDummyPlayerforChromecast isResumed: " + chromecastReceiverInit);
        try {

            String dummyModule = currentCPCConfig.getGlobalConfig().getChromecast().getDummyModule();
            player = (CPCPlayer) moduleManager.getModuleByIdforChromeCast(dummyModule);

            player.init(context, "", "", 0, new VideoPlayer.OnVideoPlayerInitialisedCallback() {
                @Override
                public void initialised() {
                    if (player != null){

                        if(chromecastReceiverInit)
                        player.initChromecastReceiver();
                    }
                }
            });


        } catch (ModuleManagerException e) {
            Log.e("CPC",String.valueOf(e));
        }
    }

    /**
     * Stops the current player. If it is not released and is one of the four known player types,
     * it is rebuilt through init with the saved resumeFromSec; init picks the cast or local module
     * from ChromecastData's connection state. Otherwise the stopped instance stays in place.
     */
    private void chromeCastStateChanged() throws Exception {
        Logger.d("ChromecastDebug onSessionStarted chromeCastStateChanged");

        player.stop();

        if (!player.isReleased())
        {
           if (player instanceof CloudpathPlayer || player instanceof VideoPlayer|| player instanceof OTTCastPlayer || player instanceof ChromeCastPlayer)
           {
               // reinit player
               player = init(videoContext, channelID, eventID, externalAdvertiseID, resumeFromSec);
           }
        }

    }

    /**
     * Broadcasts Cast state changes and tracks whether a device was connected, so a later
     * NOT_CONNECTED can be told apart from a real disconnect.
     */
    private class ChromecastStateListener implements CastStateListener{
        @Override
        public void onCastStateChanged(int newState){

            // Starts false, so every state except CONNECTED resets wasChromecastConnected when the
            // switch ends.
            boolean isConnected  = false;

            /*

            Possible states

            CastState.NO_DEVICES_AVAILABLE = 1
            No cast device is available on the network.

            CastState.NOT_CONNECTED = 2
            Cast devices are available, but none is connected.

            CastState.CONNECTING = 3
            A connection to a cast device is being established.

            CastState.CONNECTED = 4
            A cast device is connected.

            */

            switch (newState) {

                case CastState.NO_DEVICES_AVAILABLE:
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPChromecastState, CloudpathShared.CPChromecastState.CPChromecastStateNoDeviceAvailable,null);
                    break;
                case CastState.NOT_CONNECTED:
                {
                    // A disconnect is handled only when a device had been connected and an event
                    // is loaded. Without those, NOT_CONNECTED sends no broadcast.
                    if (player != null && !TextUtils.isEmpty(eventID) && ChromecastData.getInstance().wasChromecastConnected())
                    {
                        try
                        {
                            // The position is saved before switching, so a rebuilt local player
                            // resumes where casting left off.
                            resumeFromSec = (int) getCurrentTime() / 1000;
                            if (isExpandedControlsOpen)
                            {
                                chromeCastStateChanged();
                            }
                            else {
                                // With expanded controls closed, playback stops instead of moving
                                // back to the device.
                                playerStop();
                                isExpandedControlsOpen = false;
                            }

                        }
                        catch (Exception e)
                        {
                            Log.e("CPC", String.valueOf(e));
                        }

                        if (player == null)
                        {
                            Log.e(JalvilixConfig.TAG, "onCastStateChanged: player null");
                        }
                        else
                        {
                            Log.e(JalvilixConfig.TAG, "onCastStateChanged: eventid null");
                        }
                        // The disconnected broadcast goes out whether the rebuild or stop above
                        // succeeded or threw.
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPChromecastState, CloudpathShared.CPChromecastState.CPChromecastStateDisconnected,null);
                    }
                    break;
                }
                case CastState.CONNECTING: {
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPChromecastState, CloudpathShared.CPChromecastState.CPChromecastStateConnecting, null);

                    break;
                }
                case CastState.CONNECTED: {
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPChromecastState, CloudpathShared.CPChromecastState.CPChromecastStateConnected, null);
                    ChromecastData.getInstance().setWasChromecastConnected(true);
                    isConnected = true;

                    break;
                }
            }

            ChromecastData.getInstance().setWasChromecastConnected(isConnected);
        }
    }

    public boolean isMuted() {
        return isControllerMuted;
    }

    public void setIsExpandedControlsOpen(boolean controlsAreOpen) {
        isExpandedControlsOpen = controlsAreOpen;
    }

    /**
     * Also derives the context that init and videoPlayer use to build views. Call it before
     * playback starts, since a missing view makes videoPlayer report player-not-created.
     */
    public void setPlayerView(ViewGroup playerView) {
        this.playerView = playerView;

        if (this.playerView != null) {
            videoContext = this.playerView.getContext();
        }
    }

    private ViewGroup getPlayerView() {
        return playerView;
    }

    /**
     * Never returns null: a missing or empty callsign becomes "".
     */
    public String getEntitledStationId() {
        if (!TextUtils.isEmpty(entiledStationId)){
            return entiledStationId;
        }else{
            return "";
        }
    }

    /**
     * Copies the global trickplay settings and requests the trickplay URL for the item's guid,
     * service zip and MVPD. The first image stream's src is then fetched and the image list stored
     * on the item. Any failure up to the src lookup is logged and skips the image fetch.
     */
    private void setupTrickplay(final CPMediaItem mediaItem, com.cylara.cpc.core.config.Module playerConfig) {

        try {
            trickplay = new Trickplay();

            trickplay.setTrickplayurl(currentCPCConfig.getGlobalConfig().getTrickplay().getTrickplayurl());
            trickplay.setSecretKey(currentCPCConfig.getGlobalConfig().getTrickplay().getSecretKey());
            trickplay.setMpxaccountid(currentCPCConfig.getGlobalConfig().getTrickplay().getMpxaccountid());
            trickplay.setAuthorizationkey(currentCPCConfig.getGlobalConfig().getTrickplay().getAuthorizationkey());
            trickplay.setVersion(currentCPCConfig.getGlobalConfig().getTrickplay().getVersion());
            trickplay.setType(currentCPCConfig.getGlobalConfig().getTrickplay().getType());


            if (mediaItem != null) {

                new GetTrickPlayURL(context, mediaItem.getGuid(), serviceZip, CloudpathShared.mvpdId, externalAdvertiseID, trickplay, new GetTrickPlayURL.CompletionListener() {
                    @Override
                    public void onFinished(String response) {

                        if (response != null){

                            JSONObject jsonObject;

                            String src;

                            try {

                                jsonObject = new JSONObject(response);
                                // Expects the response shape trickPlayData.imagestreams[n].src;
                                // any missing level throws and is caught below.
                                jsonObject= jsonObject.getJSONObject("trickPlayData");

                                JSONArray trickPlayArray = jsonObject.getJSONArray("imagestreams");
                                // Only the first image stream is used.
                                JSONObject firstJSONObject = trickPlayArray.getJSONObject(0);
                                src =  firstJSONObject.getString("src");

                            } catch (Exception e) {
                                Log.e("CPC",String.valueOf(e));
                                src = "";
                            }


                            // An empty src, including the one set after a parse failure, skips the
                            // image download.
                            if (!TextUtils.isEmpty(src)){

                                GetTrickPlayImages.CompletionListener completionListener = new GetTrickPlayImages.CompletionListener() {

                                    @Override
                                    public void onFinished(JSONArray response) {
                                        mediaItem.setTrickPlayImages(response);
                                    }

                                };
                                new GetTrickPlayImages(context, src, completionListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        }
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } catch (Exception e) {
            Log.e("CPC",String.valueOf(e));
        }
    }

    /**
     * Records the app name and context, computes the default user agent on an IO thread, then on
     * the main thread stores it and starts the real configuration load. The load continues whether
     * or not the user-agent step produced a value.
     */
    public void loadConfiguration(Application application, String appName, final PlayerConfigData newPlayerConfig, final ConfigLoaderListener completionListener){

        CloudpathShared.appName = appName;
        this.context = application.getApplicationContext();

        Single.fromCallable(() -> getDefaultUserAgent())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((value, error) -> {
                    CloudpathShared.userAgent = value;
                    loadConfiguration(application, newPlayerConfig, completionListener);
                });

    }

    /**
     * Tries the WebView default user agent; if that throws, builds "label version (model,sdk)".
     * For example, an app labelled MyApp at version 1.2 on SDK 30 yields "MyApp 1.2 (ModelX,30)".
     */
    private String getDefaultUserAgent(){
        String userAgent = "";

        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            // Construct the user agent manually when WebView can't provide it
            userAgent = context.getString(context.getApplicationInfo().labelRes) + " " + CloudpathShared.getAppVersion(context) + " (" + Build.MODEL + "," + Build.VERSION.SDK_INT + ")";
        }

        return userAgent;
    }

    /**
     * Fetches the raw JSON player config through PlayerConfigInstance, parses it with Gson on an
     * IO thread and handles the result on the main thread. Success goes to onConfigLoadSuccess;
     * failure goes to the listener as a ConfigError with code 0 and the exception message.
     */
    public void loadConfiguration(Application application, final PlayerConfigData newPlayerConfig, final ConfigLoaderListener completionListener) {

        ExecutionTracker.Companion.start("PlayerController loadConfiguration async");

        this.application = application;
        this.context = this.application.getApplicationContext();

        setAdTrackingIds();

        PlayerConfigInstance.Companion.getOrCreate(
                application, environment, newPlayerConfig, this.appKey
        )
                        .getConfigProvider()
                        .getRawPlayerConfig()
                        .map(jsonString -> {
                            return new Gson().fromJson(jsonString, CPCConfig.class);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe( (config, ex) -> {
                            if (config != null) {
                                onConfigLoadSuccess(config, completionListener);
                            } else if (completionListener != null) {
                                // RxJava hands this BiConsumer either a value or an error, so ex
                                // is non-null whenever config is null.
                                completionListener.onError(new ConfigError(0, null, ex.getMessage()));
                            }

                            ExecutionTracker.Companion.stop("PlayerController loadConfiguration async");
                        });
    }

    /**
     * Assembles the player. The module comes from the channel for this event id, with the global
     * player module as fallback, and the cast variant is used when a device is connected. Inside
     * this method, context is the argument, usually videoContext, not the field. It returns the
     * player as soon as configuration is queued, even when video init waits on concurrency. It
     * returns null, after an error broadcast, when no module id exists.
     */
    private CPCPlayer init(Context context, String channelID, String nbcuId, String externalAdvertiseID, int resumeFromSec) throws Exception
    {
        ExecutionTracker.Companion.start("playerController init() main thread method execution");

        String playerModuleId;

        Channel channel = this.currentCPCConfig.getChannelById(channelID);
        playerModuleId = channel.getPlayerModuleForEventType(nbcuId);


        // The global Comscore block must exist here; it is read without a null check.
        comscore_enable = currentCPCConfig.getGlobalConfig().getComscore().isEnable();

        this.externalAdvertiseID = externalAdvertiseID;

        if (playerModuleId != null || currentCPCConfig.getGlobalConfig().getPlayerModule() != null) {

            // The channel's own module mapping wins over the global default.
            if (playerModuleId == null) playerModuleId = currentCPCConfig.getGlobalConfig().getPlayerModule();

            Logger.d("ChromecastDebug PlayerController init isChromecastConnected: %s module: %s", ChromecastData.getInstance().isChromecastConnected(), playerModuleId);

            // Cast module lookups go through a separate ModuleManager method, so the same id can
            // map to a cast or a local player.
            player = ChromecastData.getInstance().isChromecastConnected() ? (CPCPlayer) moduleManager.getModuleByIdforChromeCast(playerModuleId) : (CPCPlayer) moduleManager.getModuleById(playerModuleId);

            if (player!= null) {

            	player.setMvpdId(getMvpdId());
                if (currentCPCConfig.getGlobalConfig() != null) {
                    player.globalConfig(currentCPCConfig.getGlobalConfig());
                }

                player.setChannel(channel);

                // The metadata is attached before player init, so the player has it when it starts
                // loading.
                if (currentCPMediaItem != null) {

                    currentCPMediaItem.setMvpd(mvpd);
                    // set item metadata
                    player.setMediaItem(currentCPMediaItem);

                    // The media metadata status is broadcast only for non-empty, non-live event
                    // ids.
                    if (!TextUtils.isEmpty(nbcuId) && !nbcuId.equals("Live")) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("mediaMetadata", currentCPMediaItem);
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusMediaMetadata, params);
                    }
                }

                player.setGeoZip(getGeoLocation());
                player.setServiceZip(getServiceZip());

                if (isEntitlementRequired()) {
                    player.setRestricted(true);
                } else {
                    player.setRestricted(false);
                }

                // An empty list is not sent, so the player keeps whatever obstructions it already
                // has.
                if (friendlyObstruction != null && !friendlyObstruction.isEmpty()) {
                    player.adFriendlyObstructions(friendlyObstruction);
                }

                // Registered on the field context, the same one playerStop unregisters on, even
                // though the method's context argument is a different object.
                if (this.context!= null){
                    LocalBroadcastManager.getInstance(this.context).registerReceiver(mErrorObserver, new IntentFilter(CloudpathShared.CPEventType.CPErrorObserver.toString()));
                    LocalBroadcastManager.getInstance(this.context).registerReceiver(newProgramObserver, new IntentFilter("JalvilixNewProgram"));
                }

                // A concurrency session is required only when concurrency is enabled, and the item
                // exists, is EPL, is authenticated and is live, and no temp pass is active. In
                // that case video init waits for the session to open.
                if (currentCPCConfig.getGlobalConfig().getConcurrency() != null && currentCPCConfig.getGlobalConfig().getConcurrency().isEnableConcurrency() &&
                        currentCPMediaItem != null && currentCPMediaItem.isEpl() && nbcuId.equals("Live") &&
                        currentCPMediaItem.isAuthenticated() && !isLiveTempPass) {

                    final Concurrency concurrencyData = currentCPCConfig.getGlobalConfig().getConcurrency();
                    ExecutionTracker.Companion.start("init() concurrencyTracker init");

                    new ConcurrencyInit(context, concurrencyData, currentCPMediaItem, new ConcurrencyInit.CompletionListener() {
                        @Override
                        public void onSuccess(String locationHeader) {
                            ExecutionTracker.Companion.stop("init() concurrencyTracker init");
                            isInConcurrency = true;
                            currentCPCConfig.getGlobalConfig().getConcurrency().setLocationHeader(locationHeader);
                            concurrencyHandler = new Handler();
                            concurrencyHandler.postDelayed(ConcurrencyHeartBeat, concurrencyData.getHeartbeatInterval() * 1000L);

                            // Video init starts only after the session is open and the first
                            // heartbeat is scheduled.
                            videoPlayer(context, nbcuId, externalAdvertiseID, resumeFromSec);
                        }

                        @Override
                        public void onFailure(String response) {
                            // A refused session stops playback and fails the request, but only
                            // when a host callback is stored.
                            isInConcurrency = false;
                            if (videoPlayerCallback != null) {
                                playerStop();
                                videoPlayerCallback.onPlayerInitializationFailed(new Exception(response));
                            }
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    videoPlayer(context, nbcuId, externalAdvertiseID, resumeFromSec);
                }
            }
        } else {

            // Reached when neither the channel nor the global config names a player module.
            CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorModuleNotAvailable, "", Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber(), "", getGeoLocation() != null ? getGeoLocation() : "", (currentCPMediaItem != null && currentCPMediaItem.getGuid() != null) ? currentCPMediaItem.getGuid() : "", CloudpathShared.getContentType(nbcuId, currentCPMediaItem));
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorModuleNotAvailable, error);
            return null;
        }

        ExecutionTracker.Companion.stop("playerController init() main thread method execution");

        return player;
    }

    /**
     * Initializes the selected player, always with the videoContext field rather than its context
     * argument. Once the player reports ready and still exists, it creates the view in the host
     * container and autoplays when allowed. Without a player view, a player-not-created error is
     * broadcast instead.
     */
    private void videoPlayer(Context context, String nbcuId, String externalAdvertiseID, int resumeFromSec) {

        ExecutionTracker.Companion.start("videoPlayer player.init() async tracking");

        player.init(videoContext, nbcuId, externalAdvertiseID, resumeFromSec, new VideoPlayer.OnVideoPlayerInitialisedCallback() {
            @Override
            public void initialised() {
                // playerStop may have cleared the player while its init was running; then nothing
                // is created.
                if (player != null) {

                    if (playerView != null){
                        player.createPlayer(videoContext, getPlayerView(), isPrefetching);

                        ExecutionTracker.Companion.stop("videoPlayer player.init() async tracking");

                        // Autoplay is skipped while the app is backgrounded or while a prefetch is
                        // building the player.
                        if (isAutoPlay() && !isCurrentlyInBackground && !isPrefetching) {
                            try {
                                play();
                            } catch (Exception e) {
                                Log.e("CPC",String.valueOf(e));
                            }
                        }
                    }
                    else {

                        CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorPlayerNotCreated, "", Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber(), "", getGeoLocation() != null ? getGeoLocation() : "", (currentCPMediaItem != null && currentCPMediaItem.getGuid() != null) ? currentCPMediaItem.getGuid() : "", CloudpathShared.getContentType(nbcuId, currentCPMediaItem));
                        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorPlayerNotCreated, error);
                    }
                }
            }
        });

    }

    /**
     * A paused player goes through playerResume, which also restores concurrency and temp pass,
     * and a playing one is left alone. Otherwise the start mute is set and playback is gated on
     * the service zip: with a zip it plays; without one, forceServiceZip plus bypassServiceZip
     * warns and plays, forceServiceZip alone reports service-zip-required and does not play, and
     * neither flag plays.
     */
    public void play() throws Exception {

        if (isPaused())
            playerResume();
        else {

            if (player != null && player.isPlaying())
                return;

            // Muted when any of muteOnStart, the controller mute flag or the muted-autoplay option
            // is set.
            if (this.isMuteOnStart() || this.isControllerMuted || mutedAutoPlay){
                player.setMuted(true);
            }
            else{
                player.setMuted(false);
            }

            if (!TextUtils.isEmpty(getServiceZip())) {

                player.play();
            }
            else
            {
                if (currentCPCConfig.getGlobalConfig().isForceServiceZip() && currentCPCConfig.getGlobalConfig().isBypassServiceZip())
                {
                    CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorHomeZipWarning, "", Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber(), "", getGeoLocation() != null ? getGeoLocation() : "", "", CloudpathShared.getContentType(eventID, currentCPMediaItem));
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorHomeZipWarning, error);

                    player.play();
                }
                else if (currentCPCConfig.getGlobalConfig().isForceServiceZip())
                {
                    String msg = context.getString(R.string.service_zip_exception);
                    CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorServiceZipRequired, msg, Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber(), "", getGeoLocation() != null ? getGeoLocation() : "", "", CloudpathShared.getContentType(eventID, currentCPMediaItem));
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, error.getErrorType(), error);

                }
                else {
                    player.play();
                }
            }
        }
    }

    public boolean isPaused() {

        return player != null && player.isPaused();
    }

    /**
     * True only for the exact event id "Live"; null or empty gives false.
     */
    public boolean isPlayingLive() {

        if (TextUtils.isEmpty(this.eventID)) {
            return false;
        } else {
            return this.eventID.equals("Live");
        }
    }

    /**
     * Resumes before jumping to the live edge; for on-demand event ids nothing happens.
     */
    public void seekToLive() throws Exception{
        if (this.eventID.equals("Live")) {
            player.resume();
            player.seekToLive();
        }
    }

    public void setMVPD(CpcMVPD prefferedMVPD){
        this.mvpd = prefferedMVPD;
    }

    /**
     * Null when no MVPD has been set.
     */
    private String getMvpdId() {
        if (mvpd == null) {
            return null;
        }
        return mvpd.getId();
    }

    private String getResourceID() {
        return resourceID;
    }

    @Deprecated
    public void setResourceID(String resourceID) {
        this.resourceID = resourceID;
    }

    private String getRating() {
        return rating;
    }

    /**
     * A missing rating defaults to "TV-G". A rating without a hyphen gets one inserted after the
     * first two characters, e.g. "TVPG" becomes "TV-PG"; a shorter rating is left as it is.
     */
    private void setRating(CloudPathProgramMetadata metadata) {
        rating = metadata.getTvRating();
        if (TextUtils.isEmpty(rating)) {
            rating = "TV-G";
        }else{
            if (!rating.contains("-") && rating.length() >= 2) {
                StringBuilder sb = new StringBuilder(rating);
                sb.insert(2, "-");
                rating = sb.toString();
            }
        }
    }

    private void setRating(String rating) {
        this.rating = rating;
    }

    private String getEntitlement() {
        return entitlement;
    }

    private void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    /**
     * The station callsign is updated only when the entitlement supplies a non-empty one. A new
     * media item is built from the metadata, the normalized rating field and the current option
     * values. The event id is kept as currentLiveEventID.
     */
    private void setMediaItem(CloudPathUserEntitlement userEntitlement, CloudPathProgramMetadata metadata, String mediaEntitlement) {

        if (userEntitlement != null && userEntitlement.getCloudPathStationEntitlement() != null &&
                !TextUtils.isEmpty(userEntitlement.getCloudPathStationEntitlement().getCallsign())) {
            entiledStationId = userEntitlement.getCloudPathStationEntitlement().getCallsign();
        }

        currentLiveEventID = metadata.getEventId();
        // Uses the rating field, so the normalized value such as "TV-PG", not the raw metadata
        // rating, reaches the item.
        currentCPMediaItem = new CPMediaItem(currentLiveEventID, metadata.getTitle(), rating, metadata.getEpisodeContentSubrating(), metadata.getSsaiAdId(), mediaEntitlement, true, "");
        currentCPMediaItem.setStation(entiledStationId);
        currentCPMediaItem.setGenre(metadata.getGenres());
        // Replaces the constructor's short title with the long title.
        currentCPMediaItem.setTitle(metadata.getLongTitle());
        currentCPMediaItem.setShowName(metadata.getEpisodeTitle());
        currentCPMediaItem.setSeasonNumber(metadata.getSeasonNumber());
        currentCPMediaItem.setEpisodeNumber(metadata.getEpisodeNumber());
        currentCPMediaItem.setVideoInitiate(videoInitiate);
        currentCPMediaItem.setVideoScreen(videoScreen);
        currentCPMediaItem.setMuteOnStart(isMuteOnStart());
        currentCPMediaItem.setEpl(metadata.isEpl());
        currentCPMediaItem.setNbcuId(metadata.getNbcuId());
        currentCPMediaItem.setIp(userEntitlement.getIp());
        currentCPMediaItem.setAuthenticated(metadata.isAuthenticated());
        currentCPMediaItem.setOverrideSettings(overrideSettings);
    }

    public Object getGeoLocation()
    {
        return geoLocation;
    }

    public String cpcVersion(){
        return player != null ? player.getVersion() : "";
    }

    public String jalvilixVerison(){
        return player != null ? player.getAnvatosVerion() : "";
    }

    /**
     * Maps the controller's log level to the ordinal of the matching JalvilixConfig.LogLevel. The
     * value is written to a static field, so it applies to every player in the process.
     */
    public void setLogLevel(CloudpathShared.LogLevel logLevel) {

        try {
            switch (logLevel) {
                case LogLevelError:
                    com.jalvilix.androidsdk.integration.JalvilixConfig.logLevel = JalvilixConfig.LogLevel.error.ordinal();
                    break;
                case LogLevelWarning:
                    com.jalvilix.androidsdk.integration.JalvilixConfig.logLevel = JalvilixConfig.LogLevel.warning.ordinal();
                    break;
                case LogLevelInfo:
                    com.jalvilix.androidsdk.integration.JalvilixConfig.logLevel = JalvilixConfig.LogLevel.info.ordinal();
                    break;
                case LogLevelDebug:
                    com.jalvilix.androidsdk.integration.JalvilixConfig.logLevel = JalvilixConfig.LogLevel.debug.ordinal();
                    break;
                case LogLevelFatal:
                    com.jalvilix.androidsdk.integration.JalvilixConfig.logLevel = JalvilixConfig.LogLevel.fatal.ordinal();
                    break;
                case LogLevelOff:
                    com.jalvilix.androidsdk.integration.JalvilixConfig.logLevel = JalvilixConfig.LogLevel.off.ordinal();
                    break;
            }
        }
        catch (Exception e){
            Log.e("CPC", "Error in setLogLevel", e);
        }
    }

    /**
     * Starts Moat analytics for the whole application, with logging switched by the config's
     * allowDebug flag.
     */
    private void setupMoat(Application application) {

        MoatOptions moatOptions = new MoatOptions();
        moatOptions.loggingEnabled = currentCPCConfig.getGlobalConfig().getMoat().getAllowDebug();
        MoatAnalytics.getInstance().start(moatOptions, application);
    }

    public void setMuteOnStart(boolean muteOnStart){
        this.muteOnStart = muteOnStart;
    }

    public boolean isMuteOnStart() {
        return muteOnStart;
    }

    /**
     * Substring match: true when moduleId contains any listed entry, so the entry "abc" matches
     * "abc_east". A null id or list gives false.
     */
    private boolean existInList(String[] moduleList, String moduleId) {

        if (moduleId != null && (moduleList != null)) {
            for (String module : moduleList) {
                if (moduleId.contains(module))
                    return true;
            }
        }

        return false;
    }

    /**
     * Runs the geo endpoint check with serverKey and parses entitlement and metadata. The rating
     * is normalized before the item is built with entitlement "auth". The MVPD and the metadata's
     * id are then attached as guid and event id before authorizing playback. An empty response
     * broadcasts an error and stops.
     */
    private void performTKXAndPlayVideo(String serviceZip, Object geoLocation, String url, final String channelID, CpcMVPD mvpd, String eventID, final VideoPlayerCallback videoPlayerCallback){

        final String nbcuId = eventID;
        final CpcMVPD newMvpd = mvpd;

        PerformGeoEndPointCheck tkxtask = new PerformGeoEndPointCheck(context, url, serverKey, geoLocation, getMvpdId(), serviceZip, false, new PerformGeoEndPointCheck.CompletionListener() {
            @Override
            public void onFinished(String userEntitledDataVOD) {

                if (TextUtils.isEmpty(userEntitledDataVOD)) {
                    CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorEntitledDataIsNullError, "", Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber(), "", getGeoLocation() != null ? getGeoLocation() : "", "", CloudpathShared.getContentType(nbcuId, currentCPMediaItem));
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, error.getErrorType(), error);
                    return;
                }

                CloudPathUserEntitlement cloudPathUserEntitlementVOD = new CloudPathUserEntitlement().parseGeoEndpointEntitleData(userEntitledDataVOD);
                CloudPathProgramMetadata cloudPathProgramMetadataVOD = new CloudPathProgramMetadata().parseGeoEndPointMetaData(userEntitledDataVOD);

                setRating(cloudPathProgramMetadataVOD);

                setMediaItem(cloudPathUserEntitlementVOD, cloudPathProgramMetadataVOD, "auth");

                setMVPD(newMvpd);
                currentCPMediaItem.setMvpd(newMvpd);

                // set vars
                currentCPMediaItem.setGuid(cloudPathProgramMetadataVOD.getNbcuId());
                currentCPMediaItem.setNbcuId(cloudPathProgramMetadataVOD.getNbcuId());

                authorizeAndPlayVideo(cloudPathProgramMetadataVOD.getSsaiAdId(), rating, channelID, nbcuId, videoPlayerCallback);
            }
        });
        tkxtask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Host callback stored by playVideo. Concurrency failures and exceptions thrown after a
     * delayed stop report through it, so those paths stay silent when it was never set.
     */
    private VideoPlayerCallback videoPlayerCallback;


    /**
     * Requires a geo value before any network call; without one it broadcasts
     * location-not-available and returns.
     */
    private void locationCheckAndPlayVideo(String url, final String channelID, CpcMVPD mvpd, final String eventID, final VideoPlayerCallback callback){

        if (this.geoLocation == null)
        {
            CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorLocationNotAvailable, "", Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber(), "", "", "", CloudpathShared.getContentType(eventID, currentCPMediaItem));
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorLocationNotAvailable, error);
            return;
        }

        performTKXAndPlayVideo(getServiceZip(), this.geoLocation, url, channelID, mvpd, eventID, callback);
    }

    /**
     * Any exception from building the player is logged and reported as initialization failure to
     * the given callback.
     */
    private void authorizeAndPlayVideo(String ssaiAdId, String rating, String channelID, String nbcuId, final VideoPlayerCallback videoPlayerCallback){
        try {
            final String tempChannelID = channelID;
            final String tempNBCUID = nbcuId;
            validatedTokenLive(tempChannelID, tempNBCUID, ssaiAdId, rating, videoPlayerCallback);
        } catch (Exception e) {
            Log.e("CPC",String.valueOf(e));
            videoPlayerCallback.onPlayerInitializationFailed(e);
        }
	}

    /**
     * True only for the entitlement "auth", compared ignoring case.
     */
    private boolean isEntitlementRequired() {
        String mEntitlement = getEntitlement();
        return mEntitlement != null && mEntitlement.equalsIgnoreCase("auth");
    }

    /**
     * Broadcasts token verification, builds the player, applies the rating and the static MVPD id,
     * then reports success. Success is reported as soon as init returns, before a pending
     * concurrency session has opened.
     */
    private void validatedTokenLive(final String channelID, final String nbcuId, String ssaiAdId, String rating, final VideoPlayerCallback callback) throws Exception {

        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CPContentLoadStatusAuthZTokenVerified, null);

        // Init player
        player = init(videoContext, channelID, nbcuId, ssaiAdId, resumeFromSec);
        player.setRating(rating);
        player.setMvpdId(CloudpathShared.mvpdId);

        callback.onPlayerInitializationSuccess();
    }

    /**
     * Set only around the init call in preFetchPlay; videoPlayer reads it to build the view in
     * prefetch mode and suppress autoplay.
     */
    private boolean isPrefetching = false;

    /**
     * Builds a player at offset 0 with the application context only when none exists, then asks it
     * to prefetch the asset. The prefetch flag is cleared as soon as init returns.
     */
    private void preFetchPlay(String nbcuId, Channel channel, com.cylara.cpc.core.config.Module playerConfig, CPMediaItem mediaItem, HashMap playerOptions, PrefetchCallback callback) throws Exception {

        isPrefetching = true;

        if (player == null) {
            player = init(context, channel.id, nbcuId, mediaItem.getExternalAdvertiseId(), 0);
        }
        isPrefetching = false;

        if (player != null) {
            player.preFetchAsset(nbcuId,
                    channel.id, playerConfig, mediaItem, playerOptions, callback);
        }
    }

    private boolean stopchecks(){
        return player!=null && (((areWeChromeCasting() && player.isPlaying()) || player.isPaused()) ||
                ((!areWeChromeCasting() && player.isPlaying()) || player.isPaused()));
    }

    /**
     * Stores the config and builds the ModuleManager synchronously, so play calls can use them at
     * once. Channel merging and analytics start up on an IO thread. Cast is initialized on the
     * main thread before the listener hears onSuccess.
     */
    private void onConfigLoadSuccess(CPCConfig config, ConfigLoaderListener completionListener){
        ExecutionTracker.Companion.start("PlayerController onConfigLoadSuccess ");

        currentCPCConfig = config;
        moduleManager = new ModuleManager(currentCPCConfig.getModules());

        Completable.fromAction(() -> {

            // Channel merging runs first because the Comscore, Nielsen and Moat setup below read
            // the merged global values.
            this.useChannelParameters();
            // Set/Reset GlobalConfig
            this.setAutoPlay(currentCPCConfig.getGlobalConfig().isAutoPlay());
            this.setMuteOnStart(currentCPCConfig.getGlobalConfig().isMuteOnStart());

            this.setUpComscore(context);

            this.setUpNielsen(context);

            LaunchDarklyManager.setEnabled(currentCPCConfig.getGlobalConfig().isEnableLaunchDarkly());

            if ((currentCPCConfig.getGlobalConfig().getMoat() != null) && currentCPCConfig.getGlobalConfig().getMoat().isEnable()) {
                setupMoat(application);
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {

            // Cast setup runs on the main thread after the analytics work has finished.
            initialiseChromeCast();
            // Run any callback back to host app that the setup was successful
            if (completionListener != null)
                completionListener.onSuccess();

        });

        ExecutionTracker.Companion.stop("PlayerController onConfigLoadSuccess ");
    }

    /**
     * Looks up the channel whose id equals the app name and merges each of its non-null analytics
     * blocks over the global ones. An exception is logged and leaves the blocks merged so far in
     * place.
     */
    private void useChannelParameters() {

        Channel channel = currentCPCConfig.getChannelById(CloudpathShared.appName);

        if (currentCPCConfig.getChannelById(CloudpathShared.appName) != null) {
            try {

                // Modules
                if (channel.getComscore() != null)
                    currentCPCConfig.getGlobalConfig().setComscore(CloudpathShared.mergeModules(currentCPCConfig.getGlobalConfig().getComscore(), channel.getComscore()));

                if (channel.getHeartbeat() != null)
                    currentCPCConfig.getGlobalConfig().setHeartbeat(CloudpathShared.mergeModules(currentCPCConfig.getGlobalConfig().getHeartbeat(), channel.getHeartbeat()));

                if (channel.getNielsen() != null)
                    currentCPCConfig.getGlobalConfig().setNielsenDCR(CloudpathShared.mergeModules(currentCPCConfig.getGlobalConfig().getNielsenDCR(), channel.getNielsen()));

                if (channel.getAudienceManager() != null)
                    currentCPCConfig.getGlobalConfig().setAudienceManager(CloudpathShared.mergeModules(currentCPCConfig.getGlobalConfig().getAudienceManager(), channel.getAudienceManager()));

                if (channel.getConviva() != null)
                    currentCPCConfig.getGlobalConfig().setConviva(CloudpathShared.mergeModules(currentCPCConfig.getGlobalConfig().getConviva(), channel.getConviva()));

                if (channel.getNielsenOCR() != null)
                    currentCPCConfig.getGlobalConfig().setNielsenOCR(CloudpathShared.mergeModules(currentCPCConfig.getGlobalConfig().getNielsenOCR(), channel.getNielsenOCR()));


            } catch (Exception e) {
                Log.e(JalvilixConfig.TAG,String.valueOf(e));
            }
        }
    }


    /**
     * Gated on an app-name channel existing, not on the argument. It copies selected sub-brand
     * fields from the given channel into the existing global blocks. A null channel or missing
     * global block ends in the catch, which only logs.
     */
    private void useSubBrandChannelParameters(Channel channel) {

        if (currentCPCConfig.getChannelById(CloudpathShared.appName) != null) {
            try {

                // Modules
                if (channel.getComscore() != null) {
                    currentCPCConfig.getGlobalConfig().getComscore().setNs_st_pu(channel.getComscore().getNs_st_pu());
                    currentCPCConfig.getGlobalConfig().getComscore().setC3(channel.getComscore().getC3());
                    currentCPCConfig.getGlobalConfig().getComscore().setNs_st_st(channel.getComscore().getNs_st_st());
                }

                if (channel.getHeartbeat() != null)
                    currentCPCConfig.getGlobalConfig().getHeartbeat().setVideoNetwork(channel.getHeartbeat().getVideoNetwork());

                if (channel.getNielsen() != null)
                    currentCPCConfig.getGlobalConfig().getNielsenDCR().setVcId(channel.getNielsen().getVcId());

                if (channel.getAudienceManager() != null)
                    currentCPCConfig.getGlobalConfig().getAudienceManager().setVideoNetwork(channel.getAudienceManager().getVideoNetwork());

                if (channel.getConviva() != null)
                    currentCPCConfig.getGlobalConfig().getConviva().setBrandName(channel.getConviva().getBrandName());

                if (channel.getNielsenOCR() != null)
                    currentCPCConfig.getGlobalConfig().getNielsenOCR().setApp_id(channel.getNielsenOCR().getApp_id());

            } catch (Exception e) {
                Log.e(JalvilixConfig.TAG,String.valueOf(e));
            }

        }
    }

    /**
     * Trial flow. With episode trial enabled, it sends the IDM to the trial endpoint and decrypts
     * the "authorized" payload with the trial key, "iv" and algorithm. When "Authorized" is true,
     * it fetches on-demand metadata and builds a trial player. Disabled trial config, a refusal or
     * a missing metadata URL each broadcast a specific error. An empty response does nothing.
     */
    private void internalPlayVideoWithIDMTrial(final String channelID, final String nbcuId, String idm, final HashMap playerOptions){

        this.eventID = nbcuId;

        if(playerOptions != null){

            if(playerOptions.containsKey("resumeFromKey"))
                resumeFromSec = (Integer) playerOptions.get("resumeFromKey");

            if(playerOptions.containsKey("externalURL"))
                externalURL = (String) playerOptions.get("externalURL");

            // Unlike playVideoInternal, a key present with a null value is kept as null instead of
            // defaulting.
            videoInitiate = (playerOptions.containsKey("videoInitiate")) ? (String) playerOptions.get("videoInitiate") : "Manual";
            videoScreen = (playerOptions.containsKey("videoScreen")) ? (String) playerOptions.get("videoScreen") : "Normal";
        }

        String keypass, req_url;
        if ( (currentCPCConfig.getGlobalConfig().getEpisodeTrial() != null) &&
                currentCPCConfig.getGlobalConfig().getEpisodeTrial().isEnable() ) {


            EpisodeTrial episodeTrial = currentCPCConfig.getGlobalConfig().getEpisodeTrial();
            keypass = episodeTrial.getSecretKey();
            // The request URL template receives the event id.
            req_url = String.format(episodeTrial.getRequestUrl(), nbcuId);
            String appKeyForTrial = !TextUtils.isEmpty(episodeTrial.getAppKey()) ? episodeTrial.getAppKey() : appKey;
            String algorithm = episodeTrial.getAlgorithm();

            Channel channel = currentCPCConfig.getChannelById(channelID);
            String playerModuleId = channel.getPlayerModuleForEventType(nbcuId);
            com.cylara.cpc.core.config.Module playerConfig = this.moduleManager.getModuleConfigById(playerModuleId);

            new IDMAuthZResponce(channel.getVod(), context, idm, appKeyForTrial, keypass, req_url, new IDMAuthZResponce.CompletionListener() {
                @Override
                public void onFinished(String response) {

                    JSONObject jsonObject, decryptedObject;

                    if(!TextUtils.isEmpty(response))
                    {
                        try{
                            jsonObject=new JSONObject(response);

                            IDMResponseDecrypter decrypt = new IDMResponseDecrypter();
                            String idmJSON = decrypt.decodeResponse(keypass, jsonObject.getString("authorized"), jsonObject.getString("iv"), algorithm);

                            decryptedObject = new JSONObject(idmJSON);
                            // A missing "Authorized" key counts as not authorized.
                            boolean authorized=decryptedObject.has("Authorized") && decryptedObject.getBoolean("Authorized")?true:false;

                            if (authorized) {

                                // A fixed MVPD id string replaces the static MVPD id for trial
                                // playback.
                                CloudpathShared.mvpdId = "NBC Identity";

                                String req_channel = channelID.replaceAll("[!]", "");

                                // Gated on the module's access metadata URL; when it is empty,
                                // metadata-url-not-available is broadcast.
                                if(!TextUtils.isEmpty(playerConfig.getAccessMetadataURL())) {

                                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CloudpathLoadStatusAuthZVerifiedwithIDM, null);

                                    MetaDataVOD.CompletionListener completionListener = new MetaDataVOD.CompletionListener() {
                                        @Override
                                        public void onFinished(CPMediaItem mediaItem) throws Exception {

                                            currentCPMediaItem = mediaItem;
                                            currentCPMediaItem.setOverrideSettings(overrideSettings);
                                            currentCPMediaItem.setVideoInitiate(videoInitiate);
                                            currentCPMediaItem.setVideoScreen(videoScreen);
                                            currentCPMediaItem.setMuteOnStart(isMuteOnStart());

                                            String externalAdvertiserID = "";
                                            String rating = "";
                                            String subrating = "";
                                            if (currentCPMediaItem != null)
                                            {
                                                // Flags the item so the player can tell trial
                                                // playback from normal playback.
                                                currentCPMediaItem.setisInIDMTrial(true);
                                                externalAdvertiserID = currentCPMediaItem.getExternalAdvertiseId();
                                                rating = currentCPMediaItem.getRating();
                                                subrating = currentCPMediaItem.getSubrating();
                                            }

                                            // Trickplay images load in the background while the
                                            // player is built; setupTrickplay stores them on the
                                            // item when they arrive.
                                            if ((currentCPCConfig.getGlobalConfig().getTrickplay() != null) && currentCPCConfig.getGlobalConfig().getTrickplay().isEnable()){
                                                setupTrickplay(currentCPMediaItem, playerConfig);
                                            }

                                            player = init(videoContext, channelID, nbcuId, externalAdvertiserID, resumeFromSec);
                                            player.setRating(rating + subrating);
                                            player.setMvpdId(getMvpdId());

                                        }
                                    };

                                    new MetaDataVOD(playerConfig, context, req_channel, nbcuId, channel.getVod(), completionListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                                }else {
                                    CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorMetadataUrlNotAvailable, "", Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber(), "", "", "", CloudpathShared.getContentType(nbcuId, currentCPMediaItem));
                                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorMetadataUrlNotAvailable, error);
                                }
                            }
                            else{
                                // The decrypted "Message" becomes the error text of the refusal.
                                CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorFreeEpisodeNotAuthorized, decryptedObject.getString("Message"), Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber(), "", getGeoLocation() != null ? getGeoLocation() : "", currentCPMediaItem != null && currentCPMediaItem.getGuid() != null ? currentCPMediaItem.getGuid() : "", CloudpathShared.getContentType(nbcuId, currentCPMediaItem));
                                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorFreeEpisodeNotAuthorized, error);
                            }
                        }
                        catch(Exception e){
                            Log.e("CPC",String.valueOf(e));
                        }
                    }
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        }
        else{

            CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorIDMEpisodeTrialNotAvailable, "", Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber(), "", getGeoLocation() != null ? getGeoLocation() : "", currentCPMediaItem != null && currentCPMediaItem.getGuid() != null ? currentCPMediaItem.getGuid() : "", CloudpathShared.getContentType(nbcuId, currentCPMediaItem));
            CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorIDMEpisodeTrialNotAvailable, error);
        }
    }

    /**
     * Continuation for checkIfPlayerStopped. It may throw, so the caller decides whether to
     * propagate the exception or log and report it.
     */
    private interface CheckIfPlayerStoppedCallback {
        void onPlayerStopped() throws Exception;
    }

    /**
     * True when either the global or the channel's type equals "Cable", ignoring case.
     */
    private boolean isChannelCable(String channelId) {

        String globalChannelType = currentCPCConfig.getGlobalConfig().getChannelType();
        String channelType = currentCPCConfig.getChannelById(channelId).getChannelType();

        if ((!TextUtils.isEmpty(globalChannelType) && globalChannelType.equalsIgnoreCase("Cable")) ||
                (!TextUtils.isEmpty(channelType) && channelType.equalsIgnoreCase("Cable")))
            return true;

        return false;
    }

    private String serviceZip;

    /**
     * With Nielsen DCR enabled, builds the configuration map from the DCR ids, app version and app
     * label, then hands it to the Nielsen API. A package lookup failure leaves version and name
     * empty. nol_devDebug is added only when non-empty.
     */
    private void setUpNielsen(Context context){

        String version = "";
        String appName = "";
        if ( (currentCPCConfig.getGlobalConfig().getNielsenDCR() != null) &&
                currentCPCConfig.getGlobalConfig().getNielsenDCR().isEnable() ) {
            nielsenDCR = currentCPCConfig.getGlobalConfig().getNielsenDCR();

            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                appName = context.getString(context.getApplicationInfo().labelRes);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("CPC",String.valueOf(e));
            }

            HashMap<String, Object> config = new HashMap<>();
            config.put("appId", nielsenDCR.getAppId());
            config.put("clientid", nielsenDCR.getClientId());
            config.put("vcid", nielsenDCR.getVcId());
            config.put("appVersion", version);
            config.put("appName", appName);
            config.put("sfcode", nielsenDCR.getSfCode());
            if (!TextUtils.isEmpty(nielsenDCR.getNol_devDebug()))
              config.put("nol_devDebug", nielsenDCR.getNol_devDebug());
            AdobeNielsenAPI.configure(context, config);
        }
    }

    /**
     * When enabled, registers a Comscore publisher built from the config's publisher id, secret
     * and app name, then starts Comscore analytics. The global Comscore block must exist.
     */
    private void setUpComscore(Context context){

        if (currentCPCConfig.getGlobalConfig().getComscore().isEnable()){
            comscore = currentCPCConfig.getGlobalConfig().getComscore();
            PublisherConfiguration myPublisherConfig = new PublisherConfiguration.Builder()
                    .publisherId(comscore.getC2())
                    .publisherSecret(comscore.getC12())
                    .applicationName(comscore.getNs_ap_an())
                    .usagePropertiesAutoUpdateMode(20500)
                    .build();
            Analytics.getConfiguration().addClient(myPublisherConfig);
            Analytics.start(context);

        }


    }

    /**
     * Does nothing unless the config enables Cast. With Play Services available, it records the
     * receiver app id and installs the Cast listeners. Otherwise it broadcasts
     * play-services-update-required.
     */
    private void initialiseChromeCast()
    {
        int playservicesAvailable = isGoogleApiAvailable();

        if (isChromecastAvailable()) {
            if (playservicesAvailable == ConnectionResult.SUCCESS) {
                ChromecastData.getInstance().setApplicationReceiverId(currentCPCConfig.getGlobalConfig().getChromecast().getAppId());
                setupCastListeners();
                addChromecastListeners();
            } else {
                CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorGooglePlayServicesUpdateRequired, null, Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber(), null, "", "", CloudpathShared.getContentType("unknown", null));
                CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorGooglePlayServicesUpdateRequired, error);
            }
        }
    }

    /**
     * Returns SERVICE_MISSING when the availability check throws or the Play Services classes are
     * absent from the build.
     */
    private int isGoogleApiAvailable(){
        int retVal = ConnectionResult.SERVICE_MISSING;

        try{
            retVal = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        }
        catch (Exception e){
        }
        catch(NoClassDefFoundError e){

        }

        return retVal;
    }

    /**
     * The delay is in milliseconds, as postDelayed expects. On expiry it broadcasts
     * temp-pass-expired, clears the temp-pass flag and stops playback.
     */
    private void startLiveTempPassTimer(int leftTime){

        if (isLiveTempPass) {
            liveTempPassHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CloudpathError error = new CloudpathError(CloudpathShared.CPErrorObserver.CloudpathErrorTempPassExpired, "", Thread.currentThread().getStackTrace()[2].getClassName() + "|" + Thread.currentThread().getStackTrace()[2].getLineNumber(), "", getGeoLocation() != null ? getGeoLocation() : "", currentCPMediaItem != null && currentCPMediaItem.getGuid() != null ? currentCPMediaItem.getGuid() : "", CloudpathShared.getContentType(eventID, currentCPMediaItem));
                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPErrorObserver, CloudpathShared.CPErrorObserver.CloudpathErrorTempPassExpired, error);
                    isLiveTempPass = false;
                    playerStop();
                }
            }, leftTime);
        }
    }

    /**
     * Cancels any pending expiry and sends a "start" request. An authorized answer, decrypted with
     * the temp-pass key and algorithm, broadcasts the resumed status with its message and
     * remaining quota and restarts the expiry timer with that quota.
     */
    private void resumeLiveTempPass(){

        if (isLiveTempPass){
            liveTempPassHandler.removeCallbacksAndMessages(null);
            if (currentCPCConfig.getGlobalConfig().getLiveTempPass() != null &&
                    currentCPCConfig.getGlobalConfig().getLiveTempPass().isEnable()) {

                final LiveTempPass liveTempPassConfig = currentCPCConfig.getGlobalConfig().getLiveTempPass();
                new LiveTempPassResponse(context, liveTempPassConfig, "start", new LiveTempPassResponse.CompletionListener() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject, decryptedObject;

                        if(!TextUtils.isEmpty(response))
                        {
                            try{
                                jsonObject= new JSONObject(response);

                                IDMResponseDecrypter decrypt = new IDMResponseDecrypter();
                                String idmJSON = decrypt.decodeResponse(liveTempPassConfig.getSecretKey(), jsonObject.getString("authorized"), jsonObject.getString("iv"), liveTempPassConfig.getAlgorithm());

                                decryptedObject = new JSONObject(idmJSON);
                                boolean authorized=decryptedObject.has("Authorized") && decryptedObject.getBoolean("Authorized")?true:false;

                                if (authorized){
                                    HashMap params = new HashMap();
                                    params.put("Message", decryptedObject.getString("Message"));
                                    params.put("timeleft", decryptedObject.getInt("liveTempPassQuota"));
                                    CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPContentLoadStatus, CloudpathShared.CPContentLoadStatus.CloudpathLiveTempPassResumed, params);
                                    startLiveTempPassTimer(decryptedObject.has("liveTempPassQuota") ? decryptedObject.getInt("liveTempPassQuota") : 900000);
                                }
                            }
                            catch(Exception e){
                                Log.e("CPC",String.valueOf(e));
                            }
                        }
                    }

                    @Override
                    public void onError(String response) {
                        // A failed start request stops playback, but only when a player exists.
                        if (player != null)
                            playerStop();
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }



    // To get the AdId of Google & Amazon device
    private void setAdTrackingIds()
    {
        // check that Google Play Services are available
        boolean isGoogleDevice = (isGoogleApiAvailable() == ConnectionResult.SUCCESS);

        // The Google advertising id is fetched only when Play Services report success;
        // AmazonAdvertisingId is invoked on every call.
        if (isGoogleDevice)
        {
            // Get and set Google AdId
            new GoogleAdvertisingId(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        // Get and set Amazon AdId
        (new AmazonAdvertisingId()).GetAmazonAdvertisingId(context);
    }
}
