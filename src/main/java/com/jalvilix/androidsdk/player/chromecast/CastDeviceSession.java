package com.jalvilix.androidsdk.player.chromecast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastSession;

/**
 * The cast player of a connected device: a ChromecastPlayer that carries the device's session
 * token as its extra payload and the user's video token, when there is one, as its content id.
 */
public class CastDeviceSession extends ChromecastPlayer {
    /**
     * Only kept for getCastSession; this class does not read it.
     */
    private CastSession castSession;

    public CastDeviceSession(Context context) {
        super(context);
    }

    public void setCastSession(CastSession castSession) {
        this.castSession = castSession;
    }

    public CastSession getCastSession() {
        return castSession;
    }

    /**
     * The session token travels as the extra payload of the cast player.
     */
    public void setToken(String token) {
        setExtraPayload(token);
    }

    /**
     * The video token is sent as the content id.
     */
    public void setVideoToken(String videoToken) {
        setContentId(videoToken);
    }
}
