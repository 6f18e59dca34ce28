/*
 * Bridges the SDK's data, internal and video events to a Conviva Client, so that playback is
 * reported as Conviva sessions. The constructor builds the client from the shared config. A load
 * success resolves the mapping and context tags. trackConvivaEvent then creates a session from
 * buildContentMetadata, attaches a PlayerStateManager to it, and forwards later pause, play, seek,
 * bitrate, buffering, ad pod and error events. Fields such as sessionId (-2 when no session is
 * open), playbackState, playhead and the seek flags carry state between callbacks, and resetState
 * and closeSession return them to idle values.
 */
package com.jalvilix.androidsdk.data.analytics;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.data.mapping.DimensionMapper;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.conviva.api.ConvivaException;
import com.conviva.api.AndroidSystemInterfaceFactory;
import com.conviva.api.Client;
import com.conviva.api.ClientSettings;
import com.conviva.api.ContentMetadata;
import com.conviva.api.SystemFactory;
import com.conviva.api.SystemSettings;
import com.conviva.api.player.PlayerStateManager;
import com.conviva.api.player.PlayerStateManager.PlayerState;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives SDK events through the DataListenerAdapter hooks. It is also the measure interface
 * registered on each player state manager, so the client reads getPHT, getFrameRate and
 * getBufferLength from it.
 */
public class ConvivaManager extends DataListenerAdapter implements com.conviva.api.player.IClientMeasureInterface {

    private static String LOG_TAG = "ConvivaManager";
    private Client convivaClient;
    private PlayerStateManager playerState;
    /**
     * -2 means no open session. createSession overwrites it with the client's id and resetState
     * puts -2 back; the checks below compare against -2 to decide whether to end or start a
     * session.
     */
    private int sessionId;
    private ContentMetadata.StreamType streamType;
    private boolean sessionActive;
    /**
     * Bundle of the last ad pod start, replayed as the pod start payload when a session starts
     * while an ad is in progress.
     */
    private Bundle videoBundle;
    /**
     * True from an ad pod start until the next content start or video end, so each pod end is sent
     * once.
     */
    private boolean inAdPod;
    private JSONObject userData;
    /**
     * Built at pod start and sent unchanged with the matching pod end custom event.
     */
    private HashMap<String, Object> adPodTags;
    private final DimensionMapper metadataParser;
    /**
     * Set when a non-live duration resolves to zero or a non-number at session creation;
     * VIDEO_STARTED then rebuilds the metadata and pushes it.
     */
    private boolean needsMetadataUpdate;
    /**
     * Keeps the deferred duration update from being requested more than once until resetState
     * clears it.
     */
    private boolean durationDefaulted;
    /**
     * Resolved mapping expressions keyed by metadata field name, filled by loadConfigMetadata.
     */
    private HashMap<String, String> mappingTags;
    private HashMap<String, String> contextTags;
    private PlaybackState playbackState;
    /**
     * Last accepted playhead in whole seconds, as returned by getPHT.
     */
    private float playhead;
    /**
     * Counts pods since the last resetState and gives the one-based podIndex.
     */
    private int adPodCount;
    private JalvilixConfig.ConvivaConfig convivaConfig;
    private ContentMetadata contentMetadata;
    private boolean seeking;
    /**
     * -1 means no playhead sample has arrived since the seek started.
     */
    private float seekStartPlayhead;
    /**
     * Last bitrate in kbps, -1 when unknown; reapplied to the new state manager at session start
     * when positive.
     */
    private int bitrate;

