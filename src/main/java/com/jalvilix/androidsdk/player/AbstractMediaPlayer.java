/*
 * Provides the base for media players: it holds the shared playback state (Idle, Ready, Playing,
 * Paused), per-item counters and track names, and leaves loading, transport, seeking and media
 * info to subclasses. startEventLoop starts a background thread that calls the subclass's
 * pollState every 200 ms until BasePlayer2's state becomes CLOSED. close sets that state first and
 * then joins the thread. reset clears per-item fields and returns to Idle, but only logs and
 * returns once the player is closed. changeState wraps setState and publishes VIDEO_STARTED on the
 * Ready to Playing move.
 */
package com.jalvilix.androidsdk.player;

import android.os.Bundle;

import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.player.playlist.Playable;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class AbstractMediaPlayer extends BasePlayer2 {
    private static final String TAG = "g";

    public enum MediaState {
        Idle, Ready, Playing, Paused
    }

    /**
     * Pause between polls; with the idle log written every 100 idle polls, that log appears about
     * every 20 seconds (100 × 200 ms).
     */
    private static final int HANDLER_SLEEP_MS = 200;
    private static final int JOIN_TIMEOUT_MS = 40 * 1000;
    protected static final int SHORT_TIMEOUT_MS = 10 * 1000;
    protected static final int LONG_TIMEOUT_MS = 90 * 1000;
    protected static final int POLL_INTERVAL_MS = 200;

    /**
     * Starts at Idle, and reset puts it back there.
     */
    protected MediaState playbackState = MediaState.Idle;
    protected boolean finished;
    protected boolean started;
    protected boolean active;
    protected int errorCount = 0;
    protected int seekCount = 0;
    /**
     * Starts at 0.9 and is returned by getVolume; reset leaves it unchanged.
     */
    protected float volume = 0.9f;
    protected Thread playerThread;
    /**
     * Emptied by reset; getTrackNames copies it into a new array.
     */
    protected List<String> trackNames = new ArrayList<String>();

    public abstract void pollState();

    public abstract double toAbsoluteTime(double sliderTime);

    /**
     * Sets the state like setState; the first move from Ready to Playing of an item is published
     * as VIDEO_STARTED.
     */
    protected void changeState(MediaState newState, String caller) {
        // Captured before setState overwrites the field, because the check below needs the old
        // value.
        MediaState previous = playbackState;
        setState(newState, caller);
        // Only a Ready to Playing move publishes, so Paused to Playing after a pause does not send
        // VIDEO_STARTED again.
        if (previous == MediaState.Ready && newState == MediaState.Playing) {
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_STARTED, new Bundle());
        }
    }

    protected void setState(MediaState newState, String caller) {
        AnvtLog.d(TAG, "Set state: " + playbackState + " -> " + newState + "\t " + caller);
        playbackState = newState;
    }

    @Override
    public void reset() {
        if(isClosed()) {
            AnvtLog.e(TAG, this.getClass() + " is called after being closed.");
            return;
        }

        finished = false;
        started = false;
        seekCount = 0;
        errorCount = 0;
        trackNames.clear();
        setState(MediaState.Idle, "resetComponent()");
    }

    protected void startEventLoop () {

        // Background thread that polls the player state until it is closed.
        Runnable httpRequestRunnable = new Runnable () {
            @Override
            public void run () {
                // Advances only while in Idle, so it counts idle polls.
                long count = 0L;

                while (!isClosed()) {
                    try {
                        Thread.sleep(HANDLER_SLEEP_MS);
                    } catch (InterruptedException e) {
                        //ignore
                    }

                    // Checked again after the sleep so pollState is not called on a player that
                    // was closed during the 200 ms wait.
                    if (isClosed()) {
                        AnvtLog.d(TAG, "Stopping periodic event handler.");
                        break;
                    }

                    if(playbackState == MediaState.Idle){
                        // Logs on the first idle poll and on every 100th one after it.
                        if(count%100 == 0) AnvtLog.d(TAG, "Waiting in state: " + playbackState);
                        count++;
                    }

                    // Runs in every state, Idle included; the subclass decides what polling does
                    // in each state.
                    pollState();

                }
                AnvtLog.d(TAG, "Stopped periodic event handler.");
            }
        };

        // Kept in a field so close can join it.
        playerThread = new Thread(httpRequestRunnable);
        playerThread.setName("MediaPlayerAbstraction");
        playerThread.start();
    }

    protected MediaState getPlaybackState() {
        return playbackState;
    }

    public String[] getTrackNames() {
        return trackNames.toArray(new String [trackNames.size()]);
    }

    public abstract boolean mute();

    public abstract boolean load(Playable playable);

    public abstract boolean start();

    public abstract boolean pause();

    public abstract boolean setVolume(float vol);

    public abstract boolean seekTo(long seekToValue);

    public abstract long getDuration();

    public abstract long getPosition();

    public abstract boolean resume();

    public boolean isActive() {
        return active;
    }

    public abstract boolean unmute();

    public abstract JSONObject getMediaInfo();

    public float getVolume() {
        return volume;
    }

    public abstract boolean stop();

    @Override
    protected synchronized void close() {
        // The CLOSED state must be set before the join, or the loop would keep running and the
        // join would wait the full 1000 ms.
        super.close();
        try {
            // Waits at most 1000 ms for the poll thread, which stops once it sees the state CLOSED.
            if(playerThread != null) playerThread.join(1000);
        } catch (InterruptedException e) {
            // An interrupt during the join is only printed, and close returns without waiting
            // further.
            e.printStackTrace();
        }
    }

    public void setActive(boolean flag) {
        active = flag;
    }
}
