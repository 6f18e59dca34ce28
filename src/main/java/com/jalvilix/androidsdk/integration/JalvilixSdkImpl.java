package com.jalvilix.androidsdk.integration;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.jalvilix.androidsdk.data.AnalyticsManager;
import com.jalvilix.androidsdk.data.DataEvents.InternalEvent;
import com.jalvilix.androidsdk.data.DataEvents.InternalEventListener;
import com.jalvilix.androidsdk.data.VideoLoader;
import com.jalvilix.androidsdk.data.adobepass.AdobePassManager;
import com.jalvilix.androidsdk.data.adobepass.AdobePassManager2.AuthEvent;
import com.jalvilix.androidsdk.data.adobepass.AdobePassManager2.AuthEventListener;
import com.jalvilix.androidsdk.data.analytics.Gradient.NielsenCommand;
import com.jalvilix.androidsdk.data.mapping.JalvilixApiV2;
import com.jalvilix.androidsdk.integration.JalvilixConfig.UserInfo;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.JalvilixDataEventListener;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.JalvilixVideoEventListener;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.DataEvent;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.VideoEvent;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.VideoType;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI;
import com.jalvilix.androidsdk.player.JalvilixVideoSession;
import com.jalvilix.androidsdk.player.playlist.Playable;
import com.jalvilix.androidsdk.util.JalvilixNetwork;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.Duple;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK implementation that communicates between internal modules of the SDK.
 */
public class JalvilixSdkImpl extends JalvilixSDK {
    private static final String TAG = JalvilixSDK.class.getSimpleName();

    private final LinkedList<QueuedRequest> requestQueue = new LinkedList<>();
    private AdobePassManager adobePassManager;
    private AnalyticsManager dataManager;
    private JalvilixPlayerUI ui;
    private JalvilixVideoSession player;
    private ArrayList<JalvilixVideoEventListener> videoListeners = new ArrayList<>();
    private ArrayList<InternalEventListener> internalListeners = new ArrayList<>();
    private ArrayList<JalvilixDataEventListener> dataListeners = new ArrayList<>();

    private Thread handlerThread;
    private boolean running = false;

    private long lastLoadTime = -1;
    private boolean failoverPending = false;

    /**
     * Creates a new instance of JalvilixSDK implementation. Creates the API objects, the request handler thread
     * and the objects that manage Adobe Pass and analytics.
     *
     * @param context              The {@link Context} that is passed from application.
     * @param jalvilixListener       The {@link JalvilixVideoEventListener} that is used for notifications.
     * @param jalvilixDataEventListener The {@link JalvilixDataEventListener} that is used for data notifications.
     */
    public JalvilixSdkImpl(Context context, JalvilixVideoEventListener jalvilixListener, JalvilixDataEventListener jalvilixDataEventListener) {
        // Add the android stats to the user-agent
        JalvilixNetwork.userAgent = "ANVSDK Android/" + JalvilixSDK.getSDKVersion() + " (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ") ";

        // Define new API objects for user interface
        adobepass = new AdobePassApi();
        analytics = new AnalyticsApi();
        jalvilix = new JalvilixApi();
        ccast = new CCastApi();
        network = new NetworkApi();
        video = new VideoApi();

        // Create the thread(s) that will download feeds
        executor = Executors.newFixedThreadPool(2);
        handlerThread = new Thread(new RequestWorker());
        handlerThread.setName("JalvilixSDK Request Handler");
        handlerThread.setDaemon(true);

        // Add the user's video-related listener
        videoListeners.add(jalvilixListener);

        // Add the user's data or analytics listener
        dataListeners.add(jalvilixDataEventListener);

        // Add the Jalvilix data analytics and internal listeners
        JalvilixApiV2 jalvilixApiV2 = JalvilixApiV2.create(context);
        // The API object comes before the Adobe Pass and analytics managers in both lists, so it
        // can consume an event before they see it.
        internalListeners.add(jalvilixApiV2);
        dataListeners.add(jalvilixApiV2);