    /**
     * Conviva Manager Constructor
     */
    public ConvivaManager(Context context) throws com.conviva.api.ConvivaException {
        // Sets the idle session values (session id -2, stopped playback) before any event can
        // arrive.
        resetState();
        sessionActive = false;

        resetUserData();

        streamType = ContentMetadata.StreamType.UNKNOWN;
        userData = new JSONObject();

        metadataParser = DimensionMapper.getInstance();

        convivaConfig = JalvilixConfig.getInstance().conviva;

        mappingTags = new HashMap<>();
        contextTags = new HashMap<>();

        try {
            // If the system interface reports it is not initialized, convivaClient stays null, and
            // every later client call is skipped by its null check.
            com.conviva.api.system.SystemInterface appContext = AndroidSystemInterfaceFactory.buildSecure(context);

            if (appContext.isInitialized()) {
                SystemSettings settings = new SystemSettings();

                String logLvl = convivaConfig.logLevel;
                if (logLvl != null) {
                    // The configured level is a numeric string used as an index into
                    // SystemSettings.LogLevel, so "2" selects the third constant. A non-numeric or
                    // out-of-range value throws, and the catch below rethrows it.
                    settings.logLevel = SystemSettings.LogLevel.values()[Integer.parseInt(logLvl)];
                }

                settings.allowUncaughtExceptions = true;

                SystemFactory systemSettings = new SystemFactory(appContext, settings);
                ClientSettings clientConfig = new ClientSettings(convivaConfig.customerKey);
                clientConfig.gatewayUrl = convivaConfig.gatewayUrl;

                convivaClient = new Client(clientConfig, systemSettings);
            }

        }
        catch (Exception ex) {
            // The failure is logged and rethrown, so no manager object is produced.
            ex.printStackTrace();
            AnvtLog.e(LOG_TAG, "Conviva Analytics Manager couldn't be initialized.");
            throw ex;
        }

        AnvtLog.d(LOG_TAG, "Conviva Analytics Manager is initialized with config.");
    }

    /**
     * Sets the state on the current state manager. Does nothing before a session start or after
     * closeSession, and a client exception is only logged.
     */
    private void updatePlayerState( final PlayerState state ) {

        try {
            if (playerState != null) {
                playerState.setPlayerState(state);
            }
        }
        catch (ConvivaException ex) {
            AnvtLog.d(LOG_TAG, "Cannot update player state.");
            ex.printStackTrace();
        }
    }

    /**
     * Creates new player state and registers it with conviva client
     */
    private void createPlayerState() {
        if (convivaClient == null) {
            AnvtLog.d(LOG_TAG, "Cannot create player state instance. Client doesn't exist.");
        }
        else {
            try {
                // Runs after createSession in the session start path, so attachPlayer binds the
                // manager to the newly created sessionId.
                playerState = convivaClient.getPlayerStateManager();
                playerState.setClientMeasureInterface( this );

                if (playerState != null) {
                    convivaClient.attachPlayer(sessionId, playerState);
                }

                playerState.setPlayerType( JalvilixSDK.getPlayerName() );
                playerState.setPlayerVersion( JalvilixSDK.getSDKVersion() );
            }
            catch (ConvivaException ex) {
                AnvtLog.d(LOG_TAG, "Cannot create player state instance:");
                ex.printStackTrace();
            }
        }
    }

    private void closeSession() {
        // Skipped when there is no client or sessionId is -2, so a second call does nothing.
        if ((convivaClient != null) && (sessionId != -2)) {
            try {
                convivaClient.cleanupSession( sessionId );
                convivaClient.releasePlayerStateManager(playerState);
            }
            catch (ConvivaException ex) {
                ex.printStackTrace();
            }

            // playerState is cleared even if cleanup threw, so later state updates become no-ops.
            playerState = null;
            resetState();
        }
    }

    /**
     * Loads jalvilix.conviva mapping config in memory for conviva metadata
     */
    private void loadConfigMetadata() {
        // Both maps are cleared first, so an entry removed from config no longer applies. Context
        // tags are read only when a mapping is also configured.
        mappingTags.clear();
        contextTags.clear();
        if (convivaConfig.mapping != null) {
            if (convivaConfig.context != null) {
                contextTags.putAll( metadataParser.resolveMapping(convivaConfig.context) );
            }

            mappingTags.putAll( metadataParser.resolveMapping(convivaConfig.mapping) );

            AnvtLog.d(LOG_TAG, "Conviva prepared derived metadata mapping:" + mappingTags);
            AnvtLog.d(LOG_TAG, "Conviva prepared derived metadata context:" + contextTags);
        }
    }

