/*
 * Groups the internal event names and the listener type that the SDK's parts use to pass those
 * events to each other; it holds no state.
 */
package com.jalvilix.androidsdk.data;

import android.os.Bundle;

/**
 * Events passed between the SDK's own parts (player, metadata, analytics, sign-in).
 */
public final class DataEvents {

    /**
     * Private so the holder is never instantiated.
     */
    private DataEvents() {
    }

    /**
     * Only the names are defined here; what each event carries in its Bundle is set by the code
     * that sends and handles it.
     */
    public enum InternalEvent {
        LOAD_REQUESTED,
        HANDLE_CONFIG_COMMAND,
        HANDLE_ADOBE_COMMAND,
        EVENT_NEW_EVENT,
        EVENT_NEW_METADATA,
        EVENT_NEW_METADATA_608,
        EVENT_NEW_METADATA_TTML,
        EVENT_NEW_TIMED_METADATA,
        EVENT_INCOMING_CC_TEXT,
        EVENT_INCOMING_VAST_AD,
        EVENT_NEW_BROADCAST_AD,
        EVENT_AD_FREE_POD,
        EVENT_AD_POD_END,
        EVENT_AD_25_PERCENT,
        EVENT_AD_50_PERCENT,
        EVENT_AD_75_PERCENT,
        EVENT_AD_COMPLETE,
        EVENT_VAST_CLICKED,
        EVENT_SMART_XML,
        EVENT_STREAM_BEACON,
        EVENT_STREAM_CHANGED,
        EVENT_SEEK_STARTED,
        EVENT_PING_REQUEST,
        EVENT_USER_DATA,
        EVENT_CHROMECAST_USER_DATA,
        EVENT_DIALOG_DISMISSED,
        REQUEST_CC_PRINT_TO_TEXTBOX,
        REQUEST_CC_CLEAR_FROM_TEXTBOX,
        REQUEST_GO_LIVE,
        REQUEST_SEEK,
        REQUEST_TOGGLE_PP,
        SET_BITRATE,
        SHOW_BLACK_SCREEN,
        SHOW_CLICKTHROUGH_DIALOG,
        UPDATE_PLAY_PAUSE_ICON
    }

    /** Receives internal events; returning true stops their dispatch to later listeners. */
    public interface InternalEventListener {
        /**
         * The analytics manager always returns false here, while the provider sign-in manager
         * returns true only for the commands it runs.
         */
        boolean onInternalEvent(InternalEvent event, Bundle data);
    }
}
