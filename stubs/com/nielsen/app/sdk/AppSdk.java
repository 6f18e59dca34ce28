// Stand-in for the Nielsen App SDK (com.nielsen.app.sdk.AppSdk), which no registry serves. It keeps
// the session state (playing channel, metadata, playhead, opt-out answer) in memory; nothing is
// measured or sent, and no opt-out page exists.
package com.nielsen.app.sdk;

import android.content.Context;

import org.json.JSONObject;

public class AppSdk {

    private final IAppNotifier notifier;
    private final boolean valid;
    private String channel;
    private String metadata;
    private long playhead;
    private String optOutResponse;
    private boolean closed;

    public AppSdk(Context context, JSONObject config, IAppNotifier notifier) {
        this(context, config != null ? config.toString() : null, notifier);
    }

    /** Valid when the configuration names an app id. */
    public AppSdk(Context context, String config, IAppNotifier notifier) {
        this.notifier = notifier;
        boolean ok;
        try {
            ok = config != null && new JSONObject(config).optString("appid", new JSONObject(config).optString("appId", "")).length() > 0;
        } catch (Exception e) {
            ok = false;
        }
        this.valid = ok;
    }

    public boolean isValid() {
        return valid && !closed;
    }

    public void play(String channelInfo) {
        channel = channelInfo;
    }

    public void play(JSONObject channelInfo) {
        play(channelInfo != null ? channelInfo.toString() : null);
    }

    public void loadMetadata(String metadata) {
        this.metadata = metadata;
    }

    public void loadMetadata(JSONObject metadata) {
        loadMetadata(metadata != null ? metadata.toString() : null);
    }

    /**
     * The payload is dropped in this stub, while the Nielsen SDK reads ID3 tags for measurement.
     */
    public void sendID3(String payload) {
    }

    public void setPlayheadPosition(long position) {
        playhead = position;
    }

    public void stop() {
        channel = null;
    }

    public void close() {
        closed = true;
        channel = null;
    }

    /** The opt-out page address; empty, as no Nielsen service stands behind this stand-in. */
    public String userOptOutURLString() {
        return "";
    }

    public boolean userOptOut(String response) {
        optOutResponse = response;
        return true;
    }
}