    /**
     * Builds the conviva tags dictionary for content metadata
     */
    private HashMap<String, String> buildTags() {
        HashMap<String, String> convivaTags = new HashMap<>();

        // Without context config this returns an empty map, so user tags are dropped too in that
        // case.
        if ((convivaConfig.context == null) || (contextTags == null)) {
            return convivaTags;
        }

        // Iterates the config's context keys, so each configured key gets an entry valued by
        // resolving its contextTags expression.
        Iterator<?> keys = convivaConfig.context.keys();
        while( keys.hasNext() ) {
            String key = (String)keys.next();
            String parsedValue = metadataParser.resolve( contextTags.get(key) );
            convivaTags.put(key, parsedValue);
        }

        // User tags are added after the context tags, so a user key with the same name overrides
        // the context value. Each user value is resolved the same way.
        if (userData != null) {
            Iterator<?> userKeys = userData.keys();
            while( userKeys.hasNext() ) {
                String key = (String)userKeys.next();
                String value = userData.optString(key);
                String parsedValue = metadataParser.resolve( value );
                convivaTags.put(key, parsedValue);
            }
        }

        return convivaTags;
    }

    /**
     * Creates a new session with content metadata and registers it with the Conviva client
     */
    public void createSession() {
        // Without a client nothing happens and sessionId keeps its value.
        if (convivaClient != null) {
            contentMetadata = buildContentMetadata();
            try {
                // If the client throws, sessionId keeps its previous value, -2 after resetState,
                // and the log below reports that no session was created.
                sessionId = convivaClient.createSession(contentMetadata);
            } catch (ConvivaException e) {
                e.printStackTrace();
            }

            if (sessionId != -2) {
                AnvtLog.d(LOG_TAG, "Session ID created :: " + sessionId);
            }
            else {
                AnvtLog.d(LOG_TAG, "Session key NOT created.");
            }
        }
    }

    /**
     * Clears the stored ad pod bundle and the last known bitrate
     */
    public void resetUserData() {
        // Not called by resetState, so the bitrate and pod bundle survive closeSession. They are
        // cleared only on video end or on a reload over an open session.
        videoBundle = null;
        bitrate = -1;
    }
    
    /**
     * Returns per-session fields to idle. Stream type goes back to UNKNOWN, so the next metadata
     * build detects it again. Bitrate, videoBundle, userData and contextTags are not touched.
     */
    public void resetState() {
        adPodCount = 0;
        sessionId = -2;
        playhead = 0;
        playbackState = PlaybackState.PLAYBACK_STATE_STOP;
        seeking = false;
        inAdPod = false;
        needsMetadataUpdate = false;
        durationDefaulted = false;
        seekStartPlayhead = -1;
        streamType = ContentMetadata.StreamType.UNKNOWN;

        // mappingTags becomes empty, so a metadata build before the next loadConfigMetadata finds
        // no mapping entries.
        mappingTags = new HashMap<>();
    }

    /**
     * Builds content metadata object for session registration from the configured mapping
     */
    public ContentMetadata buildContentMetadata() {
        ContentMetadata metadata = new ContentMetadata();

        try {
            // Each field is filled by resolving its mapping expression through the
            // DimensionMapper.
            metadata.streamUrl = metadataParser.resolve(mappingTags.get("streamUrl"));

            // Stream type is detected once and cached until resetState sets it back to UNKNOWN.
            if (streamType == ContentMetadata.StreamType.UNKNOWN) {
                streamType = detectStreamType();
            }

            metadata.streamType = streamType;
            metadata.assetName = metadataParser.resolve(mappingTags.get("assetName"));
            metadata.custom = buildTags();
            metadata.applicationName = metadataParser.resolve(mappingTags.get("applicationName"));
            metadata.viewerId = metadataParser.resolve(mappingTags.get("viewerId"));
            metadata.defaultResource = metadataParser.resolve(mappingTags.get("defaultResource"));

            String durationTag;

            // Uses the duration mapping when one exists and no update is pending; otherwise it
            // uses the resolved {{VIDEO_LENGTH}} value.
            if (!needsMetadataUpdate && (mappingTags.get("duration") != null)) {
                durationTag = metadataParser.resolve(mappingTags.get("duration"));
            }
            else {
                durationTag = metadataParser.resolve("{{VIDEO_LENGTH}}");
            }

            int duration = 0x0;
            boolean isLive = streamType == ContentMetadata.StreamType.LIVE;

            try {
                duration = Integer.parseInt(durationTag);
                // For non-live streams, a zero or non-numeric duration defers the duration to the
                // VIDEO_STARTED rebuild, once per session. For example, a resolved "0" for VOD
                // leaves metadata.duration unset on the first build. On the rebuild
                // durationDefaulted is already true, so the value is set even if it is still 0.
                if ((!isLive) && (duration == 0) && !durationDefaulted) {
                    needsMetadataUpdate = true;
                    durationDefaulted = true;
                }
            }
            catch (NumberFormatException ex) {
                if ((!isLive) && !durationDefaulted) {
                    needsMetadataUpdate = true;
                    durationDefaulted = true;
                }
            }

            // While an update is pending, the duration field is left at its default.
            if (!needsMetadataUpdate) {
                metadata.duration = duration;
            }

            // Fixed at 30, matching getFrameRate.
            metadata.encodedFrameRate = 30;
        }
        catch (Exception ex) {
            // Any failure is logged, and the partly filled metadata is still returned.
            AnvtLog.d(LOG_TAG, "Error creating Conviva content metadata:" + ex.getLocalizedMessage());
        }

        return metadata;
    }

