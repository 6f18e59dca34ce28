/*
 * Plays a Playable on a Cast receiver through the RemoteMediaClient of the current session. load
 * builds a custom payload from the playable's upload id and start position. It wraps that payload
 * in an "encrypted" field when a content id is set, packs it into a MediaInfo, and queues it to a
 * main-looper handler. The handler resolves the current session's client, registers listeners and
 * starts autoplay at the saved position. A progress listener records the position, and close
 * writes it back into the playable's "seekTo" extra so a later load resumes there. The other
 * playback controls return false, 0 or null without contacting the receiver.
 */
package com.jalvilix.androidsdk.player.chromecast;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.player.AbstractMediaPlayer;
import com.jalvilix.androidsdk.player.playlist.Playable;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.UtilitiyChromecastFunctions;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class ChromecastPlayer extends AbstractMediaPlayer {

    private static final String TAG = "JalvilixChromecastPlayer";

    /**
     * Dereferenced on each queued load to look up the shared CastContext.
     */
    private final WeakReference<Context> contextRef;
    private Handler messageHandler;

    private RemoteMediaClient remoteMediaClient;
    private final ProgressListener progressListener = new ProgressListener();
    /**
     * Both are set during a load and cleared by reset. playbackPosition is updated by
     * ProgressListener in milliseconds.
     */
    private Playable currentPlayable;
    private long playbackPosition;
    /**
     * These three settings survive reset and apply to every later load until changed.
     */
    private String contentId;
    private String extraPayload;
    private JSONObject payloadOptions;

    public ChromecastPlayer(Context c) {
        contextRef = new WeakReference<>(c);
        initHandler();
        startEventLoop();
    }

    private void initHandler() {
        final Looper looper = Looper.getMainLooper();
        messageHandler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                // Checked when the message is handled, so a load queued before close is dropped.
                if (isClosed()) {
                    AnvtLog.e(TAG, getClass() + " is called after being closed.");
                    return;
                }

                int type = msg.what;
                Bundle extra = (msg.obj != null) ? (Bundle)msg.obj : null;
                if (PlayerAction.Load.matches(type)) {
                    // Each missing link in the chain logs and aborts. load() has already returned
                    // true by then, and the state stays Idle.
                    if (CastContext.getSharedInstance(contextRef.get()) == null) {
                        AnvtLog.e(TAG, "load() is failed, CastContext is not available");
                        return;
                    }
                    if (CastContext.getSharedInstance(contextRef.get()).getSessionManager() == null) {
                        AnvtLog.e(TAG, "load() is failed, SessionManager is not available");
                        return;
                    }
                    if (CastContext.getSharedInstance(contextRef.get()).getSessionManager().getCurrentCastSession() == null) {
                        AnvtLog.e(TAG, "load() is failed, CastSession is not available");
                        return;
                    }
                    if (CastContext.getSharedInstance(contextRef.get()).getSessionManager().getCurrentCastSession().getRemoteMediaClient() == null) {
                        AnvtLog.e(TAG, "load() is failed, RemoteMediaClient is not available");
                        return;
                    }

                    // Replaced on each load, so the listeners below attach to the current
                    // session's client.
                    remoteMediaClient = CastContext.getSharedInstance(contextRef.get()).getSessionManager().getCurrentCastSession().getRemoteMediaClient();
                    // A new MediaListener is added on every load and removes itself after the first
                    // status update. The single ProgressListener is registered once per client and
                    // removes itself once the player is closed.
                    remoteMediaClient.addListener(new MediaListener());
                    // Asks for progress updates every 100 ms, which feed playbackPosition.
                    remoteMediaClient.addProgressListener(progressListener, 100L);

                    // load
                    MediaLoadOptions.Builder builder = new MediaLoadOptions.Builder();
                    builder.setAutoplay(true);
                    // Filled by load from the playable's "seekTo", with 0 if it is absent.
                    builder.setPlayPosition(extra.getLong("seekTo"));
                    MediaLoadOptions loadOptions = builder.build();
                    MediaInfo info = extra.getParcelable("mediaInfo");
                    remoteMediaClient.load(info, loadOptions);
                }
            }
        };
    }


    /**
     *  Sets the extra payload that will be used for Chromecast load call.
     * @param extraPayload Extra payload string
     */
    public void setExtraPayload(String extraPayload) {
        this.extraPayload = extraPayload;
    }

    @Override
    public synchronized void reset() {
        // Clears only per-playable state. The content id, extra payload and payload options stay.
        currentPlayable = null;
        playbackPosition = 0;
        super.reset();
    }

    /*
    When set, this content ID is sent together with the playable upload id as an encrypted payload.
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * Sets the payload options used for creating the load call.
     * @param options JSONObject with the key value pairs
     */
    public void setPayloadOptions(JSONObject options) {
        payloadOptions = options;
    }

    @Override
    public synchronized void close() {
        if (currentPlayable != null) {
            // Example: the last progress update reported 42000, so "seekTo" becomes 42000. A later
            // load then passes 42000 to setPlayPosition and (int)42000 to the payload.
            currentPlayable.getExtraInfo().putLong("seekTo", playbackPosition);
        }
        super.close();
    }

    @Override
    public boolean load(final Playable playable) {
        if (isClosed()) {
            AnvtLog.e(TAG, ChromecastPlayer.class + " is called after being closed.");
            return false;
        }

        // Reset runs first so the position from a previous playable is not carried over.
        reset();
        currentPlayable = playable;
        JSONObject customPayload = new JSONObject();

        // Without a content id, the helper's JSONObject is the payload itself. With one, the
        // helper's string result is stored under "encrypted". An empty extraPayload is passed as
        // null, the same as unset.
        if (contentId == null) {
            if (extraPayload != null && extraPayload.length() > 0) {
                // The long "seekTo" is narrowed to int here. Values above Integer.MAX_VALUE
                // milliseconds wrap.
                customPayload = UtilitiyChromecastFunctions.getChromecastCustomPayload(JalvilixConfig.getInstance().anvack, playable.getExtraInfo().getString("upload_id"), (int)playable.getExtraInfo().getLong("seekTo"), payloadOptions, extraPayload);
            }
            else {
                customPayload = UtilitiyChromecastFunctions.getChromecastCustomPayload(JalvilixConfig.getInstance().anvack, playable.getExtraInfo().getString("upload_id"), (int)playable.getExtraInfo().getLong("seekTo"), payloadOptions, null);
            }
        }
        else {
            String encryptedAuthToken = null;
            if (extraPayload != null && extraPayload.length() > 0) {
                encryptedAuthToken = UtilitiyChromecastFunctions.getChromecastCustomPayload(JalvilixConfig.getInstance().anvack, contentId, playable.getExtraInfo().getString("upload_id"), (int)playable.getExtraInfo().getLong("seekTo"), payloadOptions, extraPayload);
            }
            else {
                encryptedAuthToken = UtilitiyChromecastFunctions.getChromecastCustomPayload(JalvilixConfig.getInstance().anvack, contentId, playable.getExtraInfo().getString("upload_id"), (int)playable.getExtraInfo().getLong("seekTo"), payloadOptions, null);
            }
            try {
                // If the put fails, the payload goes out as an empty object.
                customPayload.put("encrypted", encryptedAuthToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Set before the load is queued. Nothing here moves it to a later state.
        setState(MediaState.Idle, "prepare()");
        // Example: a VOD playable is sent as buffered, and anything else as live.
        int type = playable.isVod() ? MediaInfo.STREAM_TYPE_BUFFERED : MediaInfo.STREAM_TYPE_LIVE;
        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC);
        // The metadata is empty, with a generic media type. The content type comes from the
        // playable's format, and the receiver gets the playable through the custom data.
        MediaInfo mediaInfo = new MediaInfo.Builder("http://127.0.0.1/index.html").setStreamType(type).setContentType(playable.getFormat().getMimeType()).setMetadata(mediaMetadata).setCustomData(customPayload).build();
        Bundle extra = new Bundle();
        extra.putParcelable("mediaInfo", mediaInfo);
        extra.putLong("seekTo", playable.getExtraInfo().getLong("seekTo", 0));
        // Asynchronous: session and client checks happen later on the main thread.
        messageHandler.obtainMessage(PlayerAction.Load.ordinal(), extra).sendToTarget();

        return true;
    }

    /**
     * This and the following overrides are not implemented for Cast. They return fixed values.
     */
    @Override
    public double toAbsoluteTime(double d) {
        return 0;
    }

    @Override
    public boolean setVolume(float volume) {
        return false;
    }

    @Override
    public boolean resume() {
        return false;
    }

    @Override
    public void pollState() {

    }

    @Override
    public boolean start() {
        return false;
    }

    @Override
    public boolean seekTo(long time) {
        return false;
    }

    @Override
    public boolean stop() {
        return false;
    }

    @Override
    public boolean unmute() {
        return false;
    }

    @Override
    public long getPosition() {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public JSONObject getMediaInfo() {
        return null;
    }

    @Override
    public boolean mute() {
        return false;
    }

    @Override
    public boolean pause() {
        return false;
    }

    /**
     * Added on every load. It removes itself on the first status update and ignores all other
     * callbacks.
     */
    private class MediaListener implements RemoteMediaClient.Listener {

        @Override
        public void onStatusUpdated() {
            remoteMediaClient.removeListener(this);
        }

        @Override
        public void onMetadataUpdated() {

        }

        @Override
        public void onQueueStatusUpdated() {

        }

        @Override
        public void onPreloadStatusUpdated() {

        }

        @Override
        public void onSendingRemoteMediaRequest() {

        }

        @Override
        public void onAdBreakStatusUpdated() {

        }
    }

    private class ProgressListener implements RemoteMediaClient.ProgressListener {
        @Override
        public void onProgressUpdated(long position, long duration) {
            // The listener removes itself lazily, on the first update after close. close reads
            // playbackPosition before closing, so the last update it saw is the one saved.
            if (isClosed()) {
                remoteMediaClient.removeProgressListener(this);
                return;
            }
            playbackPosition = position;
        }
    }

    /**
     * Its ordinal tags the handler's load message.
     */
    private enum PlayerAction {
        Load;

        public boolean matches(int type) {
            return ordinal() == type;
        }
    }
}
