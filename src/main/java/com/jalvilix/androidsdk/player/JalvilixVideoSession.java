/*
 * Coordinates playback of a list of Playable items, ads and content alike, over a set of
 * components: a UI manager, a VAST tracker, a VPAID controller, a VR or surface media player, a
 * pinger, metadata managers, and optionally Chromecast and IMA. play() resets the per-playlist
 * state and calls playNextInPlaylist, which advances the index, picks a URL, and then either hands
 * a VPAID ad to its controller or loads the item into the media player through playNextBlock. SDK
 * events arrive through onVideoEvent and onInternalEvent. Each first tags the Bundle with details
 * of the current playable and offers it to the registered listeners in order; the session applies
 * its own handling for autoplay, failover, advancing on end and swapping players for casting.
 * currentPlayable, playlist, playlistIndex, paused and adPaused are shared by all these paths, and
 * every public method synchronizes on the session.
 */
package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.VideoEvent;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.integration.JalvilixSDKException;
import com.jalvilix.androidsdk.player.captions.CaptionUrlPinger;
import com.jalvilix.androidsdk.player.chromecast.CastDeviceSession;
import com.jalvilix.androidsdk.player.chromecast.ChromecastManager;
import com.jalvilix.androidsdk.player.playlist.Playable;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.UtilitiyChromecastFunctions;
import com.jalvilix.androidsdk.util.UtilityFunctions;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JalvilixVideoSession
 * It manages current playing video and its playlist. It also manages other playing components, such as Player UI manager or VAST,
 * VPAID, closed caption, chromecast etc.
 */
public final class JalvilixVideoSession extends BasePlayer2 implements DataEvents.InternalEventListener, JalvilixGlobals.JalvilixVideoEventListener {
    /**
     * Log tag passed to every AnvtLog call in this class.
     */
    private final static String TAG = "c";

    /**
     * Wall-clock millis set in playNextBlock just before a load. VIDEO_PREPARED subtracts it to
     * report loadingDelay; -1 means nothing has loaded since the last reset.
     */
    private long loadStartTime = -1;

    /**
     * Main content item given to play(); reset() keeps it, so a replay or restart can call play()
     * again with the same value.
     */
    private Playable contentPlayable;
    /**
     * Playlist entry now loaded, or null after reset(); most event branches check it before
     * acting.
     */
    private Playable currentPlayable;
    private ArrayList<Playable> playlist;
    /**
     * Starts at -1 after reset(), so the first increment in playNextInPlaylist lands on index 0.
     */
    private int playlistIndex;
    /**
     * Filled by STREAMINFO_AD_STARTED and read by getVideoStatus2; reset() replaces it with a
     * fresh all-zero instance.
     */
    private AdPodInfo adInfo;
    /**
     * True while IMA has asked content to pause. onResume then skips resuming, and resume() marks
     * the media player inactive.
     */
    private boolean adPaused = false;

    /**
     * Taken from LOAD_REQUESTED and used for Chromecast verification and cast sessions; when it is
     * absent the config security key is sent instead.
     */
    private String videoToken;

    private PlayerUiManager playerUIManager;
    /**
     * Replaced at run time by replaceMediaPlayer when casting starts or stops, so other code must
     * not cache it.
     */
    private AbstractMediaPlayer mediaPlayerManager;
    private VastEventTracker vastManager;
    private VpaidAdController vpaidManager;
    private ChromecastManager castManager;
    private ImaAdsController imaAdManager;

    /**
     * Every entry is reset, paused, resumed and closed as a group; replaceMediaPlayer swaps the
     * media player entry in place.
     */
    private ArrayList<BasePlayer2> components;
    /**
     * Session-level pause flag. While it is set, VIDEO_PREPARED does not auto-start and
     * VIDEO_STARTED pauses again at once.
     */
    private boolean paused;

    /**
     * Insertion order is dispatch order, and the first listener to return true stops both dispatch
     * and the session's later handling.
     */
    private ArrayList<DataEvents.InternalEventListener> internalEventListeners;
    private ArrayList<JalvilixGlobals.JalvilixVideoEventListener> videoEventListeners;

