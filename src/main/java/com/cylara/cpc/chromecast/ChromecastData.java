package com.cylara.cpc.chromecast;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

/**
 * Process-wide cast state: the receiver application id, the current cast session and whether a
 * cast device was connected before.
 */
public class ChromecastData {

    private static final String TAG = "ChromecastData";
    private static final String NAMESPACE_OTT = "urn:x-cast:com.cylara.cpc.ott";
    private static ChromecastData instance;

    private CastSession castSession;
    private String applicationReceiverId;
    private boolean wasChromecastConnected;

    /**
     * Only the creation is synchronized; the fields are read and written without a lock.
     */
    public static synchronized ChromecastData getInstance() {
        if (instance == null) {
            instance = new ChromecastData();
        }
        return instance;
    }

    /** Custom-message namespace shared with the receiver application. */
    public static String getNamespaceOTT() {
        return NAMESPACE_OTT;
    }

    /** The shared CastContext, or null where cast is unavailable on this device. */
    public CastContext castContext(Context context) {
        // A null context gives null, the same as when cast is unavailable.
        if (context == null) {
            return null;
        }
        try {
            // The application context keeps the shared instance from holding an activity.
            return CastContext.getSharedInstance(context.getApplicationContext());
        } catch (RuntimeException e) {
            // getSharedInstance throws where Play services or cast is unavailable; callers get
            // null instead.
            Log.w(TAG, "CastContext unavailable", e);
            return null;
        }
    }

    /** Takes the current session from the session manager. */
    public void updateCastSession(Context context) {
        CastContext castContext = castContext(context);
        // The session becomes null when cast is unavailable.
        castSession = castContext != null ? castContext.getSessionManager().getCurrentCastSession() : null;
    }

    public CastSession getCastSession() {
        return castSession;
    }

    public void setCastSession(CastSession castSession) {
        this.castSession = castSession;
    }

    public boolean isChromecastConnected() {
        // A stored session counts only while it is connected.
        return castSession != null && castSession.isConnected();
    }

    public boolean wasChromecastConnected() {
        return wasChromecastConnected;
    }

    public void setWasChromecastConnected(boolean wasChromecastConnected) {
        this.wasChromecastConnected = wasChromecastConnected;
    }

    /**
     * Opens the OTT namespace on the session, so receiver messages are taken until a cast player
     * puts its own callbacks on the namespace.
     */
    public void sendNameSpace(CastSession session) {
        if (session == null) {
            return;
        }
        try {
            // These callbacks only log. A player that sets its own callbacks on the same namespace
            // replaces them.
            session.setMessageReceivedCallbacks(NAMESPACE_OTT, (castDevice, namespace, message) -> Log.d(TAG, "message on " + namespace + ": " + message));
        } catch (java.io.IOException | IllegalStateException e) {
            Log.w(TAG, "could not open namespace " + NAMESPACE_OTT, e);
        }
    }

    public String getApplicationRecieverId() {
        return applicationReceiverId;
    }

    public void setApplicationReceiverId(String applicationReceiverId) {
        this.applicationReceiverId = applicationReceiverId;
    }
}
