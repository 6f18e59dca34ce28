/*
 * Tracks whether a Cast session is connected and publishes CHROMECAST_CONNECTED or
 * CHROMECAST_DISCONNECTED video events only when that state changes. onResume2 registers a session
 * listener and re-reads the current session; onPause2 unregisters it. In between, listener
 * callbacks attach or drop the session. On each switch to connected, a message callback is set on
 * the custom namespace. Incoming messages on it are turned into video events. Outgoing custom
 * messages are queued to a main-looper handler, which sends them on whatever session is current
 * when it runs. User data from an internal event is kept as JSON for callers.
 */
package com.jalvilix.androidsdk.player.chromecast;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.player.BasePlayer2;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manager class that handles Chromecast connectivity and custom messages exchanged with a Chromecast device.
 */
@SuppressWarnings("UnusedDeclaration")
public class ChromecastManager extends BasePlayer2 implements DataEvents.InternalEventListener {
    private static final String TAG = "JalvilixChromecastManager";
    /**
     * One namespace is used both to send in the handler and to register the receive callback, so
     * both directions share one channel.
     */
    private static final String CUSTOM_MESSAGE_NAMESPACE = "urn:x-cast:com.jalvilix.chromecast";

    /**
     * Bound to the main looper, so castSession.sendMessage always runs on the main thread,
     * whatever thread called sendCustomMessage.
     */
    private Handler messageHandler;

    private final SessionManager sessionManager;
    /**
     * Null until a session is found. It is replaced by setSession and by onResume2, but never
     * cleared when a session is lost.
     */
    private CastSession castSession;
    private final SessionManagerListener<CastSession> sessionListener;
    private JSONObject chromecastUserData;
    /**
     * The last state that was published. updateConnection compares against it, so repeated calls
     * with the same value publish nothing.
     */
    private boolean connected;

    /**
     * Creates a new Chromecast manager for the provided context
     * @param context The context used for accessing the shared Chromecast context.
     */
    public ChromecastManager(Context context) {
        // Created here but only registered in onResume2. Until then no session callbacks arrive.
        sessionListener = new SessionListener();
        connected = false;

        initHandler();
        sessionManager = CastContext.getSharedInstance(context).getSessionManager();
        // Null when no session exists yet. The first onResume2 re-checks.
        castSession = sessionManager.getCurrentCastSession();
    }