    /**
     * Weak references, so get() can return null once the context or view is released.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<JalvilixPlayerUI> playerUIRef;

    /**
     * Builds the components in a fixed order and wires them into the two listener lists, then puts
     * the playlist state at its starting values. A null UI throws before anything is created.
     */
    public JalvilixVideoSession(Context context, JalvilixPlayerUI jalvilixPlayerUI) {
        super();

        if (jalvilixPlayerUI == null) {
            throw new JalvilixSDKException("JalvilixSDK NPE: JalvilixPlayerUI element cannot be null.");
        }

        // save a reference to the context and the UI surface
        this.contextRef = new WeakReference<>(context);
        this.playerUIRef = new WeakReference<>(jalvilixPlayerUI);

        // enumerate components for this session
        components = new ArrayList<>();

        // event receivers
        videoEventListeners = new ArrayList<>();
        internalEventListeners = new ArrayList<>();

        // UI manager
        playerUIManager = new PlayerUiManager(context, jalvilixPlayerUI);
        components.add(playerUIManager);

        // VAST ads
        vastManager = new VastEventTracker();
        components.add(vastManager);

        // controls VPAID
        vpaidManager = new VpaidAdController(jalvilixPlayerUI.vpaidContainer);
        components.add(vpaidManager);

        // media player
        if (JalvilixConfig.getInstance().ui.isVrPlayerActive) {
            mediaPlayerManager = new VrMediaPlayer(jalvilixPlayerUI.player.getVrView());
        } else {
            mediaPlayerManager = new PlayerErrors(context, jalvilixPlayerUI.player.getSurfaceView());
        }

        components.add(mediaPlayerManager);

        HttpPinger pinger = new HttpPinger();
        components.add(pinger);

        MetadataManager metadataManager = new MetadataManager();
        components.add(metadataManager);

        CaptionMetadataManager captionMetadataManager = new CaptionMetadataManager();
        components.add(captionMetadataManager);

        // chromecast controls
        if (JalvilixConfig.getInstance().ui.isChromecastActive) {
            castManager = new ChromecastManager(context);
            components.add(castManager);
        }

        // ima
        if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.dfp)
                && JalvilixConfig.getInstance().video.isImaSdkEnabled) {

            imaAdManager = new ImaAdsController(context, new AdPlaybackListener(),
                    (FrameLayout) jalvilixPlayerUI.findViewById(R.id.dfpAdContainer));
            components.add(imaAdManager);
        }

        // UI receive both event types
        videoEventListeners.add(playerUIManager);
        internalEventListeners.add(playerUIManager);

        videoEventListeners.add(captionMetadataManager);
        internalEventListeners.add(captionMetadataManager);

        internalEventListeners.add(metadataManager);
        internalEventListeners.add(pinger);

        videoEventListeners.add(vastManager);
        internalEventListeners.add(vastManager);

        if (imaAdManager != null)
            videoEventListeners.add(imaAdManager);

        if (castManager != null)
            internalEventListeners.add(castManager);

        // Sets currentPlayable to null, the index to -1 and the playlist to null before any play()
        // call.
        reset();
    }

    /**
     * Bridges IMA pause and resume requests into the session's pause flags.
     */
    private class AdPlaybackListener implements ImaAdsController.AdCallbacks {

        @Override
        public void onContentPauseRequested() {
            // Content is paused first, and then adPaused is set, so onResume will not restart
            // content under the ad.
            pause();
            adPaused = true;
        }

        @Override
        public void onContentResumeRequested() {
            // Both flags are cleared before resume(). paused must be off or VIDEO_STARTED would
            // pause again, and adPaused must be off or resume() would mark the player inactive.
            paused = false;
            adPaused = false;
            resume();
        }
    }

    /**
     * Reset all sub-managers in JalvilixVideoSession to their initial states
     */
    private synchronized void resetComponents() {
        // The session itself is not in this list, so its own fields stay as they are.
        for (BasePlayer2 component : components) {
            component.reset();
        }
    }

    /**
     * Update playlist index and load current segment.
     *
     * @return <li>true: if next playlist exists</li>
     * <li>false: otherwise</li>
     */
    private boolean playNextInPlaylist() {
        AnvtLog.d(TAG, "playNextItemInPlaylist()");
        // Components are reset before each item, so per-item tracking never carries over from the
        // previous entry.
        resetComponents();

        playlistIndex++;
        // Example: three items with index now 3 gives 3 >= 3, so it publishes
        // VIDEO_PLAYLIST_COMPLETED and returns false.
        if (playlist == null || playlistIndex >= playlist.size()) {
            // completed playlist
            Bundle extra = new Bundle();
            extra.putString("message", "Playlist is completed.");
            JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_PLAYLIST_COMPLETED, extra);

            AnvtLog.d(TAG, "Playlist finished.");

            return false;
        }

        synchronized (playlist) {
            currentPlayable = playlist.get(playlistIndex);
        }

        // A null entry is skipped by recursing, which increments the index again; each consecutive
        // null adds one level of recursion.
        if (currentPlayable == null) {
            return playNextInPlaylist();
        } else {
            // Without a backup URL, the primary URL is reused as backup.
            if (currentPlayable.getNumPlayURLs() == 1) {
                currentPlayable.addBackupPlayURL(currentPlayable.getCurrentPlayURL());

                AnvtLog.d(TAG, "No backup URL. Adding primary URL as backup.");
            }

            URL url = currentPlayable.getCurrentPlayURL();
            // A null URL here means no URL is left to try, so an error event is published and
            // nothing is loaded.
            if (url == null) {
                Bundle extra = new Bundle();
                extra.putString("message", "Failover: All backup URLs has failed.");
                extra.getBoolean("canRetry", false);
                JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_PLAYBACK_ERROR, extra);

                return false;
            }

            currentPlayable.setCurrentPlayUrl(url);

            playerUIManager.notifyPlayStarted();

            // External captions are fetched only for VOD content, never for ads or live, and only
            // when the config enables them.
            if (currentPlayable.isVod() && !currentPlayable.isAd() && JalvilixConfig.getInstance().ui.isExternalCCActive) {
                CaptionUrlPinger.loadCaptions(currentPlayable.getCaptionUrl());
            }

            // A VPAID ad is handed to the VPAID controller with its VAST data instead of the media
            // player.
            if (currentPlayable.isVpaidAd()) {
                vpaidManager.loadAd(currentPlayable.getVast());
            } else {
                if (currentPlayable.isVod()) {
                    // A stored seekTo above 0 comes from VIDEO_PLAYHEAD or from a cast handoff.
                    // The player first tries to seek there, and only a failed seek falls back to a
                    // plain load. With seekTo 0 the item loads from the start.
                    long loadPos = currentPlayable.getExtraInfo().getLong("seekTo", 0);
                    if (loadPos > 0) {
                        playerUIManager.clearCcText();

                        if (!mediaPlayerManager.seekTo(currentPlayable.getExtraInfo().getLong("seekTo", 0))) {
                            playNextBlock(null);
                        }
                    } else {
                        playNextBlock(null);
                    }
                } else {
                    playNextBlock(null);
                }
            }
        }

        // Returns true once an item has been dispatched, whatever playNextBlock reports.
        return true;
    }

    /**
     * Publish the start of an ad event.
     */
    private void publishAdStarted() {
        // Only VAST ads publish events here. VPAID ads skip vastManager.startAd but still get the
        // pod and ad events below.
        if (currentPlayable != null && currentPlayable.isVastAd()) {

            if (!currentPlayable.isVpaidAd()) {
                vastManager.startAd(currentPlayable.getVast());
            }

            String adID = currentPlayable.getVast().getAdID();
            String type;
            // Only index 0 counts as preroll; any other index is reported as postroll.
            if(playlistIndex == 0) {
                type = "preroll";
            } else {
                type = "postroll";
            }

            JSONArray companionAds = currentPlayable.getVast().getCompanionAds();
            JSONArray adVerifications = currentPlayable.getVast().getAdVerifications();

            Bundle extra = new Bundle();

            if (adID != null) {
                extra.putString("adID", adID);
            }

            // A pod starts at index 0 or right after a non-ad item. From there it scans forward
            // over consecutive ads. Example: [ad 15s, ad 30s, content] at index 0 gives durations
            // [15, 30], adseq 1 and 2, and a total of 45. At index 1 no pod event fires, and seq 2
            // is read back below.
            if (playlistIndex == 0 || !playlist.get(playlistIndex - 1).isAd()) {
                ArrayList<Integer> durations = new ArrayList<>();

                int totalDuration = 0;
                int index = playlistIndex;

                while (index < playlist.size() && playlist.get(index).isAd()) {
                    durations.add(playlist.get(index).getAdDurationInSeconds());
                    playlist.get(index).getExtraInfo().putInt("adseq", index - playlistIndex + 1);
                    totalDuration += playlist.get(index).getAdDurationInSeconds();
                    index++;
                }

                Bundle info = new Bundle();
                info.putString("type", type);
                info.putInt("numOfAds", durations.size());
                info.putDouble("duration", totalDuration);
                info.putBoolean("clientside", true);
                info.putIntegerArrayList("durations", durations);
                info.putInt("totalDur", totalDuration);

                AnvtLog.d(TAG, "Pod extra is " + info);

                JalvilixSDK.publishVideoEvent(VideoEvent.STREAMINFO_ADPOD_STARTED, info);
            }

            extra.putString("type", type);
            extra.putString("companions", (companionAds != null) ? companionAds.toString() : "[]");
            extra.putString("verifications", (adVerifications != null) ? adVerifications.toString() : "[]");
            extra.putBoolean("clientside", true);
            // adseq was stamped when the pod started; getInt returns 0 if it was never stamped.
            extra.putInt("seq", currentPlayable.getExtraInfo().getInt("adseq"));
            extra.putDouble("duration", currentPlayable.getAdDurationInSeconds());

            HashMap<String, ArrayList<String>> trackers = currentPlayable.getVast().getTrackers();
            // The click-through URL is added only when the VAST trackers contain a "clickthrough"
            // list with at least one entry.
            ArrayList<String> clickThroughs = (trackers != null) ? trackers.get("clickthrough") : null;
            if (clickThroughs != null && clickThroughs.size() > 0) {
                extra.putString("clickThroughURL", clickThroughs.get(0));
            }

            // Unlike the click-through entry, which keeps only the first URL, the whole
            // click-tracking list is passed on.
            ArrayList<String> clickTrackings = (trackers != null) ? trackers.get("clicktracking") : null;
            if (clickTrackings != null && clickTrackings.size() > 0) {
                extra.putStringArrayList("clickTrackingURL", clickTrackings);
            }

            extra.putInt("dur", currentPlayable.getAdDurationInSeconds());

            JalvilixSDK.publishVideoEvent(VideoEvent.STREAMINFO_AD_STARTED, extra);
        }
    }

    /**
     * Pause the video and notify all components.
     */
    public synchronized void onPause() {
        // Pauses playback first, then gives each component its onPause2 call.
        pause();
        for (BasePlayer2 component : components) {
            component.onPause2();
        }
    }

    /**
     * Mute current ad or content.
     *
     * @return <li>true: if the media player muted.</li>
     * <li>false: otherwise</li>
     */
    public synchronized boolean mute() {
        if (mediaPlayerManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::mute has failed. mediaPlayerManager not created");
            return false;
        }

        return mediaPlayerManager.mute();
    }

    /**
     * paused is set only when the player reports success, so a failed pause leaves autoplay and
     * VIDEO_STARTED behaving as before.
     */
    public synchronized boolean pause() {
        if (mediaPlayerManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::pause has failed. Media Player is not created");
            return false;
        }

        if (mediaPlayerManager.pause()) {
            paused = true;
            return true;
        }
        return false;
    }

    /**
     * Resume current video.
     *
     * @return <li>true: if current video is resumed.</li>
     * <li>false: otherwise</li>
     */
    public synchronized boolean resume() {
        if (mediaPlayerManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::resumeVideo has failed. Media Player is not created");
            return false;
        }

        // While an IMA ad holds the content, the media player is marked inactive before the resume
        // call.
        if (adPaused && mediaPlayerManager.isActive()) {
            mediaPlayerManager.setActive(false);
        }

        if (mediaPlayerManager.resume()) {
            paused = false;
            return true;
        }

        return false;
    }

    /**
     * Unmute current ad or content.
     *
     * @return <li>true: if the media player unmuted.</li>
     * <li>false: otherwise</li>
     */
    public synchronized boolean unmute() {
        if (mediaPlayerManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::unmute has failed. mediaPlayerManager not created");
            return false;
        }

        return mediaPlayerManager.unmute();
    }

    /**
     * Get content playable instance.
     *
     * @return <li>Playable: content playable instance.</li>
     * <li>null: otherwise</li>
     */
    public synchronized Playable getContentPlayable() {
        return contentPlayable;
    }

    /**
     * Get available caption languages.
     *
     * @return <li>list of string: list of languages</li>
     * <li>null: otherwise</li>
     */
    public synchronized String[] getClosedCaptionLanguages() {
        if (mediaPlayerManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::getClosedCaptionLanguageList has failed. mediaPlayerManager not created");
            return null;
        }

        // Caption languages come from the media player's track names, so the result depends on
        // which player is active, including a cast session.
        return mediaPlayerManager.getTrackNames();
    }

    /**
     * Return the current video status.
     *
     * @return <li>{@link org.json.JSONObject}: including current full player state</li>
     * <li>null: otherwise</li>
     */
    public synchronized JSONObject getVideoStatus2() {
        // Playhead and duration are added only for VOD, and pod info only for ads. A JSONException
        // is logged and gives null.
        try {
            JSONObject status = new JSONObject();
            String playerVersion = JalvilixSDK.getSDKVersionLong();
            status.put("playerType", "nativePlayer");
            status.put("playerName", playerVersion);
            status.put("state", mediaPlayerManager.getPlaybackState());
            status.put("videoSize", mediaPlayerManager.getMediaInfo());

            if (currentPlayable != null) {
                status.put("videoType", currentPlayable.isVod() ? "vod" : "live");
                status.put("isAd", currentPlayable.isAd());

                if (currentPlayable.isVod()) {
                    // playback + seek position
                    status.put("playheadTime", mediaPlayerManager.getPosition());
                    status.put("duration", mediaPlayerManager.getDuration());
                }

                if (currentPlayable.isAd()) {
                    // This local shadows the field, which is why the pod values are read through
                    // this.adInfo.
                    JSONObject adInfo = new JSONObject();
                    adInfo.put("numAds", this.adInfo.numAds);
                    adInfo.put("adIndex", this.adInfo.adIndex);
                    adInfo.put("adPodDur", this.adInfo.adPodDuration);

                    status.put("adInfo", adInfo);
                }
            }

            return status;
        } catch (JSONException e) {
            AnvtLog.e(TAG, "getVideoStatus() has failed due to " + e.getMessage());
        }

        return null;
    }

    /**
     * Get current volume value of current context.
     *
     * @return <li>float: current volume value</li>
     * <li>-1f: otherwise</li>
     */
    public synchronized float getVolume() {
        // -1f is the sentinel for no media player, for example after close().
        if (mediaPlayerManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::getVolume has failed. mediaPlayerManager not created");
            return -1f;
        }

        return mediaPlayerManager.getVolume();
    }

    /**
     * Jump to latest playable for live video.
     *
     * @return <li>true: if current playable is live.</li>
     * <li>false: otherwise</li>
     */
    public synchronized boolean goLive() {
        // Works only for live items. It publishes REQUEST_GO_LIVE, which returns through
        // onInternalEvent for a listener to act on.
        if (currentPlayable == null || currentPlayable.isVod()) {
            AnvtLog.e(TAG, "Invalid playable for goLive operation.");
            return false;
        }

        JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.REQUEST_GO_LIVE, new Bundle());
        return true;
    }

    /**
     * Resume the video unless an ad paused it, and notify all components.
     */
    public synchronized void onResume() {
        // The resume is skipped while an IMA ad holds the content, but components still get
        // onResume2 either way.
        if (!adPaused) {
            resume();
        }

        for (BasePlayer2 component : components) {
            component.onResume2();
        }
    }

    @Override
    public synchronized boolean onInternalEvent(DataEvents.InternalEvent event, Bundle extra) {

        // After close() every internal event is refused and reported as not handled.
        if (isClosed()) {
            AnvtLog.e(TAG, this.getClass() + " is called after being closed. " + event);
            return false;
        }

        // The caller's Bundle is modified in place so every listener sees the current item's
        // ad/VOD flags, extras, UUID and, for VAST items, the ad ID and title.
        if (currentPlayable != null) {
            extra.putBoolean("curIsAd", currentPlayable.isAd());
            extra.putBoolean("curIsVod", currentPlayable.isVod());
            extra.putBundle("extra", currentPlayable.getExtraInfo());
            extra.putSerializable("uuid", currentPlayable.getID());

            if (currentPlayable.getVast() != null) {
                extra.putString("adID", currentPlayable.getVast().getAdID());
                extra.putString("adTitle", currentPlayable.getVast().getAdTitle());
            }
        }

        if (event == DataEvents.InternalEvent.LOAD_REQUESTED) {
            videoToken = extra.getString("videoToken");
        } else if (event == DataEvents.InternalEvent.EVENT_STREAM_BEACON) {
            // A stream beacon is swallowed, returning true without dispatch, unless the player is
            // in the Playing state.
            if (mediaPlayerManager.getPlaybackState() != AbstractMediaPlayer.MediaState.Playing) {
                return true;
            }
        } else if (event == DataEvents.InternalEvent.EVENT_AD_FREE_POD) {
            // drop the leading ads of the playlist
            Iterator<Playable> iterator = playlist.iterator();
            // Removal stops at the first non-ad entry, so only a leading run of ads is dropped;
            // playlistIndex stays where it was.
            while (iterator.hasNext()) {
                if (iterator.next().isAd()) {
                    iterator.remove();
                } else {
                    break;
                }
            }
        } else if (event == DataEvents.InternalEvent.EVENT_DIALOG_DISMISSED) {
            // Only a positive answer to the Yes/No dialog of type AdClick, with a URL and ad web
            // views enabled, opens a browser; EVENT_VAST_CLICKED is published first.
            String id = extra.getString("id");
            if (id != null && id.equalsIgnoreCase("YesNo")) {
                String type = extra.getString("type");
                if (type != null && type.equalsIgnoreCase("AdClick")) {
                    if (extra.getBoolean("isPositive")) {
                        String url = extra.getString("url");

                        if (url == null || !JalvilixConfig.getInstance().ui.isAdWebViewEnabled) {
                            return false;
                        }

                        JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.EVENT_VAST_CLICKED, extra);

                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context
                        // is not an Activity.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setData(Uri.parse(url));

                        Context context = contextRef.get();
                        if (context == null) {
                            AnvtLog.e(TAG, "EVENT_DIALOG_DISMISSED ignored. Context is released.");
                            return false;
                        }

                        context.startActivity(i);
                    }
                }
            }
        } else if (event == DataEvents.InternalEvent.UPDATE_PLAY_PAUSE_ICON) {
            playerUIManager.setPausedState(mediaPlayerManager.getPlaybackState() == AbstractMediaPlayer.MediaState.Playing);
        } else if (event == DataEvents.InternalEvent.REQUEST_TOGGLE_PP) {
            // Ads and an empty session ignore play/pause toggles.
            if (currentPlayable == null || currentPlayable.isAd()) {
                return false;
            }

            // After the end of playback, a toggle replays the current item alone in a fresh
            // one-item playlist with its error record cleared; otherwise it pauses or resumes by
            // player state.
            if (mediaPlayerManager.finished) {
                ArrayList<Playable> playlist = new ArrayList<>();
                currentPlayable.resetErrorRecord();
                playlist.add(currentPlayable);
                play(playlist, contentPlayable);
            } else if (mediaPlayerManager.getPlaybackState() == AbstractMediaPlayer.MediaState.Playing) {
                mediaPlayerManager.pause();
            } else {
                mediaPlayerManager.resume();
            }
        }

        // The branches above still fall through to dispatch; a listener's claim ends handling
        // here.
        if (dispatchInternalEvent(event, extra)) {
            return true;
        }

        // A seek is handled here only if no listener claimed it. A duration below 1 rejects it. A
        // position at or past the duration advances to the next item, so with a duration of 60000,
        // a seek to 60000 moves on. A negative position is ignored.
        if (event == DataEvents.InternalEvent.REQUEST_SEEK) {
            long seekPosition = extra.getLong("seekPosition");
            long finalPos = mediaPlayerManager.getDuration();

            if (currentPlayable == null || finalPos < 1 || currentPlayable.isAd()) {
                return false;
            }

            if (finalPos > 0 && seekPosition >= 0) {
                if (seekPosition < finalPos) {
                    mediaPlayerManager.seekTo(seekPosition);
                } else {
                    playNextInPlaylist();
                }
            }
        }

        // Only listener claims and swallowed beacons return true; the session's own handling
        // always ends here with false.
        return false;
    }

    /**
     * Receive video events.
     *
     * @param event - target video event
     * @param extra - extra information
     * @return <li>true: if the event was handled.</li>
     * <li>false: otherwise</li>
     */
    @Override
    public synchronized boolean onVideoEvent(VideoEvent event, Bundle extra) {
        if (isClosed()) {
            AnvtLog.e(TAG, this.getClass() + " is called after being closed. " + event);
            return false;
        }

        // Same Bundle tagging as for internal events, except that no ad title is added.
        if (currentPlayable != null) {
            extra.putBoolean("curIsAd", currentPlayable.isAd());
            extra.putBoolean("curIsVod", currentPlayable.isVod());
            extra.putBundle("extra", currentPlayable.getExtraInfo());
            extra.putSerializable("uuid", currentPlayable.getID());

            if (currentPlayable.getVast() != null) {
                extra.putString("adID", currentPlayable.getVast().getAdID());
            }
        }

        // Unlike internal events, video events go to listeners before any session handling, so a
        // claimed event skips all branches below.
        if (dispatchVideoEvent(event, extra)) {
            return true;
        }

        // Adds the duration and load delay to the Bundle, applies the item's mute option, and
        // starts playback only when the session is not paused and autoplay is on. Otherwise it
        // shows the play button. Ad events are published once the media is prepared.
        if (event == VideoEvent.VIDEO_PREPARED) {
            long duration = mediaPlayerManager.getDuration();

            extra.putLong("duration", duration);
            extra.putLong("loadingDelay", System.currentTimeMillis() - loadStartTime);

            if (currentPlayable != null && currentPlayable.getJalvilixPlaybackOptions().videoInfo.isMute) {
                mediaPlayerManager.mute();
            } else {
                mediaPlayerManager.unmute();
            }

            if (!paused && currentPlayable != null && currentPlayable.getJalvilixPlaybackOptions().videoInfo.autoplay) {
                mediaPlayerManager.start();
            } else {
                if (currentPlayable != null) {
                    AnvtLog.e(TAG, "AutoPlay: " + currentPlayable.getJalvilixPlaybackOptions().videoInfo.autoplay);
                }

                AnvtLog.e(TAG, "Pause state:" + paused);
                playerUIManager.showPlayButton(true);
            }

            publishAdStarted();
        } else if (event == VideoEvent.VIDEO_PAUSED) {
            AnvtLog.d(TAG, "Video paused");

        } else if (event == VideoEvent.VIDEO_STARTED) {
            // A session-level pause wins over a player that started anyway. A real start clears
            // the item's URL-failed flag.
            if (paused) {
                pause();
            } else {
                if (currentPlayable != null) {
                    currentPlayable.setPlayURLFailed(false);
                }

                AnvtLog.d(TAG, "Video started");
            }

        } else if (event == VideoEvent.VIDEO_RESUMED) {
            AnvtLog.d(TAG, "Video resumed");

        } else if (event == VideoEvent.VIDEO_PLAYHEAD) {
            // Update current playable's load position if the target matches.
            if (currentPlayable != null && currentPlayable.isVod()
                    && extra.getSerializable("uuid") != null
                    && currentPlayable.getID().compareTo((UUID) extra.getSerializable("uuid")) == 0) {

                // The stored position is updated only when the playhead event belongs to the
                // current playable, so a reload of it resumes there.
                currentPlayable.getExtraInfo().putLong("seekTo", extra.getLong("ts"));
            }

        } else if (event == VideoEvent.VIDEO_PLAYBACK_ERROR) {
            // If canRetry is false, live items and VOD content hide the spinner and stop, while a
            // VOD ad goes on to failover. The URL is then marked failed, and after a 750 ms sleep,
            // which blocks this thread while it holds the session lock, a VOD ad skips to the next
            // item. Any other item retries through playNextBlock.
            if (currentPlayable == null) {
                return false;
            }

            String msg = extra.getString("message");
            AnvtLog.e(TAG, "Media player error has occurred: " + msg);
            AnvtLog.i(TAG, "Media player error has occurred: " + msg);

            if (!extra.getBoolean("canRetry")) {
                if (!currentPlayable.isVod()) {
                    playerUIManager.hideSpinningWheel();

                    return false;
                } else if (!currentPlayable.isAd()) {
                    playerUIManager.hideSpinningWheel();

                    return false;
                }
            }

            currentPlayable.setPlayURLFailed(true);

            UtilityFunctions.sleep(750);
            AnvtLog.d(TAG, "Invoking failover scenario!!!");

            if (currentPlayable.isAd() && currentPlayable.isVod()) {
                return playNextInPlaylist();
            } else {
                return playNextBlock(extra);
            }
        } else if (event == VideoEvent.CHROMECAST_CONNECTED) {
            // The verification payload carries the video token when there is one, and the config
            // security key otherwise.
            if ((videoToken != null) && (videoToken.length() > 0)) {

                castManager.sendCustomMessage(
                        UtilitiyChromecastFunctions.getChromecastVerificationPayload(JalvilixConfig.getInstance().anvack,
                                videoToken,
                                true));
            } else {
                castManager.sendCustomMessage(
                        UtilitiyChromecastFunctions.getChromecastVerificationPayload(JalvilixConfig.getInstance().anvack,
                                JalvilixConfig.getInstance().secKey));

            }
        } else if (event == VideoEvent.CHROMECAST_DEVICE_SESSION_ESTABLISHED) {
            // The current position is stored as seekTo before the swap, so the reload on the cast
            // player resumes where local playback stopped.
            CastDeviceSession session = new CastDeviceSession(contextRef.get());
            session.setCastSession(castManager.getCastSession());
            session.setToken(extra.getString("token"));

            if ((videoToken != null) && (videoToken.length() > 0)) {
                session.setVideoToken(videoToken);
            }

            if (currentPlayable != null && mediaPlayerManager != null) {
                currentPlayable.getExtraInfo().putLong("seekTo", mediaPlayerManager.getPosition());
            }

            replaceMediaPlayer(session);

        } else if (event == VideoEvent.CHROMECAST_DISCONNECTED) {
            // The replacement surface-view player is built on the main thread through the main
            // Looper, not on the thread delivering the event.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    replaceMediaPlayer(new PlayerErrors(contextRef.get(), playerUIRef.get().player.getSurfaceView()));
                }
            });
        } else if (event == VideoEvent.STREAMINFO_AD_STARTED) {
            // getInt returns 0 for any key missing from the Bundle, and getVideoStatus2 then
            // reports that 0.
            adInfo.numAds = extra.getInt("numAds");
            adInfo.adIndex = extra.getInt("seq");
            adInfo.adPodDuration = extra.getInt("podDur");

            if (adPaused && mediaPlayerManager.isActive()) {
                mediaPlayerManager.setActive(false);
            }
        } else if (event == VideoEvent.VIDEO_ENDED) {

            // A stopped ending does nothing. Otherwise, if restartWhenCompleted is on and the item
            // is not an ad, the whole playlist restarts from index 0 with the same content; in
            // every other case it advances to the next item.
            Playable playable = currentPlayable;
            boolean isStopped = extra.getBoolean("isStopped", false);

            if (!isStopped) {
                if (!(!JalvilixConfig.getInstance().video.restartWhenCompleted || playable.isAd())) {
                    play(playlist, contentPlayable);
                    return true;
                }

                return playNextInPlaylist();
            }

        } else if (event == VideoEvent.VIDEOVIEW_TABBED) {
            // Tapping an ad with a click-through URL offers a popup when the config enables it. A
            // listener may claim SHOW_CLICKTHROUGH_DIALOG; if none does, the built-in Yes/No
            // dialog is shown. The info keys match those read by the EVENT_DIALOG_DISMISSED
            // branch. Tapping content refreshes the control bar's auto-hide timer.
            if (currentPlayable != null) {
                if (currentPlayable.isAd() && vastManager != null) {
                    String clickThroughUrl = vastManager.getClickThroughUrl();

                    if (clickThroughUrl == null) {
                        AnvtLog.e(TAG, "Vast click through URL is null");
                        return true;
                    }

                    Bundle info = new Bundle();
                    info.putString("type", "AdClick");
                    info.putString("url", clickThroughUrl);

                    if (JalvilixConfig.getInstance().ui.isAdClickPopupActive) {
                        if (!dispatchInternalEvent(DataEvents.InternalEvent.SHOW_CLICKTHROUGH_DIALOG, info)) {
                            playerUIManager.showYesNoDialog("Would you like to get more information?", info);
                        }
                    }
                } else {
                    playerUIManager.refreshControlBarAutoHide();
                }
            }

        } else if (event == VideoEvent.STREAMINFO_CONTENT_STARTED) {
            // Once the content start is reported, the current item is treated as content, not an
            // ad, in all later checks.
            if (currentPlayable != null) {
                currentPlayable.setAd(false);
            }
        }

        return false;
    }

    @Override
    public synchronized void reset() {
        // Clears only the per-playlist state. contentPlayable, paused, adPaused and videoToken
        // stay as they are, and components are not reset here.
        currentPlayable = null;
        loadStartTime = -1;
        playlistIndex = -1;
        playlist = null;
        adInfo = new AdPodInfo();
    }

    private synchronized boolean dispatchVideoEvent(VideoEvent type, Bundle extra) {
        // The first listener in list order that returns true ends the loop; later listeners never
        // see the event.
        for (JalvilixGlobals.JalvilixVideoEventListener listener : videoEventListeners) {
            if (listener.onVideoEvent(type, extra)) {
                AnvtLog.d(TAG, listener.getClass() + " handled event: " + type);
                return true;
            }
        }

        return false;
    }

    private synchronized boolean dispatchInternalEvent(DataEvents.InternalEvent type, Bundle extra) {
        for (DataEvents.InternalEventListener listener : internalEventListeners) {
            if (listener.onInternalEvent(type, extra)) {
                AnvtLog.d(TAG, listener.getClass() + " handled event: " + type);
                return true;
            }
        }

        return false;
    }

    /**
     * Send json type message to chromecast receiver.
     *
     * @param message - target message
     * @return <li>true: message is valid and sent.</li>
     * <li>false: castManager is not set</li>
     */
    public synchronized boolean sendCustomMessage(String message) {
        // castManager exists only when Chromecast is enabled in the config.
        if (castManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::sendCustomMessage has failed. CastManager not created");
            return false;
        }

        return castManager.sendCustomMessage(message);
    }

    /**
     * Load and play target playlist for the initial playback time.
     *
     * @param playlist        - source data
     * @param contentPlayable - content playable object
     * @return <li>true: if playList segment is successfully loaded.</li>
     * <li>false: otherwise</li>
     */
    public synchronized boolean play(ArrayList<Playable> playlist, Playable contentPlayable) {
        // reset() runs before the new list is stored, so the index starts at -1 and the first item
        // played is index 0.
        reset();
        this.playlist = playlist;
        this.contentPlayable = contentPlayable;

        if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.dfp) && JalvilixConfig.getInstance().video.isImaSdkEnabled
                && imaAdManager != null) {
            // If IMA is already playing an ad when playback begins, the session starts paused and
            // the media player is marked inactive while that ad plays.
            paused = adPaused = imaAdManager.isAdPlaying();
            mediaPlayerManager.setActive(!adPaused);
        }

        return playNextInPlaylist();
    }

    /**
     * Simply delegate text info to UIManager.
     *
     * @param info - debug message
     */
    public synchronized void printDebug(String info) {
        if (playerUIManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::printDebug has failed. playerUIManager not created");
            return;
        }

        playerUIManager.onTextUpdate(info);
    }

    /**
     * seeks to a certain position in the stream based on a percentage
     *
     * @param percent desired percentage to seek to. Percent should be a value from 0 to 100.
     */
    public synchronized boolean seekVideoPercent(int percent) {
        // The percent is turned into a position from the current duration. Example: duration
        // 120000 at 25 gives 120000 * 0.25 = 30000. No clamping is applied, so a value above 100
        // reaches or passes the duration and advances to the next item under REQUEST_SEEK.
        if (mediaPlayerManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::seekVideoPercent has failed. Media Player is not created");
            return false;
        }

        if (currentPlayable != null && currentPlayable.isVod() && !currentPlayable.isAd()) {
            Bundle seekInfo = new Bundle();
            seekInfo.putLong("seekPosition", (long) (mediaPlayerManager.getDuration() * (percent / 100.0f)));

            JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.REQUEST_SEEK, seekInfo);
        } else {
            AnvtLog.e(TAG, "Invalid playable for seek operation.");
            return false;
        }

        return true;
    }

    /**
     * seeks to a certain position in the stream based on the time passed in
     *
     * @param absTime time to seek to
     */
    public synchronized boolean seekTo(long absTime) {
        // Unlike seekVideoPercent there is no media-player check here; the request is routed
        // through REQUEST_SEEK so listeners can claim it.
        if (currentPlayable != null && currentPlayable.isVod() && !currentPlayable.isAd()) {

            Bundle seekInfo = new Bundle();
            seekInfo.putLong("seekPosition", absTime);

            JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.REQUEST_SEEK, seekInfo);

        } else {
            AnvtLog.e(TAG, "Invalid playable for seek operation.");
            return false;
        }

        return true;
    }

    /**
     * Set volume value of current context.
     *
     * @param value - volume value
     * @return <li>true: if the media player accepted the volume.</li>
     * <li>false: otherwise</li>
     */
    public synchronized boolean setVolume(float value) {
        if (mediaPlayerManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::setVolume has failed. mediaPlayerManager not created");
            return false;
        }

        return mediaPlayerManager.setVolume(value);
    }

    /**
     * Stop current video.
     *
     * @param cleanPlaylist - option to clear playList
     * @return <li>true: if current video is stopped or there is no media player.</li>
     * <li>false: otherwise</li>
     */
    public synchronized boolean stopVideo(boolean cleanPlaylist) {
        // A failed stop returns false and leaves the playlist alone. An empty playlist with the
        // index unchanged makes the next advance report the playlist completed.
        if (mediaPlayerManager != null && !mediaPlayerManager.stop()) {
            AnvtLog.e(TAG, "Stop video has failed");
            return false;
        }

        if (cleanPlaylist) {
            playlist = new ArrayList<>();
        }

        return true;
    }

    @Override
    public synchronized void close() {
        // Components are closed before the lists are cleared. Afterwards the UI, media and VAST
        // managers are nulled, so public methods that check them return their failure values.
        AnvtLog.d(TAG, "Starting to close session. ThreadID: " + Thread.currentThread().getId());

        if (components != null) {
            for (BasePlayer2 component : components) {
                component.close();
            }
        }

        videoEventListeners.clear();
        internalEventListeners.clear();

        components.clear();

        super.close();
        reset();

        playerUIManager = null;
        mediaPlayerManager = null;
        vastManager = null;
    }

    /**
     * Calculate stream time for a given content time
     *
     * @param contentTime Content time in seconds
     * @return Calculated stream position based on current stream content mapping
     */
    public synchronized double getStreamTimeFromContentTime(double contentTime) {

        // -1 is the sentinel for no media player; otherwise the player maps content seconds to
        // stream time.
        if (mediaPlayerManager == null) {
            AnvtLog.e(TAG, "JalvilixVideoSession::getStreamTimeFromContentTime has failed. mediaPlayerManager not created");
            return -1d;
        }

        return mediaPlayerManager.toAbsoluteTime(contentTime);
    }

    /**
     * Loads currentPlayable into the media player, both for a first load and for a failover retry.
     * extra carries the error Bundle on a retry and is null otherwise.
     */
    private boolean playNextBlock(Bundle extra) {
        AnvtLog.d(TAG, "playNextBlock()");

        if (currentPlayable == null) {
            AnvtLog.d(TAG, "playNextBlock fails, session closed. Cannot play next segment." + (currentPlayable == null) + " Thread ID " + Thread.currentThread().getId());
            return false;
        }

        AnvtLog.d(TAG, "playNextBlock: Is Ad: " + currentPlayable.isAd() + " isVOD: " + currentPlayable.isVod());
        // The playable updates its URL index before the URL is read, so a retry after a failure
        // reads whatever URL the playable now reports.
        currentPlayable.updatePlayURLIndex();

        URL url = currentPlayable.getCurrentPlayURL();
        // A null URL publishes a non-retryable error and returns true. The error comes back
        // through onVideoEvent, where a VOD ad moves on and every other item stops.
        if (url == null) {
            if (extra == null) {
                extra = new Bundle();
            }

            extra.putBoolean("canRetry", false);
            JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_PLAYBACK_ERROR, extra);

            return true;
        }

        // The timestamp is taken right before the load, so loadingDelay in VIDEO_PREPARED measures
        // just this load.
        loadStartTime = System.currentTimeMillis();
        playerUIManager.showSpinningWheel();

        AnvtLog.d(TAG, "Playing next video: " + url + " ");

        if (!mediaPlayerManager.load(currentPlayable)) {
            if (extra == null) {
                extra = new Bundle();
            }

            extra.putBoolean("canRetry", false);
            JalvilixSDK.publishVideoEvent(VideoEvent.VIDEO_PLAYBACK_ERROR, extra);

            return false;
        }

        // The control bar mode follows the item type: VOD or LIVE.
        if (currentPlayable.isVod()) {
            playerUIManager.setPlaybackMode(JalvilixControlBarUI.Mode.VOD);
        } else {
            playerUIManager.setPlaybackMode(JalvilixControlBarUI.Mode.LIVE);
        }

        return true;
    }

    /**
     * Change the media player instance, used when switching to or from chromecast,
     * and reload the current playlist item on it.
     *
     * @param newPlayer media player instance to switch to
     */
    private void replaceMediaPlayer(AbstractMediaPlayer newPlayer) {
        // The old player is paused and closed before it leaves the component list, and the new one
        // is added at the end.
        mediaPlayerManager.pause();
        mediaPlayerManager.close();
        components.remove(mediaPlayerManager);

        mediaPlayerManager = newPlayer;
        components.add(mediaPlayerManager);

        // The index is decremented so that playNextInPlaylist's increment reloads the same item on
        // the new player, resuming at any stored seekTo.
        playlistIndex--;
        if (playlist != null) {
            playNextInPlaylist();
        }
    }

    /** Internal classes**/

    private class AdPodInfo {
        int numAds;
        int adIndex;
        long adPodDuration;
    }
}
