/*
 * Sends text commands to the receiver on the OTT namespace of the current cast session, and
 * listens on that channel for the receiver's messages. onMessageReceived reads each message's name
 * and keeps adPlaying true from an ad start until an ad end, so isAdPlaying reflects the last such
 * message. The event id is only stored here for callers.
 */
package com.cylara.cpc.player.ottchromecast;

import android.content.Context;
import android.util.Log;

import com.cylara.cpc.chromecast.ChromecastData;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastSession;

import org.json.JSONObject;

/**
 * The custom channel to the receiver application: commands go out as JSON text
 * ({"name": ..., "args": [...]}), and the receiver's messages tell when an ad break starts and
 * ends on the TV.
 */
public class OTTCastCustomChannel implements Cast.MessageReceivedCallback {

    private static final String TAG = "OTTCastCustomChannel";

    private final Context context;
    private String eventId;
    private boolean adPlaying;

    public OTTCastCustomChannel(Context context) {
        this.context = context;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public boolean isAdPlaying() {
        return adPlaying;
    }

    public void sendMessage(CastSession session, String message) {
        // With no session, the message is dropped silently.
        if (session == null) {
            return;
        }
        try {
            session.sendMessage(ChromecastData.getNamespaceOTT(), message);
        } catch (RuntimeException e) {
            Log.e(TAG, "could not send message", e);
        }
    }

    @Override
    public void onMessageReceived(CastDevice castDevice, String namespace, String message) {
        try {
            String name = new JSONObject(message).optString("name");
            // Matching by prefix also covers longer names, e.g. "adBreakStarted"; other names
            // leave adPlaying unchanged.
            if (name.startsWith("adBreakStart") || name.startsWith("adStart")) {
                adPlaying = true;
            } else if (name.startsWith("adBreakEnd") || name.startsWith("adBreakComplete") || name.startsWith("adEnd")) {
                adPlaying = false;
            }
        } catch (Exception e) {
            // A message that is not JSON is logged and ignored, so adPlaying keeps its value.
            Log.d(TAG, "message not understood: " + message);
        }
    }
}