    private void initHandler() {
        final Looper looper = Looper.getMainLooper();
        messageHandler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                // what holds a CastMessage ordinal, and obj holds the Bundle built by
                // sendCustomMessage.
                int type = msg.what;
                Bundle extra = (msg.obj != null) ? (Bundle)msg.obj : null;
                if (CastMessage.SendCustomMessage.matches(type)) {
                    // Uses the castSession field as it is when the message is handled, not as it
                    // was when it was queued.
                    castSession.sendMessage(CUSTOM_MESSAGE_NAMESPACE, extra.getString("customMessage"));

                }
            }
        };
    }

    /*
    These are called when the device gets disconnected from Chromecast
     */
    private void onSessionLost() {
        updateConnection(false);
    }

    @Override
    protected void reset() {

    }

    @Override
    protected void onPause2() {
        super.onPause2();
        // While paused no session events are received. onResume2 makes up for this by reading the
        // current session again.
        sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
    }

    public JSONObject getChromecastUserData() {
        return this.chromecastUserData;
    }

    @Override
    protected void onResume2() {
        sessionManager.addSessionManagerListener(sessionListener, CastSession.class);

        // A null current session keeps the old reference, and its isConnected result then decides
        // the state.
        CastSession currentSession = sessionManager.getCurrentCastSession();
        if (currentSession != null) {
            castSession = currentSession;
        }

        // Example: connected, then paused, and the session ends meanwhile. On resume the current
        // session is null and the old one reports not connected, so updateConnection(false)
        // publishes a single DISCONNECTED.
        if (castSession != null && castSession.isConnected()) {
            updateConnection(true);
        }
        else {
            updateConnection(false);
        }

        super.onResume2();
    }

    @Override
    public boolean onInternalEvent(DataEvents.InternalEvent event, Bundle extras) {
        // Handles only the user-data event and returns false for every event.
        if (event == DataEvents.InternalEvent.EVENT_CHROMECAST_USER_DATA) {
            String userData = extras.getString("chromecastUserData");
            if (userData != null) {
                try {
                    // If the JSON is malformed, the exception is printed and the previous user
                    // data is kept.
                    this.chromecastUserData = new JSONObject(userData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    public boolean sendCustomMessage(String message) {
        if (isClosed()) {
            AnvtLog.e(TAG, ChromecastManager.class + " is called after being closed.");
            return false;
        }

        // Only null is checked, not whether the session is connected.
        if (castSession == null) {
            AnvtLog.e(TAG, "sendCustomMessage() has failed. CastSession is not available");
            return false;
        }

        Bundle extra = new Bundle();
        extra.putString("customMessage", message);
        // Returns true once the message is queued, not after it is delivered.
        messageHandler.obtainMessage(CastMessage.SendCustomMessage.ordinal(), extra).sendToTarget();

        return true;
    }

    public CastSession getCastSession() {
        return castSession;
    }

    private void setSession(CastSession session) {
        castSession = session;
        updateConnection(true);
    }

    private void updateConnection(boolean isConnected) {
        if (connected == isConnected) {
            // Chromecast connection state hasn't changed.
            return;
        }
        if (isConnected) {
            try {
                // The callback is attached to whichever session is current at the transition. If
                // registration throws, the error is printed and the connected event is still
                // published.
                castSession.setMessageReceivedCallbacks(CUSTOM_MESSAGE_NAMESPACE, new CastMessageCallback());
            } catch (IOException e) {
                e.printStackTrace();
            }
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.CHROMECAST_CONNECTED, null);
        }
        else {
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.CHROMECAST_DISCONNECTED, null);
        }
        // Updated after publishing, so the event listeners still see the old value in the field.
        connected = isConnected;
    }

    /**
     * Its ordinal is used as Message.what to tag handler messages.
     */
    private enum CastMessage {
        SendCustomMessage;

        public boolean matches(int type) {
            return ordinal() == type;
        }
    }

    /**
     * Maps session callbacks onto the manager. Started and resumed call setSession. Start failure,
     * end and resume failure call onSessionLost. Starting, ending, resuming and suspended do
     * nothing. The casts rely on the listener being registered for CastSession.class.
     */
    private class SessionListener implements SessionManagerListener {

        @Override
        public void onSessionStarting(Session session) {
            onStartingNoop((CastSession)session);
        }

        @Override
        public void onSessionStarted(Session session, String sessionId) {
            attachSession((CastSession)session, sessionId);
        }

        @Override
        public void onSessionStartFailed(Session session, int error) {
            detachOnStartFailure((CastSession)session, error);
        }

        @Override
        public void onSessionEnding(Session session) {
            onEndingNoop((CastSession)session);
        }

        @Override
        public void onSessionEnded(Session session, int error) {
            detachOnEnd((CastSession)session, error);
        }

        @Override
        public void onSessionResuming(Session session, String sessionId) {
            onResumingNoop((CastSession)session, sessionId);
        }

        @Override
        public void onSessionResumed(Session session, boolean wasSuspended) {
            attachOnResume((CastSession)session, wasSuspended);
        }

        @Override
        public void onSessionResumeFailed(Session session, int error) {
            detachOnResumeFailure((CastSession)session, error);
        }

        @Override
        public void onSessionSuspended(Session session, int reason) {
            onSuspendedNoop((CastSession)session, reason);
        }

        /**
         * setSession stores the new session. If already connected, the early return in
         * updateConnection means no event is published and no message callback is set on it.
         */
        public void attachSession(CastSession session, String sessionId) {
            setSession(session);
        }

        public void detachOnStartFailure(CastSession session, int error) {
            onSessionLost();
        }

        public void onEndingNoop(CastSession session) {

        }

        public void detachOnEnd(CastSession session, int error) {
            onSessionLost();
        }

        public void onResumingNoop(CastSession session, String sessionId) {

        }

        public void attachOnResume(CastSession session, boolean wasSuspended) {
            setSession(session);
        }

        public void detachOnResumeFailure(CastSession session, int error) {
            onSessionLost();
        }

        public void onSuspendedNoop(CastSession session, int reason) {

        }

        public void onStartingNoop(CastSession session) {

        }
    }

    private class CastMessageCallback implements Cast.MessageReceivedCallback {
        @Override
        public void onMessageReceived(CastDevice castDevice, String namespace, String message) {
            try {
                JSONObject castdata = new JSONObject(message);
                String key = castdata.optString("name");
                if (key != null) {
                    if (key.equalsIgnoreCase("VERIFICATION_STATUS")) {
                        // args holds a boolean status at index 0 and, on success, a token string
                        // at index 1.
                        JSONArray ja = castdata.getJSONArray("args");
                        boolean status = (Boolean) ja.get(0);
                        // if the Cast device was able to connect the session, then update the Chromecast state
                        if (status) {
                            String token = (String) ja.get(1);
                            Bundle extras = new Bundle();
                            extras.putString("token", token);
                            // Success publishes the token and returns early, so no custom-data
                            // event follows.
                            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.CHROMECAST_DEVICE_SESSION_ESTABLISHED, extras);
                            return;
                        }
                        else { // otherwise update the Chromecast state with connection failure
                            // Failure publishes DISCONNECTED without changing the connected field,
                            // then falls through and also publishes the raw message as custom
                            // data.
                            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.CHROMECAST_DISCONNECTED, null);
                        }
                    }
                    else if (key.equalsIgnoreCase("PLAYING_START")) {
                    }
                    else if (key.equalsIgnoreCase("AD_BREAKS")) {
                    }
                    else if (key.equalsIgnoreCase("METADATA_LOADED")) {

                    }
                }

            } catch (JSONException e) {
                // A parse failure also falls through, so a message that is not JSON is still
                // forwarded unchanged.
                e.printStackTrace();
            }

            // if we get here, then it is some custom cast message.  Let's publish it!
            Bundle extras = new Bundle();
            // PLAYING_START, AD_BREAKS, METADATA_LOADED and any other name reach this point and
            // are forwarded as the raw string.
            extras.putString("castdata", message);
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.CHROMECAST_CUSTOM_DATA_RECEIVED, extras);
        }
    }
}
