/*
 * Defines the SDK's public surface as an abstract class: nested abstract API groups held in public
 * fields, lifecycle hooks, and three static publish methods that form the event bus. Each publish
 * call reads the static instance once and passes the event to that object's matching dispatch
 * method; with no instance it returns false. The constructor sets the instance, so the most
 * recently constructed subclass object receives all events. The version constants back the static
 * getters.
 */
package com.jalvilix.androidsdk.integration;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents.InternalEvent;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.DataEvent;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.VideoEvent;
import com.jalvilix.androidsdk.integration.JalvilixGlobals.VideoType;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * The video SDK: its API groups (SDK, video, analytics, provider sign-in, network, cast) and
 * the event bus through which its parts publish events. The last instance created receives every
 * published event; before one exists an event is dropped.
 */
public abstract class JalvilixSDK {

    /**
     * Returned by getSDKVersion and joined with PLAYER_NAME by getSDKVersionLong, giving
     * "jalvilix-android-5.0.39".
     */
    static final String SDK_VERSION = "5.0.39";
    static final String PLAYER_NAME = "jalvilix-android";

    /**
     * Set by each constructor call; the publish methods copy it into a local so that one event is
     * checked and dispatched against the same object.
     */
    private static JalvilixSDK instance;

    public JalvilixAPI jalvilix;
    public VideoAPI video;
    public AnalyticsAPI analytics;
    public AdobePassAPI adobepass;
    public NetworkAPI network;
    public CCastAPI ccast;
    protected ExecutorService executor;

    /**
     * Registers this object as the event target, so creating a second SDK object sends all later
     * events to the new one.
     */
    protected JalvilixSDK() {
        instance = this;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public static String getSDKVersionLong() {
        return PLAYER_NAME + "-" + SDK_VERSION;
    }

    public static String getPlayerName() {
        return PLAYER_NAME;
    }

    /**
     * Same as the two-argument form with a null extra bundle.
     */
    public static boolean publishVideoEvent(VideoEvent event) {
        return publishVideoEvent(event, null);
    }

    /**
     * Returns false when no SDK object exists yet; otherwise returns whatever the subclass's
     * dispatchVideoEvent returns.
     */
    public static boolean publishVideoEvent(VideoEvent event, Bundle extra) {
        JalvilixSDK sdk = instance;
        return sdk != null && sdk.dispatchVideoEvent(event, extra);
    }

    /**
     * Works like publishVideoEvent: false without an instance, otherwise the dispatch result.
     */
    public static boolean publishInternalEvent(InternalEvent event, Bundle extra) {
        JalvilixSDK sdk = instance;
        return sdk != null && sdk.dispatchInternalEvent(event, extra);
    }

    public static boolean publishDataEvent(DataEvent event, String message, Bundle extra) {
        JalvilixSDK sdk = instance;
        return sdk != null && sdk.dispatchDataEvent(event, message, extra);
    }

    /**
     * Subclasses implement these three to route a published event; the boolean they return goes
     * back to the publisher unchanged.
     */
    public abstract boolean dispatchVideoEvent(VideoEvent videoEvent, Bundle extra);

    public abstract boolean dispatchInternalEvent(InternalEvent internalEvent, Bundle extra);

    public abstract boolean dispatchDataEvent(DataEvent dataEvent, String message, Bundle extra);

    /** Stops the SDK's work and lets go of its listeners. */
    public abstract boolean close();

    public abstract void onBackPressed();

    public abstract void onDestroy();

    public abstract void onPause();

    public abstract void onResume();

    public abstract static class JalvilixAPI {
        public abstract boolean close();

        public abstract boolean getMCPFeed(ArrayList<String> urls);
    }

    public abstract static class VideoAPI {
        /**
         * This is the one protected member of the group, so only subclasses and code in this
         * package call it, unlike the public load overloads.
         */
        protected abstract boolean loadVideoInternal(String videoSystemId, VideoType videoType, JalvilixPlaybackOptions options, boolean isFailover, String videoToken);

        public abstract String[] getCaptionsLanguageList();

        public abstract JSONObject getStatus();

        public abstract double getStreamTimeFromContentTime(double contentTimeSeconds);

        public abstract float getVolume();

        public abstract boolean goLive();

        public abstract boolean initPlayer(Context applicationContext, JalvilixPlayerUI playerUi);

        public abstract boolean load(String jalvilixVideoId, VideoType videoType);

        public abstract boolean load(String jalvilixVideoId, VideoType videoType, String videoToken);

        public abstract boolean load(String jalvilixVideoId, VideoType videoType, JalvilixPlaybackOptions playbackOptions);

        public abstract boolean load(String jalvilixVideoId, VideoType videoType, JalvilixPlaybackOptions playbackOptions, String videoToken);

        public abstract boolean mute();

        public abstract boolean pause();

        public abstract boolean resume();

        public abstract boolean seek(float time);

        /**
         * This overload is chosen by argument type: seek(5) calls this count-back form and
         * seek(5f) calls the float time form, so a caller must pick the literal type deliberately.
         */
        public abstract boolean seek(int countBackInSeconds);

        public abstract boolean setVolume(float volume);

        public abstract boolean stop();

        public abstract boolean unmute();

        public abstract boolean updatePlaybackOptions(JalvilixPlaybackOptions playbackOptions);
    }

    public abstract static class AnalyticsAPI {
        public abstract String getNielsenUserOptOutUrl();

        public abstract boolean setNielsenUserOptOutUrl(String optOutUrl);
    }

    public abstract static class AdobePassAPI {
        public abstract boolean checkAuthN();

        public abstract boolean login();

        public abstract boolean loginTempPass(String mvpdId);

        public abstract boolean logout();

        public abstract boolean setSelectedMVPD(String mvpd);
    }

    public abstract static class NetworkAPI {
        public abstract void setUserAgent(String userAgent);
    }

    public abstract static class CCastAPI {
        public abstract boolean sendCustomMessage(String message);
    }
}
