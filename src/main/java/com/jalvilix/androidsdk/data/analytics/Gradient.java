package com.jalvilix.androidsdk.data.analytics;

import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI;

import org.json.JSONObject;

/**
 * An analytics tracker of the SDK: it gets every video, data and internal event, the player UI,
 * the app's foreground changes and Nielsen opt-out commands.
 */
public interface Gradient extends DataEvents.InternalEventListener, JalvilixGlobals.JalvilixVideoEventListener,
        JalvilixGlobals.JalvilixDataEventListener {

    /**
     * The Nielsen opt-out commands that onNielsenCommand and the two default handlers below
     * receive.
     */
    enum NielsenCommand {
        NIELSEN_GET_OPT_OUT_URL,
        NIELSEN_SET_OPT_OUT_URL
    }

    void start();

    void setPlayerUI(JalvilixPlayerUI playerUI);

    /**
     * Redeclared from the listener interfaces. Returning true stops the event from reaching later
     * listeners, so a tracker that only observes should return false.
     */
    boolean onDataEvent(JalvilixGlobals.DataEvent event, String message, Bundle data);

    boolean onInternalEvent(DataEvents.InternalEvent event, Bundle data);

    boolean onVideoEvent(JalvilixGlobals.VideoEvent event, Bundle data);

    /**
     * Unlike handleCommand and handleOptOutRequest, this has no default, so every tracker must
     * implement it.
     */
    JSONObject onNielsenCommand(NielsenCommand command, JSONObject data);

    /**
     * Abstract, unlike pause() and resume(), so every tracker must handle foreground changes.
     */
    void onExitForeground();

    void onEnterForeground();

    /** Frees what the tracker holds; nothing by default. */
    default void release() {
    }

    /** Stops the tracker's own work (threads, timers); nothing by default. */
    default void stop() {
    }

    /** Ends the tracker's session; nothing by default. */
    default void close() {
    }

    /** The app went to the background; nothing by default. */
    default void pause() {
    }

    /** The app came back to the foreground; nothing by default. */
    default void resume() {
    }

    /** A Nielsen opt-out command; trackers without Nielsen answer null. */
    default JSONObject handleCommand(NielsenCommand command, JSONObject data) {
        return null;
    }

    /** A Nielsen opt-out request; trackers without Nielsen answer null. */
    default JSONObject handleOptOutRequest(NielsenCommand command, JSONObject data) {
        return null;
    }
}
