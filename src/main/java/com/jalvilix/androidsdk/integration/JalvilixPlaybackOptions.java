package com.jalvilix.androidsdk.integration;

import org.json.JSONObject;

/**
 * Options of one load request: where to start, and the data passed along to the ad and cast
 * receivers.
 */
public class JalvilixPlaybackOptions {

    /**
     * Always present, so callers set its fields directly; the reference itself cannot be replaced.
     */
    public final VideoInfo videoInfo = new VideoInfo();
    /**
     * Both stay null until the caller sets them.
     */
    public JSONObject customData;
    public JSONObject chromecastUserData;

    /** New options with every value at its default (start at the beginning, no extra data). */
    public static JalvilixPlaybackOptions getInstance() {
        return new JalvilixPlaybackOptions();
    }

    public static class VideoInfo {
        /** Position to start from, in seconds. */
        public long startFromInSec;
        /** Whether playback starts muted. */
        public boolean isMute;
        /** Whether playback starts as soon as the item is ready. */
        public boolean autoplay = true;
    }
}