        // Create the Adobe authentication manager and add if successful
        if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.adobepass)) {
            // If createNew returns null, the SDK never becomes ready when the plugin is active,
            // because startIfReady keeps waiting for AdobePassManager.getInstance().
            adobePassManager = AdobePassManager.createNew(context, new AdobePassListener());
            // Only add the manager if creation succeeded
            if (adobePassManager != null) {
                internalListeners.add(adobePassManager);
                dataListeners.add(adobePassManager);
            }
        }

        // Initialize the AnalyticsManager
        dataManager = new AnalyticsManager(context);
        videoListeners.add(dataManager);
        internalListeners.add(dataManager);
        dataListeners.add(dataManager);

        // Now, begin the thread if ready
        startIfReady();
    }

    /**
     * Close the SDK thread and handle other necessary clean up.
     *
     * @return A boolean value representing a successful clean up.
     */
    @Override
    public boolean close() {
        AnvtLog.d(TAG, "JalvilixSDK::close:");

        // Stop the handler/request thread and get rid of the queue
        running = false;
        synchronized (requestQueue) {
            requestQueue.clear();
        }
        try {
            handlerThread.join(500);
        } catch (InterruptedException ignored) {
        }

        // Release session resources
        if (player != null) {
            player.close();
            player = null;
        }
        if (adobePassManager != null) {
            adobePassManager.close();
            adobePassManager = null;
        }
        if (dataManager != null) {
            dataManager.close();
            dataManager = null;
        }

        // Empty out the listener lists
        videoListeners = new ArrayList<>();
        internalListeners = new ArrayList<>();
        dataListeners = new ArrayList<>();

        return true;
    }

    @Override
    public void onBackPressed() {
        AnvtLog.d(TAG, "JalvilixSDK::onBackPressed:");
    }

    @Override
    public void onDestroy() {
        AnvtLog.d(TAG, "JalvilixSDK::onDestroy:");
        close();
    }

    @Override
    public void onPause() {
        AnvtLog.d(TAG, "JalvilixSDK::onPause:");
        if (adobePassManager != null) {
            adobePassManager.onPause();
        }
        if (dataManager != null) {
            dataManager.onPause();
        }
        if (null != player) {
            player.onPause();
        }
    }

    @Override
    public void onResume() {
        AnvtLog.d(TAG, "JalvilixSDK::onResume:");
        if (null != player) {
            player.onResume();
        }
        if (adobePassManager != null) {
            adobePassManager.onResume();
        }
        if (dataManager != null) {
            dataManager.onResume();
        }
        if (ui != null) {
            ui.onResume();
        }
    }

    /***
     * Starts the request handler thread once all conditions are in place to initialize the SDK, and publishes
     * that the SDK is ready.
     */
    private void startIfReady() {
        // Already running?
        if (running)
            return;

        // AdobePass required but not initialized yet?
        if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.adobepass) && AdobePassManager.getInstance() == null)
            return;

        // Player?
        if (player == null) {
            return;
        }

        running = true;
        // Thread.start may run only once. The running check above is what stops a second call;
        // after close() clears running, calling this again would throw.
        handlerThread.start();

        // Publish SDK ready.
        publishDataEvent(DataEvent.SDK_READY, "JalvilixSDK is ready.", new Bundle());
    }

    /**
     * Add the request objects to the queue.
     *
     * @param requestType the {@link RequestType} of the Jalvilix Request
     * @param extra The {@link Bundle} extras of the Jalvilix Request
     * @param payload The {@link Object} of the heavy lifted payload of the request
     * @return A boolean value indicating whether request added to the queue or not.
     */
    protected boolean enqueue(RequestType requestType, Bundle extra, Object payload) {
        // Requests made before the SDK is ready, or after close, are rejected rather than
        // buffered.
        if (!running)
            return false;

        synchronized (requestQueue) {
            requestQueue.add(new QueuedRequest(requestType, extra, payload));

            return true;
        }
    }

    /**
     * Sends the adobe command to the internal event listeners.
     *
     * @param command The {@link String} command is sent to the handler.
     * @param commandExtra The {@link Bundle} extras is sent to the handler.
     */
    private void sendAdobeCommand(String command, Bundle commandExtra) {
        Bundle commandBundle = new Bundle();
        commandBundle.putString("command", command);
        commandBundle.putBundle("commandExtra", commandExtra);
        dispatchInternalEvent(InternalEvent.HANDLE_ADOBE_COMMAND, commandBundle);
    }

    /**
     * Start loading the MCP feed.
     *
     * @param input The {@link Bundle} containing URLs to be wgetted.
     */
    private void fetchMcpFeeds(final Bundle input) {
        // Loop through the given urls
        for (String url : input.getStringArrayList("urls")) {
            // Get ready to wget the raw json
            String response = JalvilixNetwork.wgetText(url, 3);
            if (response == null) {
                continue;
            }

            Bundle extras = new Bundle();
            extras.putString("mcpFeed", response);
            extras.putString("url", url.toString());

            // Notify external listeners
            dispatchDataEvent(DataEvent.MCP_FEED_READY, "MCP Feed is ready", extras);
        }
    }

    public boolean dispatchVideoEvent(VideoEvent videoEvent, Bundle extra) {
        if(extra == null) extra = new Bundle();

        // Only playback errors go to the session first. Every other video event goes straight to
        // the listener chain below.
        if (videoEvent == VideoEvent.VIDEO_PLAYBACK_ERROR && player != null) {
            // If the player wants to handle it, do so
            if (player.onVideoEvent(videoEvent, extra)) {
                AnvtLog.d(TAG, player.getClass() + " handled event: " + videoEvent);
                return true;
            }

            // Find the content playable
            Playable content;
            try {
                content = player.getContentPlayable();
            } catch (RuntimeException e) {
                e.printStackTrace();
                AnvtLog.e(TAG, "Error trying to find content playable");
                return false;
            }

            if (content != null && !content.isVod()) {
                // Try to handle failover.
                failoverPending = !failoverPending;

                // Failover is attempted only when less than video.failoverTimeout milliseconds
                // have passed since the last load; e.g. lastLoadTime 10000 with a 5000 timeout
                // counts as exceeded from 15001 on. When it is exceeded, the same channel is
                // reloaded instead.
                boolean timeoutExceeded = ((lastLoadTime + JalvilixConfig.getInstance().video.failoverTimeout) < System.currentTimeMillis()) ? true : false;
                String channelId = content.getExtraInfo().getString("mcpId");

                if (!timeoutExceeded) {
                    if (content.getExtraInfo().getString("mcpFailoverChannel") == null) {
                        dispatchDataEvent(DataEvent.VIDEO_FAILOVER_FAILURE, "There is no failover channel", new Bundle());
                        // Clearing the id makes the load below skip and lets the error fall
                        // through to the external listeners.
                        channelId = null;
                    } else {
                        failoverPending = false;
                        channelId = content.getExtraInfo().getString("mcpFailoverChannel");
                        Bundle extras = new Bundle();
                        extras.putString("failoverchannel", channelId);
                        if (dispatchDataEvent(DataEvent.VIDEO_FAILOVER_SUCCESS, "There is failover channel. It's " + channelId, extras)) {
                            // If user handles failover, stop here. If not, load failover channel.
                            channelId = null;
                        }
                    }
                }
                if (channelId != null && !channelId.isEmpty()) {
                    JalvilixPlaybackOptions options = content.getJalvilixPlaybackOptions();
                    // The live restart resumes from the stored "seekTo" offset, or 0 if none is
                    // stored. This changes the options object shared with the current content.
                    options.videoInfo.startFromInSec = content.getExtraInfo().getLong("seekTo", 0);
                    // The call is marked as failover only when the timeout was exceeded and the
                    // toggled flag is true. A channel switch inside the timeout always sends false
                    // because the flag was just cleared.
                    video.loadVideoInternal(channelId, VideoType.VIDEO_TYPE_MCP, options, (timeoutExceeded && failoverPending), null);
                    return true;
                }
            }
        }

        // Send the event to the external listeners.
        for (JalvilixVideoEventListener listener : videoListeners) {
            if (listener.onVideoEvent(videoEvent, extra)) {
                AnvtLog.d(TAG, listener.getClass() + " handled event: " + videoEvent);
                return true;
            }
        }

        return false;
    }

    public boolean dispatchInternalEvent(InternalEvent internalEvent, Bundle extra) {
        if(extra == null) extra = new Bundle();

        if (internalEvent == InternalEvent.EVENT_NEW_EVENT) {
            // Handle the new event on the request thread.
            Bundle bundle = new Bundle();
            bundle.putString("id", extra.getString("id"));
            // This assumes a player and a content playable exist. Before initPlayer, or with no
            // content loaded, this line throws.
            bundle.putString("channelId", player.getContentPlayable().getExtraInfo().getString("upload_id"));
            bundle.putString("type", extra.getString("type"));
            // The lookup runs on the request thread. The enqueue is dropped silently if the SDK is
            // not running yet.
            enqueue(RequestType.HANDLE_NEW_EVENT, bundle, null);

        } else if (internalEvent == InternalEvent.REQUEST_GO_LIVE) {
            // This line throws if no player has been initialized.
            Playable content = player.getContentPlayable();
            if (content == null || content.isVod()) {
                return false;
            }
            JalvilixPlaybackOptions options = content.getJalvilixPlaybackOptions();
            options.videoInfo.startFromInSec = content.getExtraInfo().getLong("seekTo", 0);
            video.load(content.getExtraInfo().getString("upload_id"), VideoType.VIDEO_TYPE_MCP, options);
        }

        // Dispatch stops at the first listener that returns true. The handling above runs whether
        // or not a listener later consumes the event.
        for (InternalEventListener listener : internalListeners) {
            if (listener.onInternalEvent(internalEvent, extra)) {
                AnvtLog.d(TAG, listener.getClass() + " handled event: " + internalEvent);
                return true;
            }
        }

        return false;
    }

    public boolean dispatchDataEvent(DataEvent dataEvent, String message, Bundle extra) {
        if(extra == null) extra = new Bundle();

        // The app's listener was added first and is asked first. If it returns true, JalvilixApiV2,
        // Adobe Pass and analytics never receive the event.
        for (JalvilixDataEventListener listener : dataListeners) {
            if (listener.onDataEvent(dataEvent, message, extra)) {
                AnvtLog.d(TAG, listener.getClass() + " handled event: " + dataEvent);
                return true;
            }
        }

        return false;
    }

    /**
     * The numbers on the right match each constant's ordinal.
     */
    enum RequestType {
        ADOBE_CHECK_AUTHN, // 0
        ADOBE_LOGIN, // 1
        ADOBE_LOGIN_TEMPPASS, // 2
        ADOBE_LOGOUT, // 3
        ADOBE_SET_SELECTED_MVPD, // 4
        JALVILIX_GET_MCP_FEED, // 5
        PLAY_MCP, // 6
        PLAY_MCP_DIRECT, // 7
        PLAY_URL, // 8
        STOP, // 9
        HANDLE_NEW_EVENT // 10
    };

    /**
     * A {@link Runnable} that processes requests from the queue
     */
    private class RequestWorker implements Runnable {
        @Override
        public void run() {
            // This loop exits only after close() clears running. Requests still queued at that
            // point are discarded by close().
            while (running) {
                QueuedRequest request;
                // Try to lock the queue
                synchronized (requestQueue) {
                    // Wait until the queue has an item, or a termination signal
                    while (requestQueue.isEmpty() && running) {
                        try {
                            requestQueue.wait(50);
                        } catch (InterruptedException e) {
                            // Just retry the wait...
                        }
                    }

                    // Take the next queued item; it is processed after the lock is released
                    if (requestQueue.isEmpty()) {
                        continue;
                    }
                    request = requestQueue.removeFirst();
                }

                // Process the item
                {
                        Bundle requestExtras = request.extras;

                        if(request.type == RequestType.PLAY_MCP) {
                            Duple<ArrayList<Playable>, Playable> data = VideoLoader.loadMcp(requestExtras.getString("mcpId"), requestExtras.getBoolean("isFailover"), (JalvilixPlaybackOptions)request.payload, requestExtras.getString("videoToken"));
                            // f1 is the playlist and f2 is the item handed to play. A null result
                            // or an empty list is logged and dropped.
                            if (data != null && data.f1.size() > 0) {
                                player.play(data.f1, data.f2);
                            } else {
                                AnvtLog.e(TAG, "Playlist to be played is empty.");
                            }

                        } else if(request.type == RequestType.PLAY_MCP_DIRECT) {
                            Duple<ArrayList<Playable>, Playable> data = VideoLoader.loadMcpDirect(requestExtras.getString("mcpId"), requestExtras.getBoolean("isFailover"), (JalvilixPlaybackOptions)request.payload, requestExtras.getString("videoToken"));
                            if (data != null && data.f1.size() > 0) {
                                player.play(data.f1, data.f2);
                            } else {
                                AnvtLog.e(TAG, "Playlist to be played is empty.");
                            }

                        } else if(request.type == RequestType.PLAY_URL) {
                            Duple<ArrayList<Playable>, Playable> data = VideoLoader.loadUrl(requestExtras.getString("mcpId"), (JalvilixPlaybackOptions)request.payload);
                            if (data != null && data.f1.size() > 0) {
                                player.play(data.f1, data.f2);
                            } else {
                                AnvtLog.e(TAG, "Playlist to be played is empty.");
                            }

                        } else if(request.type == RequestType.HANDLE_NEW_EVENT) {
                            // If the type is missing, it defaults to "mcpid". Any other value
                            // makes the id be treated as something other than an MCP id.
                            String idType = requestExtras.getString("type", "mcpid");
                            boolean isMcpId = idType.equalsIgnoreCase("mcpid");
                            VideoLoader.handleNewEvent(requestExtras.getString("id"), requestExtras.getString("channelId"), isMcpId);

                        } else if(request.type == RequestType.STOP) {
                            player.stopVideo(true);

                        } else if(request.type == RequestType.ADOBE_CHECK_AUTHN) {
                            sendAdobeCommand("checkAuthN", null);

                        } else if(request.type == RequestType.ADOBE_LOGIN) {
                            sendAdobeCommand("login", null);

                        } else if(request.type == RequestType.ADOBE_LOGIN_TEMPPASS) {
                            sendAdobeCommand("loginTempPass", requestExtras);

                        } else if(request.type == RequestType.ADOBE_LOGOUT) {
                            // Playback is stopped before the logout command is sent. video.stop
                            // only queues a STOP request, and that request runs in a later pass of
                            // this loop.
                            video.stop();
                            sendAdobeCommand("logout", null);

                        } else if(request.type == RequestType.ADOBE_SET_SELECTED_MVPD) {
                            sendAdobeCommand("setSelectedMVPD", requestExtras);

                        } else if(request.type == RequestType.JALVILIX_GET_MCP_FEED) {
                            fetchMcpFeeds(requestExtras);
                        }
                }
            }
        }
    }

    /**
     * Class to handle generic SDK requests
     */
    public class JalvilixApi extends JalvilixSDK.JalvilixAPI {

        @Override
        public boolean close() {
            return JalvilixSdkImpl.this.close();
        }

        /**
         * Load the given mcp feeds
         *
         * @param urls The list of urls.
         * @return A boolean value indicating whether request enqueued.
         */
        @Override
        public boolean getMCPFeed(ArrayList<String> urls) {
            AnvtLog.d(TAG, "JalvilixSDK::getMCPFeed() " + urls);

            // Optimally, this function should always have urls
            if (urls == null) {
                AnvtLog.e(TAG, "JalvilixSDK::getMCPFeed: Please don't set urls to null.");
                return false;
            }

            // Validate the list of urls
            for (String url : urls) {
                try {
                    new URL(url);
                } catch (MalformedURLException e) {
                    AnvtLog.e(TAG, "JalvilixSDK::getMCPFeed: Bad url for mcp feed: " + url);
                    return false;
                }
            }

            // Add the request to the queue
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("urls", urls);
            return enqueue(RequestType.JALVILIX_GET_MCP_FEED, bundle, null);
        }
    }

    /**
     * Class to provide access to various SDK functions
     */
    public class VideoApi extends JalvilixSDK.VideoAPI {
        /**
         * Loads the video asset associated with the given ID
         *
         * @param videoSystemId The {@link String} of the id of the Jalvilix video asset.
         * @param videoType The {@link VideoType} of various types of video feeds.
         * @param options The {@link JalvilixPlaybackOptions} of playback configs for the video.
         * @param isFailover A boolean value is setting failover or not
         * @param videoToken The {@link String} of videoToken for premium include. If it's not premium include content, just pass null.
         * @return A boolean value whether or not video is loaded.
         */
        @Override
        protected boolean loadVideoInternal (String videoSystemId, VideoType videoType, JalvilixPlaybackOptions options, boolean isFailover, String videoToken) {
            AnvtLog.d(TAG, "JalvilixSDK::load() " + videoSystemId + " | " + videoType + " | failover:" + isFailover + " | token:" + (videoToken == null ? "null" : "***"));

            // Check id
            lastLoadTime = System.currentTimeMillis();
            if (videoSystemId == null || videoSystemId.isEmpty()) {
                AnvtLog.e(TAG, "Please don't set video to null.");
                return false;
            }

            // Check player
            if (player == null) {
                AnvtLog.e(TAG, "Player is not initialized");
                return false;
            }

            // Notify data event listeners
            dispatchDataEvent(DataEvent.VIDEO_LOAD_STARTED, "Video load has started.", null);

            // Update the playback options
            updatePlaybackOptions(options);

            // Stop the current playback before loading
            enqueue(RequestType.STOP, null, null);

            // Display configurations as JSON
            try {
                AnvtLog.d(TAG, "JalvilixSDK::load() JalvilixConfig: " + JalvilixConfig.toJSON().toString(1));
                AnvtLog.d(TAG, "JalvilixSDK::load() JalvilixPlaybackOptions: " + options);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Place bundle into request queue for background processing
            Bundle bundle = new Bundle();
            bundle.putString("mcpId", videoSystemId);

            // Check premium include token
            if(null != videoToken && videoToken.length() > 0) {
                bundle.putString("videoToken", videoToken);
            }

            // Put failover information
            bundle.putBoolean("isFailover", isFailover);

            // Any other video type queues only STOP, yet the method still reports true and
            // publishes LOAD_REQUESTED.
            if (videoType == VideoType.VIDEO_TYPE_MCP) {
                enqueue(RequestType.PLAY_MCP, bundle, options);

            } else if (videoType == VideoType.VIDEO_TYPE_MCP_DIRECT) {
                enqueue(RequestType.PLAY_MCP_DIRECT, bundle, options);

            } else if (videoType == JalvilixGlobals.VideoType.VIDEO_TYPE_URL) {
                enqueue(RequestType.PLAY_URL, bundle, options);

            }

            // Notify SDK Internal event listeners
            publishInternalEvent(InternalEvent.LOAD_REQUESTED, bundle);

            return true;
        }

        @Override
        public String[] getCaptionsLanguageList() {
            AnvtLog.d(TAG, "JalvilixSDK::getCaptionsLanguageList:");

            if (player == null) {
                AnvtLog.e(TAG, "Player is not initialized");
                return null;
            }
            return player.getClosedCaptionLanguages();
        }

        @Override
        public JSONObject getStatus() {
            AnvtLog.d(TAG, "JalvilixSDK::getStatus:");

            if (player == null) {
                AnvtLog.e(TAG, "Player is not initialized");
                return null;
            }

            return player.getVideoStatus2();
        }

        @Override
        public double getStreamTimeFromContentTime(double contentTimeSeconds) {
            AnvtLog.d(TAG, "JalvilixSDK::getStreamTimeFromContentTime:" + contentTimeSeconds);

            if (player == null) {
                AnvtLog.e(TAG, "Player is not initialized");
                return -1L;
            }

            return player.getStreamTimeFromContentTime(contentTimeSeconds);
        }

        @Override
        public float getVolume() {
            AnvtLog.d(TAG, "JalvilixSDK::getVolume:");

            if (player == null) {
                AnvtLog.e(TAG, "Player is not initialized");
                return -1f;
            }

            return player.getVolume();
        }

        @Override
        public boolean goLive() {
            AnvtLog.d(TAG, "JalvilixSDK::goLive:");

            if (player == null) {
                AnvtLog.e(TAG, "Player is not initialized");
                return false;
            }

            return player.goLive();
        }

        /**
         * Initialize the core video player
         *
         * @param applicationContext The {@link Context} of the application.
         * @param playerUi The {@link JalvilixPlayerUI} of a new instance for the player.
         * @return A boolean value to describing the success of the player creation.
         */
        @Override
        public boolean initPlayer(Context applicationContext, JalvilixPlayerUI playerUi) {
            AnvtLog.d(TAG, "JalvilixSDK::initPlayer:");

            // Basic checks
            if (applicationContext == null || playerUi == null) {
                AnvtLog.e(TAG, "Player initialization failed. Do not pass null parameters");
                return false;
            }
            // Only one player is allowed per SDK instance. close() sets it back to null.
            if (player != null) {
                AnvtLog.e(TAG, "Player initialization failed. Player was already initialized");
                return false;
            }

            // Create a new core player and add it to listener lists
            player = new JalvilixVideoSession(applicationContext, playerUi);
            AnvtLog.setPlayer(player);
            // Index 0 makes the session the first listener for video and internal events, ahead of
            // the app's listener.
            videoListeners.add(0, player);
            internalListeners.add(0, player);

            // Set the UI and assign it some settings
            ui = playerUi;
            ui.player.setAdFullScreenButtonVisibility(View.GONE);
            ui.player.setAdFullScreenButtonEnabled(false);
            ui.player.setOverlayButtonIcon(JalvilixPlayerUI.OverlayButtonTypes.PLAY, null);
            ui.player.setOverlayButtonIcon(JalvilixPlayerUI.OverlayButtonTypes.PAUSE, null);
            ui.controlBar.setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.FULLSCREEN, View.VISIBLE);
            // This assumes the constructor created dataManager. After close() it is null and this
            // line throws.
            dataManager.attachPlayerUi(playerUi);

            // Now, start if everything is ready
            startIfReady();

            return true;
        }

        @Override
        public boolean load(String jalvilixVideoId, VideoType videoType) {
            AnvtLog.d(TAG, "JalvilixSDK::load() " + jalvilixVideoId + " | " + videoType);

            return loadVideoInternal(jalvilixVideoId, videoType, JalvilixPlaybackOptions.getInstance(), false, null);
        }

        @Override
        public boolean load(String jalvilixVideoId, VideoType videoType, String videoToken) {
            AnvtLog.d(TAG, "JalvilixSDK::load() " + jalvilixVideoId + " | " + videoType + " | " + (videoToken == null ? "null" : "***"));

            return loadVideoInternal(jalvilixVideoId, videoType, JalvilixPlaybackOptions.getInstance(), false, videoToken);
        }

        @Override
        public boolean load(String jalvilixVideoId, VideoType videoType, JalvilixPlaybackOptions playbackOptions) {
            AnvtLog.d(TAG, "JalvilixSDK::load() " + jalvilixVideoId + " | " + videoType);

            // Only the overloads that take options reset the failover toggle. The overloads
            // without options keep its current state.
            failoverPending = false;
            return loadVideoInternal(jalvilixVideoId, videoType, playbackOptions, false, null);

        }

        @Override
        public boolean load(String jalvilixVideoId, VideoType videoType, JalvilixPlaybackOptions playbackOptions, String videoToken) {
            AnvtLog.d(TAG, "JalvilixSDK::load() " + jalvilixVideoId + " | " + videoType);

            failoverPending = false;
            return loadVideoInternal(jalvilixVideoId, videoType, playbackOptions, false, videoToken);

        }

        @Override
        public boolean mute() {
            AnvtLog.d(TAG, "JalvilixSDK::mute:");

            if (player == null) {
                AnvtLog.e(TAG, "Player is not initialized");
                return false;
            }

            return player.mute();
        }

        @Override
        public boolean pause() {
            AnvtLog.d(TAG, "JalvilixSDK::pause:");

            if (player == null) {
                AnvtLog.e(TAG, "Player is not initialized");
                return false;
            }
            return player.pause();
        }

        @Override
        public boolean resume() {
            AnvtLog.d(TAG, "JalvilixSDK::resume:");

            if (player == null) {
                AnvtLog.e(TAG, "Player is not initialized");
                return false;
            }
            return player.resume();
        }

        /**
         * Seeks to given time (in seconds)
         *
         * @param time The position in seconds to seek to.
         */
        @Override
        public boolean seek(float time) {
            AnvtLog.d(TAG, "JalvilixSDK::seekVideo: " + time);

            if (player == null) {
                AnvtLog.e(TAG, "Player is not initialized");
                return false;
            }
            // The time is converted from seconds to milliseconds and truncated, e.g. 1.5 s becomes
            // 1500.
            return player.seekTo((long) (time * 1000.0f));
        }

        @Override
        public boolean seek(int countBackInSeconds) {
            AnvtLog.d(TAG, "JalvilixSDK::seek: " + countBackInSeconds);

            if (player == null) {
                AnvtLog.e(TAG, "Player is not initialized");
                return false;
            }

            // Values above 100 are clamped to 98
            if (countBackInSeconds > 100) countBackInSeconds = 98;

            return player.seekVideoPercent(countBackInSeconds);
        }

        @Override
        public boolean setVolume(float volume) {
            AnvtLog.d(TAG, "JalvilixSDK::setVolume: " + volume);

            if (player == null) {
                AnvtLog.e(TAG, "Player is not initialized");
                return false;
            }

            return player.setVolume(volume);
        }

        @Override
        public boolean stop() {
            AnvtLog.d(TAG, "JalvilixSDK::stop: ");

            if (player == null) {
                AnvtLog.e(TAG, "Player is not initialized");
                return false;
            }

            enqueue(RequestType.STOP, null, null);

            return true;
        }

        @Override
        public boolean unmute() {
            AnvtLog.d(TAG, "JalvilixSDK::unmute: ");

            if (player == null) {
                AnvtLog.e(TAG, "Player is not initialized");
                return false;
            }

            return player.unmute();
        }

        @Override
        public boolean updatePlaybackOptions(JalvilixPlaybackOptions playbackOptions) {
            AnvtLog.d(TAG, "JalvilixSDK::updatePlaybackOptions: " + playbackOptions);

            if (playbackOptions == null) {
                AnvtLog.e(TAG, "Please don't set JalvilixPlaybackOptions to null.");
                return false;
            }

            if (player == null) {
                AnvtLog.e(TAG, "Player is not initialized");
                return false;
            }

            // Send custom user data to the internal listeners.
            if (playbackOptions.customData != null) {
                Bundle extras = new Bundle();
                extras.putString("userData", playbackOptions.customData.toString());
                dispatchInternalEvent(InternalEvent.EVENT_USER_DATA, extras);
            }

            if (playbackOptions.chromecastUserData != null) {
                Bundle extras = new Bundle();
                extras.putString("chromecastUserData", playbackOptions.chromecastUserData.toString());
                dispatchInternalEvent(InternalEvent.EVENT_CHROMECAST_USER_DATA, extras);
            }

            return true;
        }
    }

    /**
     * Class to provide access to the analytics SDK functions
     */
    public class AnalyticsApi extends JalvilixSDK.AnalyticsAPI {

        @Override
        public String getNielsenUserOptOutUrl() {
            AnvtLog.d(TAG, "JalvilixSDK::getNielsenUserOptOutUrl()");
            // Get the opt-out url in the analytics module
            JSONObject json = dataManager.handleCommand(NielsenCommand.NIELSEN_GET_OPT_OUT_URL, null);
            // If the analytics command returns nothing, or no opt-out key, this returns null.
            if (json == null || !json.has("optOutUrl")) {
                return null;
            }

            // Return the opt-out URL
            return json.optString("optOutUrl", null);
        }

        @Override
        public boolean setNielsenUserOptOutUrl(String optOutUrl) {
            AnvtLog.d(TAG, "JalvilixSDK::setNielsenUserOptOutUrl() " + optOutUrl);
            JSONObject json = new JSONObject();
            try {
                json.put("optOutUrl", optOutUrl);
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }

            // Set the user's Nielsen Opt Out URL
            dataManager.handleCommand(NielsenCommand.NIELSEN_SET_OPT_OUT_URL, json);

            return true;
        }
    }

    /**
     * Class to provide access to the Adobe Pass SDK functions
     */
    public class AdobePassApi extends JalvilixSDK.AdobePassAPI {

        @Override
        public boolean checkAuthN() {
            AnvtLog.d(TAG, "JalvilixSDK::checkAuthN:");

            if (!JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.adobepass) || AdobePassManager.getInstance() == null) {
                AnvtLog.e(TAG, "AdobePass manager is not initialized for this user.");
                return false;
            }
            return enqueue(RequestType.ADOBE_CHECK_AUTHN, null, null);
        }

        @Override
        public boolean login() {
            AnvtLog.d(TAG, "JalvilixSDK::login:");

            if (!JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.adobepass) || AdobePassManager.getInstance() == null) {
                AnvtLog.e(TAG, "AdobePass manager is not initialized for this user.");
                return false;
            }

            return enqueue(RequestType.ADOBE_LOGIN, null, null);
        }

        @Override
        public boolean loginTempPass(String mvpdId) {
            AnvtLog.d(TAG, "JalvilixSDK::loginTempPass:" + mvpdId);

            if (!JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.adobepass) || AdobePassManager.getInstance() == null) {
                AnvtLog.e(TAG, "AdobePass manager is not initialized for this user.");
                return false;
            }

            Bundle bundle = new Bundle();
            bundle.putString("mvpdId", mvpdId);
            return enqueue(RequestType.ADOBE_LOGIN_TEMPPASS, bundle, null);
        }

        @Override
        public boolean logout() {
            AnvtLog.d(TAG, "JalvilixSDK::logout:");

            if (!JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.adobepass) || AdobePassManager.getInstance() == null) {
                AnvtLog.e(TAG, "AdobePass manager is not initialized for this user.");
                return false;
            }
            return enqueue(RequestType.ADOBE_LOGOUT, null, null);
        }

        @Override
        public boolean setSelectedMVPD(String mvpd) {
            AnvtLog.d(TAG, "JalvilixSDK::setSelectedMVPD:" + mvpd);

            if (!JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.adobepass) || AdobePassManager.getInstance() == null) {
                AnvtLog.e(TAG, "AdobePass manager is not initialized for this user.");
                return false;
            }
            // The literal text "null" is rejected just like a real null.
            if (mvpd == null || mvpd.equalsIgnoreCase("null")) {
                AnvtLog.e(TAG, "Please don't set mvpd to null.");
                return false;
            }

            Bundle bundle = new Bundle();
            bundle.putString("mvpdId", mvpd);

            return enqueue(RequestType.ADOBE_SET_SELECTED_MVPD, bundle, null);
        }
    }

    /**
     * Class to provide access to the network API
     */
    public class NetworkApi extends JalvilixSDK.NetworkAPI {

        @Override
        public void setUserAgent(String userAgent) {
            AnvtLog.d(TAG, "JalvilixSDK::setUserAgent: " + userAgent);
            JalvilixNetwork.userAgent = userAgent;
        }
    }

    /**
     * Class to provide access to the Chromecast API
     */
    public class CCastApi extends JalvilixSDK.CCastAPI {

        @Override
        public boolean sendCustomMessage(String message) {
            AnvtLog.d(TAG, "JalvilixSDK::sendCustomMessage: " + message);

            if (player == null) {
                AnvtLog.e(TAG, "Player is not initialized");
                return false;
            }
            return player.sendCustomMessage(message);
        }
    }

    /**
     * This is an immutable record handed from the API threads to the request worker. extras may be
     * null for STOP and the Adobe commands that carry no data.
     */
    private class QueuedRequest {
        protected final RequestType type;
        protected final Bundle extras;
        protected final Object payload;

        /**
         * Creates a new queued request item
         *
         * @param type     The {@link RequestType} of the type
         * @param extras   The {@link Bundle} extras to the item
         * @param payload  The {@link Object} heavy payload of the item
         */
        public QueuedRequest(RequestType type, Bundle extras, Object payload) {
            this.type = type;
            this.extras = extras;
            this.payload = payload;
        }
    }

    /**
     * A {@link AdobePassListener} reacts to Adobe Pass events and forwards them to the data event listeners
     */
    private class AdobePassListener implements AuthEventListener {

        /**
         * Translates the reported Adobe Pass event into a data event.
         *
         * @param eventType The {@link AuthEvent} of the type
         * @param extra   The {@link Bundle} extras to the event
         */
        @Override
        public boolean onAuthEvent(AuthEvent eventType, Bundle extra) {
            if (eventType == AuthEvent.EVENT_INIT_SUCCESS) {
                dispatchDataEvent(DataEvent.ADOBEPASS_INIT_SUCCESS, "AdobePass has been initialized.", new Bundle());
                // Adobe Pass initializes asynchronously. This is the second chance to start the
                // SDK once a player exists.
                startIfReady();

            } else if (eventType == AuthEvent.EVENT_INIT_FAILED) {
                dispatchDataEvent(DataEvent.ADOBEPASS_INIT_FAILED, "AdobePass could not been initialized.", new Bundle());

            } else if (eventType == AuthEvent.EVENT_MVPD_ID) {
                // Save authenticated mvpd_id
                String mvpdId = extra.getString("mvpd_id");
                JalvilixConfig.getInstance().userInfo.setUserInfo(UserInfo.mvpdId, mvpdId);

                Bundle bundle = new Bundle();
                bundle.putString("mvpdId", mvpdId);

                dispatchDataEvent(DataEvent.ADOBEPASS_AUTHN_MVPDID, "MVPD ID", bundle);

            } else if (eventType == AuthEvent.EVENT_AUTHENTICATED) {
                dispatchDataEvent(DataEvent.ADOBEPASS_USER_AUTHENTICATED, "User is authenticated.", new Bundle());

            } else if (eventType == AuthEvent.EVENT_NOT_AUTHENTICATED) {
                // Clear the selected mvpd
                JalvilixConfig.getInstance().userInfo.setUserInfo(UserInfo.mvpdId, "");

                Bundle bundle = new Bundle();
                bundle.putBoolean("authenticated", false);
                bundle.putString("mvpdId", "");

                dispatchDataEvent(DataEvent.ADOBEPASS_USER_NOT_AUTHENTICATED, "User is not authenticated.", bundle);

            } else if (eventType == AuthEvent.EVENT_NEED_MVPD_PICKER) {
                // Only the picker and login-view events report whether a data listener handled
                // them. Every other auth event returns false.
                return dispatchDataEvent(DataEvent.ADOBEPASS_MVPD_PICKER_NEEDED, "Adobe needs picker activity.", extra);

            } else if (eventType == AuthEvent.EVENT_NEED_LOGIN_ACTIVITY) {
                return dispatchDataEvent(DataEvent.ADOBEPASS_LOGIN_VIEW_NEEDED, "Adobe needs login activity.", extra);

            } else if (eventType == AuthEvent.EVENT_LOGIN_CANCELLED) {
                dispatchDataEvent(DataEvent.ADOBEPASS_LOGIN_CANCELLED, "Adobe login process has been cancelled by user.", extra);

            } else if (eventType == AuthEvent.EVENT_LOGGED_OUT) {
                dispatchDataEvent(DataEvent.ADOBEPASS_USER_LOGGED_OUT, "User is logged out.", new Bundle());

            } else if (eventType == AuthEvent.EVENT_ERROR) {
                dispatchDataEvent(DataEvent.ADOBEPASS_ERROR, "AdobePass has encountered an error.", extra);
            }
            return false;
        }
    }

}