    @Override
    public long getPHT() {
        // The playhead only advances in VIDEO_PLAYHEAD while playing, or when a sample moves it
        // out of stop or buffering.
        return (long)playhead;
    }

    public double getSignalStrength() {
        return 0;
    }

    /**
     * Reports a fixed frame rate
     */
    @Override
    public int getFrameRate() {
        return 30;
    }

    /**
     * Buffer length is not reported
     */
    @Override
    public int getBufferLength() {
        return -1;
    }

    /**
     * Detects stream type Live or VOD
     */
    public ContentMetadata.StreamType detectStreamType() {
        // Any value other than "live", compared case-insensitively, is treated as VOD.
        String stype = metadataParser.resolve("{{STREAMTYPE}}").toLowerCase();
        if (stype.equals("live")) {
            return ContentMetadata.StreamType.LIVE;
        }
        return ContentMetadata.StreamType.VOD;
    }

    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent evt, String tag, Bundle bundle) {
        switch (evt) {
            // Jalvilix video event
            case VIDEO_LOAD_SUCCESS:
                sessionActive = true;
                // A load while a session is open ends that session and clears user data first, so
                // each load gets a fresh session.
                if (sessionId != -2) {
                    // End session from previous playback state
                    trackConvivaEvent(ConvivaEvent.CONVIVA_SESSION_END, bundle);
                    resetState();
                    resetUserData();
                }

                // Needed before session start because mappingTags is empty after construction or
                // resetState, and buildContentMetadata reads it.
                loadConfigMetadata();

                // Start new session
                trackConvivaEvent(ConvivaEvent.CONVIVA_SESSION_START, bundle);
                break;

            case VIDEO_LOAD_FAILURE:
                sessionActive = false;

                // A failed load still opens a session, so the fatal error below has a state
                // manager to be sent through.
                trackConvivaEvent(ConvivaEvent.CONVIVA_SESSION_START, bundle);
                trackConvivaEvent(ConvivaEvent.CONVIVA_SESSION_ERROR, bundle);
                break;
            default:
                break;
        }

        return false;
    }

    @Override
    public boolean onInternalEvent(DataEvents.InternalEvent evt, Bundle bundle) {
        switch (evt) {
            case EVENT_USER_DATA:
                String userDataJSON = bundle.getString("userData");
                if (userDataJSON != null) {
                    try {
                        // Only the "conviva" object is kept. If it is absent, optJSONObject yields
                        // null and buildTags skips user tags.
                        userData = new JSONObject(userDataJSON).optJSONObject("conviva");
                    }
                    catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                break;

            case EVENT_SEEK_STARTED:

                // The flag makes later playhead samples and VIDEO_RESUMED look for the seek end.
                seeking = true;
                trackConvivaEvent(ConvivaEvent.CONVIVA_PLAYER_SEEK_START, bundle);
                break;
            default:
                break;
        }

        return super.onInternalEvent(evt, bundle);
    }

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent evt, Bundle bundle) {
        switch (evt) {
            case VIDEO_BITRATE_CHANGED:
                trackConvivaEvent(ConvivaEvent.CONVIVA_BITRATE_UPDATE, bundle);
                break;
            case VIDEO_PLAYBACK_ERROR:
                // A playback error before any session first opens one, so the error is reported
                // against it.
                if (sessionId == -2) {
                    trackConvivaEvent(ConvivaEvent.CONVIVA_SESSION_START, bundle);
                }

                trackConvivaEvent(ConvivaEvent.CONVIVA_SESSION_ERROR, bundle);
                break;
            case STREAMINFO_ADPOD_STARTED:
                inAdPod = true;
                // Kept so that a session start during this pod can replay the pod start.
                videoBundle = bundle;
                trackConvivaEvent(ConvivaEvent.CONVIVA_AD_POD_START, bundle);
                break;
            case STREAMINFO_CONTENT_STARTED:
                // Content start closes an open pod; with no open pod nothing is sent.
                if (inAdPod) {
                    inAdPod = false;
                    trackConvivaEvent(ConvivaEvent.CONVIVA_AD_POD_END, bundle);
                }
                break;
            case VIDEO_STARTED:
                if (needsMetadataUpdate) {
                    // The flag is cleared before the rebuild, so the rebuild reads the duration
                    // mapping again. durationDefaulted is already true, so no new deferral can
                    // occur.
                    needsMetadataUpdate = false;

                    try {
                        playerState.updateContentMetadata(buildContentMetadata());
                    }
                    catch (ConvivaException ex) {
                        AnvtLog.d(LOG_TAG, "Error updating Conviva content metadata:" + ex.getLocalizedMessage());
                    }

                }
                break;
            case VIDEO_PAUSED:

                trackConvivaEvent(ConvivaEvent.CONVIVA_PLAYER_PAUSED, bundle);
                break;
            case VIDEO_RESUMED:
                // A pending seek is ended before playing is reported, so the seek end precedes the
                // playing state.
                if (seeking) {
                    seeking = false;
                    seekStartPlayhead = -1;
                    trackConvivaEvent(ConvivaEvent.CONVIVA_PLAYER_SEEK_END, bundle);
                }

                trackConvivaEvent(ConvivaEvent.CONVIVA_PLAYER_PLAYING, bundle);
                break;
            case VIDEO_BUFFERING_STARTED:
                // Buffering is reported only after playback has started; session start already
                // sets BUFFERING for the initial load.
                if ((playbackState == PlaybackState.PLAYBACK_STATE_PLAYING) && (playhead > 0)) {
                    trackConvivaEvent(ConvivaEvent.CONVIVA_BUFFERING_START, bundle);
                }
                break;
            case VIDEO_PLAYHEAD:

                // ts is divided by 1000 in long arithmetic before the float conversion, so the
                // playhead holds whole seconds: 2999 gives 2.0.
                float newPlayhead = bundle.getLong("ts", 0) / 1000;
                float diff = Math.abs(playhead - newPlayhead);
                // moved means more than half a second away from the last accepted playhead.
                boolean moved = (diff > .5);
                if (seeking) {

                    // The first sample after a seek start records the landing position and accepts
                    // it as the playhead.
                    if (seekStartPlayhead == -1) {
                        seekStartPlayhead = newPlayhead;
                        playhead = seekStartPlayhead;
                    }
                    else {
                        // Later samples compare the stored playhead with the seek start. For
                        // example, landing at 40 while playing, samples of 40, 41 and 42 end the
                        // seek on the third sample, when playhead 41 differs from 40 by 1, which
                        // is more than 0.1.
                        diff = Math.abs(playhead - seekStartPlayhead);
                        if (diff > .1f) {
                            seeking = false;
                            seekStartPlayhead = -1;
                            trackConvivaEvent(ConvivaEvent.CONVIVA_PLAYER_SEEK_END, bundle);
                        }
                    }
                }

                // The first positive sample after a zero playhead marks playback as started.
                if ((playhead == 0) && (newPlayhead > 0)) {
                    playbackState = PlaybackState.PLAYBACK_STATE_PLAYING;
                    trackConvivaEvent(ConvivaEvent.CONVIVA_PLAYER_PLAYING, bundle);
                }

                // While playing, every sample is accepted. When stopped or buffering, a sample
                // must move more than 0.5 s to count as resumed playback. In any other state the
                // playhead is held.
                if (playbackState == PlaybackState.PLAYBACK_STATE_PLAYING) {
                    playhead = newPlayhead;
                }
                else if (moved && ((playbackState == PlaybackState.PLAYBACK_STATE_STOP) || (playbackState == PlaybackState.PLAYBACK_STATE_BUFFERING))){
                    playbackState = PlaybackState.PLAYBACK_STATE_PLAYING;
                    trackConvivaEvent(ConvivaEvent.CONVIVA_PLAYER_PLAYING, bundle);
                    playhead = newPlayhead;
                }
                break;
            case VIDEO_ENDED:
                // An open pod is closed before the session ends, so the pod end reaches the open
                // session.
                if (inAdPod) {
                    inAdPod = false;
                    trackConvivaEvent(ConvivaEvent.CONVIVA_AD_POD_END, bundle);
                }

                trackConvivaEvent(ConvivaEvent.CONVIVA_SESSION_END, bundle);

                sessionActive = false;
                resetUserData();
                break;
        }

        return false;
    }

    /**
     * The value is stored even without a state manager, so session start can apply it later.
     */
    private void updateBitrate(int newBitrate) {
        try {
            bitrate = newBitrate;

            if (playerState != null) {
                playerState.setBitrateKbps( newBitrate );
            }
        }
        catch (ConvivaException ex) {
            AnvtLog.d(LOG_TAG, "Cannot update bitrate, exception thrown.");
            ex.printStackTrace();
        }
    }

    /**
     * Any pod type other than midroll or postroll, null included, is reported as Pre-roll. All
     * attribute values are strings.
     */
    private HashMap<String, Object> buildAdPodMetadata( Bundle bundle, String podType) {
        String podPos = "Pre-roll";
        if (podType != null) {
            if (podType.equalsIgnoreCase("midroll")) {
                podPos = "Mid-roll";
            }
            else if (podType.equalsIgnoreCase("postroll")) {
                podPos = "Post-roll";
            }
        }

        // Increments on every pod start, so the first pod of a session has podIndex 1.
        adPodCount++;
        int podDuration = (int) bundle.getDouble("duration", 0);
        // A zero or missing duration is reported as 1; a duration of 12.7 becomes 12.
        podDuration = podDuration == 0 ? podDuration + 1 : podDuration;

        HashMap<String, Object> metadata = new HashMap<>();
        metadata.put("podDuration", podDuration+"");
        metadata.put("podPosition", podPos);
        metadata.put("podIndex", adPodCount+"");
        // adPodIndex is zero-based in the bundle and the attribute is one-based, so 0 gives "1".
        metadata.put("absoluteIndex", (bundle.getInt("adPodIndex", 0)+1)+"");

        return metadata;
    }

    /**
     * Applies one logical event to the client and state manager and updates playbackState. Most
     * cases do nothing when the client or state manager is absent.
     */
    public void trackConvivaEvent(ConvivaEvent event, Bundle bundle) {
        AnvtLog.d(LOG_TAG, "trackConvivaEvent: " + event.name());

        switch (event) {

            case CONVIVA_SESSION_START:
                // The order matters: the session must exist before the state manager is attached
                // to its id, and the state manager must exist before its state and bitrate can be
                // set.
                createSession();
                createPlayerState();
                updatePlayerState(PlayerState.BUFFERING);

                if (bitrate > 0) {
                    updateBitrate(bitrate);
                }

                // A session started during an ad replays the saved pod start, so the new session
                // also opens the pod; otherwise playback counts as stopped.
                if (playbackState == PlaybackState.PLAYBACK_STATE_AD_IN_PROGRESS) {
                    trackConvivaEvent(ConvivaEvent.CONVIVA_AD_POD_START, videoBundle);
                }
                else {
                    playbackState = PlaybackState.PLAYBACK_STATE_STOP;
                }

                break;

            case CONVIVA_BITRATE_UPDATE:
                // Bitrate changes during an ad pod are ignored and not stored.
                if (playbackState == PlaybackState.PLAYBACK_STATE_AD_IN_PROGRESS) {
                    return;
                }

                int newBitrate = bundle.getInt("bitrate", 0);
                if (newBitrate > 0) {
                    // The bundle bitrate is divided by 1000 for kbps, so 2500000 becomes 2500; a
                    // zero or missing value is ignored.
                    updateBitrate(newBitrate/1000);
                }

                break;

            case CONVIVA_SESSION_END:
                closeSession();
                break;

            case CONVIVA_SESSION_ERROR:
                try {
                    if (playerState != null) {
                        playerState.sendError("Playback error", Client.ErrorSeverity.FATAL);
                    }
                }
                catch (ConvivaException ex) {
                    ex.printStackTrace();
                }

                break;

            case CONVIVA_PLAYER_PAUSED:
                updatePlayerState(PlayerState.PAUSED);
                playbackState = PlaybackState.PLAYBACK_STATE_PAUSED;
                break;

            case CONVIVA_PLAYER_PLAYING:
                updatePlayerState(PlayerState.PLAYING);
                playbackState = PlaybackState.PLAYBACK_STATE_PLAYING;
                break;

            case CONVIVA_PLAYER_SEEK_START:
                // seekPos is truncated to an int before it is passed as the seek target.
                int seekTo = (int) bundle.getDouble("seekPos", 0);
                try {
                    if (playerState != null) {
                        playerState.setPlayerSeekStart(seekTo);
                    }
                }
                catch (ConvivaException ex) {
                    ex.printStackTrace();
                }

                break;

            case CONVIVA_PLAYER_SEEK_END:
                try {
                    if (playerState != null) {
                        playerState.setPlayerSeekEnd();
                    }
                }
                catch (ConvivaException ex) {
                    ex.printStackTrace();
                }

                break;

            case CONVIVA_AD_POD_START:
                String podType = bundle.getString("type");
                String adStitcherType = bundle.getString("adStitcherType", "");

                Client.AdPlayer adSource = Client.AdPlayer.CONTENT;
                Client.AdStream adType = Client.AdStream.CONTENT;
                Client.AdPosition adPosition = Client.AdPosition.PREROLL;

                // A stitcher type of "ima", in any case, marks the ad as coming from a separate
                // player and stream; otherwise the ad is in the content stream.
                if (adStitcherType.toLowerCase().equals("ima")) {
                    adSource = Client.AdPlayer.SEPARATE;
                    adType = Client.AdStream.SEPARATE;
                }

                if (podType != null) {
                    if (podType.equalsIgnoreCase("midroll")) {
                        adPosition = Client.AdPosition.MIDROLL;
                    }
                    else if (podType.equalsIgnoreCase("postroll")) {
                        adPosition = Client.AdPosition.POSTROLL;
                    }
                }

                // This state blocks bitrate updates and holds the playhead until the pod ends.
                playbackState = PlaybackState.PLAYBACK_STATE_AD_IN_PROGRESS;

                try {
                    if (convivaClient != null) {
                        convivaClient.adStart(sessionId, adType, adSource, adPosition);
                        // The state manager is detached from the session for the pod and
                        // reattached at pod end.
                        convivaClient.detachPlayer(sessionId);

                        adPodTags = buildAdPodMetadata(bundle, podType);
                        convivaClient.sendCustomEvent(sessionId, "Conviva.PodStart", adPodTags);
                    }
                }
                catch (ConvivaException ex) {
                    ex.printStackTrace();
                }

                break;

            case CONVIVA_AD_POD_END:
                try {
                    if (convivaClient != null) {
                        // Pod end reuses the pod start attributes, then reattaches the state
                        // manager before adEnd.
                        convivaClient.sendCustomEvent(sessionId, "Conviva.PodEnd", adPodTags);
                    }
                    playbackState = PlaybackState.PLAYBACK_STATE_STOP;

                    if (convivaClient != null) {
                        convivaClient.attachPlayer(sessionId, playerState);
                        convivaClient.adEnd(sessionId);
                    }
                }
                catch (ConvivaException ex) {
                    ex.printStackTrace();
                }

                break;

            case CONVIVA_BUFFERING_START:
                updatePlayerState(PlayerState.BUFFERING);
                playbackState = PlaybackState.PLAYBACK_STATE_BUFFERING;
                break;
        }
    }

    @Override
    public void close() {
        // Ends any open session and releases its state manager.
        closeSession();
    }

    @Override
    public void pause() { }
    @Override
    public void resume() { }
}
