package com.jalvilix.androidsdk.integration;

import android.os.Bundle;

/**
 * Public event types of the video SDK and the listeners the host implements for them.
 */
public final class JalvilixGlobals {

    /**
     * Private, because this class only holds the SDK's event types and listener interfaces.
     */
    private JalvilixGlobals() {
    }

    /** Playback events of the video session. */
    public enum VideoEvent {
        VIDEO_PREPARED,
        VIDEO_STARTED,
        VIDEO_PAUSED,
        VIDEO_RESUMED,
        VIDEO_ENDED,
        VIDEO_PLAYHEAD,
        VIDEO_BUFFERING_STARTED,
        VIDEO_BUFFERING_COMPLETED,
        VIDEO_BITRATE_CHANGED,
        VIDEO_MUTED,
        VIDEO_UNMUTED,
        VIDEO_VOLUME_CHANGED,
        VIDEO_PLAYBACK_ERROR,
        VIDEO_PLAYLIST_COMPLETED,
        VIDEOVIEW_TABBED,
        VIDEOVIEW_SWIPED,
        VIDEOVIEW_SIZE_CHANGED,
        VIDEOVIEW_FULLSCREEN_ON_REQUESTED,
        VIDEOVIEW_FULLSCREEN_OFF_REQUESTED,
        STREAMINFO_CONTENT_STARTED,
        STREAMINFO_AD_STARTED,
        STREAMINFO_ADPOD_STARTED,
        STREAMINFO_ADPOD_LIST,
        STREAMINFO_SLATE_STARTED,
        CHROMECAST_CONNECTED,
        CHROMECAST_DISCONNECTED,
        CHROMECAST_DEVICE_SESSION_ESTABLISHED,
        CHROMECAST_CUSTOM_DATA_RECEIVED
    }

    /** Loading, sign-in and SDK state events. */
    public enum DataEvent {
        SDK_READY,
        MCP_FEED_READY,
        VIDEO_LOAD_STARTED,
        VIDEO_LOAD_SUCCESS,
        VIDEO_LOAD_FAILURE,
        VIDEO_FAILOVER_SUCCESS,
        VIDEO_FAILOVER_FAILURE,
        NEW_PROGRAM_WILL_START,
        NEW_PROGRAM_METADATA,
        AUTHZ_ERROR,
        ADOBEPASS_INIT_SUCCESS,
        ADOBEPASS_INIT_FAILED,
        ADOBEPASS_ERROR,
        ADOBEPASS_MVPD_PICKER_NEEDED,
        ADOBEPASS_LOGIN_VIEW_NEEDED,
        ADOBEPASS_LOGIN_CANCELLED,
        ADOBEPASS_USER_AUTHENTICATED,
        ADOBEPASS_USER_NOT_AUTHENTICATED,
        ADOBEPASS_USER_LOGGED_OUT,
        ADOBEPASS_AUTHN_MVPDID
    }

    /**
     * Why a video could not be loaded. Each type has an error code of its own, below the backend's
     * error numbers (which start at 300).
     */
    public enum VideoLoadFailureType {
        /**
         * Codes are 0 to 3 and 10 to 14 and must stay unique and below 300, so they are never
         * confused with backend error numbers.
         */
        GENERIC(0),
        DEVELOPER(1),
        NETWORK_FAILURE(2),
        BACKEND_ERROR(3),
        JALVILIX_CHANNEL_RESTRICTION(10),
        JALVILIX_DEVICE_RESTRICTION(11),
        JALVILIX_GEOZIP_RESTRICTION(12),
        JALVILIX_HOMEZIP_RESTRICTION(13),
        JALVILIX_MVPD_RESTRICTION(14);

        private final int value;

        VideoLoadFailureType(int value) {
            this.value = value;
        }

        /**
         * Hosts should compare this code rather than ordinal(), which changes if the types are
         * reordered.
         */
        public int getValue() {
            return value;
        }
    }

    /** Why playback was not authorized. */
    public enum AuthZError {
        AUTHZ_NETWORK,
        AUTHZ_BACKEND_FAILURE,
        AUTHZ_DEVICE_RESTRICTION,
        AUTHZ_TVE_GEO_ZIP,
        AUTHZ_TVE_HOME_ZIP,
        AUTHZ_ADOBE_AUTHN,
        AUTHZ_ADOBE_AUTHZ,
        ADB_AUTHN_ERROR,
        ADB_AUTHZ_ERROR,
        ADB_PARENT_ERROR
    }

    /** How the id given to load() is to be read. */
    public enum VideoType {
        VIDEO_TYPE_MCP,
        VIDEO_TYPE_MCP_DIRECT,
        VIDEO_TYPE_URL
    }

    /** Receives video events; returning true stops their dispatch to later listeners. */
    public interface JalvilixVideoEventListener {
        /**
         * Listeners that only observe, such as DimensionMapper, return false so that others still
         * get the event.
         */
        boolean onVideoEvent(VideoEvent event, Bundle data);
    }

    /** Receives data events; returning true stops their dispatch to later listeners. */
    public interface JalvilixDataEventListener {
        boolean onDataEvent(DataEvent event, String message, Bundle data);
    }
}
