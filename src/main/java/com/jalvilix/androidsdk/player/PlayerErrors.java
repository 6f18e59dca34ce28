/*
 * Plays one Playable at a time through ExoPlayer and keeps the base class's MediaState in step
 * with it. load leaves the state Idle, the ready callback moves it to Ready, start waits for the
 * playing callback to reach Playing, and pause, resume and stop change it directly. Every
 * ExoPlayer call runs on the main thread through runOnMain, while the public methods are
 * synchronized on this object and may run on any thread. Results go out as events through
 * JalvilixSDK's static publish methods. A seek asked for before Ready is held and applied once the
 * item is ready.
 */
package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.player.playlist.Playable;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.JalvilixNetwork;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumSet;

/**
 * The SDK's media player on a JalvilixSurfaceView, over ExoPlayer (HLS and progressive MP4). The
 * ExoPlayer lives on the main thread: calls from other threads are posted there, and position and
 * duration are read from the values the main thread last saw.
 */
public class PlayerErrors extends AbstractMediaPlayer {
    private static final String TAG = "PlayerErrors";

    /** Error codes sent as "err_what" with VIDEO_PLAYBACK_ERROR. */
    public enum ErrorCode {
        /**
         * Sent as its ordinal: LoadError 0, PlaybackError 1, Stalled 2. onPlayerError picks
         * between the first two by whether the state is still Idle.
         */
        LoadError, PlaybackError, Stalled
    }

    private final Context context;
    private final JalvilixSurfaceView surfaceView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Built, released and nulled only inside runnables that run on the main thread.
     */
    private SimpleExoPlayer player;
    private Playable playable;
    /**
     * These three are written on the main thread and read from the poll thread and callers, which
     * is why they are volatile.
     */
    private volatile long position;
    private volatile long duration;
    private volatile boolean buffering;
    /** A seek asked for before the item is ready; -1 means none. */
    private long seekPosition = -1;

    public PlayerErrors(Context context, JalvilixSurfaceView surfaceView) {
        super();
        this.context = context;
        this.surfaceView = surfaceView;
        // When the player is constructed off the main thread, the ExoPlayer is built later on the
        // main thread. The handler runs posts in order, so runnables posted by later calls run
        // after this one and find the player.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                player = new SimpleExoPlayer.Builder(PlayerErrors.this.context).build();
                if (PlayerErrors.this.surfaceView != null) {
                    player.setVideoSurfaceView(PlayerErrors.this.surfaceView);
                }
                player.addListener(new ExoListener());
            }
        });
        startEventLoop();
    }

    /**
     * Runs the work inline on the main thread and posts it otherwise. A call from the main thread
     * therefore takes effect before the method returns; one from another thread does not.
     */
    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * The listener runs on the main thread. It decides under this player's lock and publishes
     * after leaving it, so a thread that holds the session and waits for this player cannot
     * deadlock with it.
     */
    private class ExoListener implements Player.Listener {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (isClosed()) {
                return;
            }
            JalvilixGlobals.VideoEvent event = null;
            synchronized (PlayerErrors.this) {
                // Duration is refreshed on every state change, and ExoPlayer's negative
                // unknown-duration value is clamped to 0.
                duration = Math.max(0, player.getDuration());
                // Ready counts as prepared only the first time after a load: the state must still
                // be Idle, a Playable must be set, and no end or error may have happened. A
                // pending seek is applied here and cleared, so start does not repeat it.
                if (state == Player.STATE_READY && playbackState == MediaState.Idle && playable != null && !finished) {
                    setState(MediaState.Ready, "onPrepared()");
                    if (seekPosition >= 0) {
                        player.seekTo(seekPosition);
                        seekPosition = -1;
                    }
                    event = JalvilixGlobals.VideoEvent.VIDEO_PREPARED;
                } else if (state == Player.STATE_BUFFERING && playbackState == MediaState.Playing && !buffering) {
                    buffering = true;
                    event = JalvilixGlobals.VideoEvent.VIDEO_BUFFERING_STARTED;
                } else if (state == Player.STATE_READY && buffering) {
                    buffering = false;
                    event = JalvilixGlobals.VideoEvent.VIDEO_BUFFERING_COMPLETED;
                } else if (state == Player.STATE_ENDED && playbackState != MediaState.Idle) {
                    finished = true;
                    setState(MediaState.Idle, "onCompletion()");
                    event = JalvilixGlobals.VideoEvent.VIDEO_ENDED;
                }
            }
            if (event != null) {
                JalvilixSDK.publishVideoEvent(event, new Bundle());
                // The play/pause icon refresh follows only the end event; pause, resume and stop
                // send their own.
                if (event == JalvilixGlobals.VideoEvent.VIDEO_ENDED) {
                    JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.UPDATE_PLAY_PAUSE_ICON, new Bundle());
                }
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            boolean started = false;
            synchronized (PlayerErrors.this) {
                // Only the move from Ready counts as a start. Going from Paused back to Playing is
                // done by resume, which sets Playing itself.
                if (isPlaying && playbackState == MediaState.Ready && !isClosed()) {
                    setState(MediaState.Playing, "start()");
                    started = true;
                }
            }
            if (started) {
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_STARTED, new Bundle());
                JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.UPDATE_PLAY_PAUSE_ICON, new Bundle());
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // An error while still Idle, before the item became Ready, counts as a load failure.
            boolean loading = playbackState == MediaState.Idle;
            fireError(error.getMessage(), (loading ? ErrorCode.LoadError : ErrorCode.PlaybackError).ordinal());
        }
    }

    private void fireError(String message, int code) {
        synchronized (this) {
            // Only the first error of an item is published; later ones are only logged.
            if (finished) {
                AnvtLog.e(TAG, "Ignoring error as we are already in error state: " + message);
                return;
            }
            finished = true;
            // Only playWhenReady is cleared here; the media stays set on the player until the next
            // reset or close.
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (player != null) {
                        player.setPlayWhenReady(false);
                    }
                }
            });
            setState(MediaState.Idle, "fireError()");
        }
        Bundle result = new Bundle();
        result.putInt("err_what", code);
        result.putInt("err_extra", -1);
        result.putString("message", message);
        // Every code is sent with err_extra fixed at -1 and canRetry at true.
        result.putBoolean("canRetry", true);
        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR, result);
    }

    /** Runs on the poll thread; publishes the playhead outside this player's lock. */
    @Override
    public void pollState() {
        // Nothing is polled while Idle, so no playhead goes out before Ready or after an end,
        // error or stop.
        if (isClosed() || playbackState == MediaState.Idle) {
            return;
        }
        // From a non-main thread this only posts the read, so the bundle below carries the values
        // stored by the last read or callback that has already run.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (player != null && !isClosed()) {
                    position = player.getCurrentPosition();
                    duration = Math.max(0, player.getDuration());
                }
            }
        });
        // Playheads go out only while Playing and not buffering; ts and position carry the same
        // value.
        if (playbackState == MediaState.Playing && !buffering) {
            Bundle playhead = new Bundle();
            playhead.putLong("ts", position);
            playhead.putLong("position", position);
            playhead.putLong("duration", duration);
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD, playhead);
        }
    }

    @Override
    public double toAbsoluteTime(double contentTime) {
        // Client-side ads play as items of their own, so content and stream time are the same.
        return contentTime;
    }

    @Override
    public synchronized boolean load(final Playable playable) {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return false;
        }
        // reset drops the old item, the pending seek and the cached times, and stops the ExoPlayer
        // before the new item is set.
        reset();
        this.playable = playable;
        final Playable.Format2 format = playable.getFormat();
        // playable stays set even when rejected here, so getMediaInfo still reports its URL.
        if (playable.getCurrentPlayURL() == null || format == null || format == Playable.Format2.NULL) {
            AnvtLog.e(TAG, "Unsupported video format at " + playable.getCurrentPlayURL());
            return false;
        }
        final Uri uri = Uri.parse(playable.getCurrentPlayURL().toString());
        AnvtLog.d(TAG, "lastRequestedPlayURL: " + uri);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, JalvilixNetwork.userAgent);
                MediaItem item = MediaItem.fromUri(uri);
                // M3U8 uses the HLS source; every other non-NULL format is treated as a
                // progressive file.
                MediaSource source = format == Playable.Format2.M3U8
                        ? new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(item)
                        : new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(item);
                // The item is prepared paused: playback begins only when start sets playWhenReady
                // after the ready callback has moved the state to Ready.
                player.setPlayWhenReady(false);
                player.setMediaSource(source);
                player.prepare();
            }
        });
        // State stays Idle until the player is ready.
        changeState(MediaState.Idle, "prepare()");
        return true;
    }

    @Override
    public synchronized boolean start() {
        if (isClosed() || playbackState != MediaState.Ready) {
            AnvtLog.e(TAG, "Start video has failed for the current state: " + playbackState);
            return false;
        }
        // Any pending seek is taken and cleared under the lock, so only this runnable applies it;
        // a black screen is requested before the jump.
        final long seek = seekPosition;
        seekPosition = -1;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (seek >= 0) {
                    JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.SHOW_BLACK_SCREEN, new Bundle());
                    player.seekTo(seek);
                }
                // The state stays Ready here; onIsPlayingChanged moves it to Playing and sends
                // VIDEO_STARTED once ExoPlayer actually plays.
                player.setPlayWhenReady(true);
            }
        });
        return true;
    }

    @Override
    public synchronized boolean pause() {
        if (isClosed() || playbackState != MediaState.Playing) {
            AnvtLog.e(TAG, "Pause video has failed for the current state: " + playbackState);
            return false;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                player.setPlayWhenReady(false);
            }
        });
        // The state and events change at once, without waiting for the main thread to pause the
        // player.
        changeState(MediaState.Paused, "pause()");
        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_PAUSED, new Bundle());
        JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.UPDATE_PLAY_PAUSE_ICON, new Bundle());
        return true;
    }

    @Override
    public synchronized boolean resume() {
        if (isClosed() || playbackState != MediaState.Paused) {
            AnvtLog.e(TAG, "Resume video has failed for the current state: " + playbackState);
            return false;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                player.setPlayWhenReady(true);
            }
        });
        changeState(MediaState.Playing, "resume()");
        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_RESUMED, new Bundle());
        JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.UPDATE_PLAY_PAUSE_ICON, new Bundle());
        return true;
    }

    @Override
    public synchronized boolean stop() {
        // Only a Ready, Playing or Paused item can be stopped. The VIDEO_ENDED sent here carries
        // isStopped true, which a natural end does not.
        if (isClosed() || !EnumSet.of(MediaState.Ready, MediaState.Playing, MediaState.Paused).contains(playbackState)) {
            AnvtLog.d(TAG, "Stop is ignored. Current state: " + playbackState);
            return false;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                player.stop();
            }
        });
        changeState(MediaState.Idle, "stop()");
        Bundle data = new Bundle();
        data.putBoolean("isStopped", true);
        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_ENDED, data);
        JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.UPDATE_PLAY_PAUSE_ICON, new Bundle());
        return true;
    }

    @Override
    public synchronized boolean seekTo(final long msec) {
        if (isClosed()) {
            return false;
        }
        // Stored first so that a seek asked for while Idle after load is kept and applied by the
        // ready callback; that case still returns false. In a playable state the value is cleared
        // again and the seek goes straight to the player.
        seekPosition = msec;
        if (EnumSet.of(MediaState.Ready, MediaState.Playing, MediaState.Paused).contains(playbackState)) {
            seekPosition = -1;
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    player.seekTo(msec);
                }
            });
            // Set right away so getPosition reports the target before the next poll.
            position = msec;
            return true;
        }
        AnvtLog.e(TAG, "Seek video has failed. state: " + playbackState);
        return false;
    }

    @Override
    public synchronized boolean mute() {
        return applyVolume(0f);
    }

    @Override
    public synchronized boolean unmute() {
        // Restores the volume last given to setVolume; mute does not change that field, so mute
        // followed by unmute returns to it.
        return applyVolume(volume);
    }

    @Override
    public synchronized boolean setVolume(float v) {
        volume = v;
        return applyVolume(v);
    }

    private boolean applyVolume(final float v) {
        if (isClosed()) {
            return false;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                player.setVolume(v);
            }
        });
        return true;
    }

    @Override
    public long getDuration() {
        // Idle reports 0 for both duration and position, whatever the cached values hold.
        return playbackState == MediaState.Idle ? 0 : duration;
    }

    @Override
    public long getPosition() {
        return playbackState == MediaState.Idle ? 0 : position;
    }

    @Override
    public JSONObject getMediaInfo() {
        JSONObject info = new JSONObject();
        try {
            // The url is empty when no item or no URL is set.
            info.put("url", playable != null && playable.getCurrentPlayURL() != null ? playable.getCurrentPlayURL().toString() : "");
            info.put("position", position);
            info.put("duration", duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    @Override
    public synchronized void reset() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return;
        }
        playable = null;
        seekPosition = -1;
        position = 0;
        duration = 0;
        buffering = false;
        // Posts run in order, so this stop runs before the prepare that load posts next.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    player.stop();
                }
            }
        });
        // The base reset runs last, after this class's own fields are cleared.
        super.reset();
    }

    @Override
    protected synchronized void close() {
        super.close();
        // Releases and nulls the ExoPlayer on the main thread; after that, the runnables in this
        // class that check player for null do nothing.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    player.release();
                    player = null;
                }
            }
        });
    }
}
