/*
 * Adapts a VrVideoView to the shared media-state machine, turning player commands and widget
 * callbacks into state changes and published SDK events. load sets Idle and starts an asynchronous
 * load; the listener's onLoadSuccess moves to Ready and applies any pending seek. start begins
 * playback but leaves the state at Ready, and pollState promotes it to Playing once the position
 * advances. pollState also turns frozen positions into buffering events and, after a long stall, a
 * playback error, while pause, resume, stop and completion move between Playing, Paused and Idle.
 * Most public methods are synchronized and return early once the player is closed.
 */
package com.jalvilix.androidsdk.player;

import android.net.Uri;
import android.os.Bundle;

import com.jalvilix.androidsdk.data.DataEvents;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.player.playlist.Playable;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.google.vr.sdk.widgets.video.VrVideoEventListener;
import com.google.vr.sdk.widgets.video.VrVideoView;

import java.io.IOException;
import java.util.EnumSet;

import org.json.JSONObject;

/**
 * Drives a VrVideoView through the shared media-state machine.
 */
public class VrMediaPlayer extends AbstractMediaPlayer {

    private final static String TAG = "b";

    private VrVideoView videoView;
    private Playable playable;
    /**
     * Position seen at the previous poll; 0 means monitoring has not started, so pollState re-arms
     * instead of comparing.
     */
    private long lastPosition;
    /**
     * Pending seek target in milliseconds, -1 meaning none. A new instance starts at 0, so the
     * first onLoadSuccess issues seekTo(0) before clearing it.
     */
    private long seekPosition;

    public VrMediaPlayer(VrVideoView videoView) {
        super();
        this.videoView = videoView;
        this.videoView.setInfoButtonEnabled(false);
        this.videoView.setEventListener(new VrEventListener());

        startEventLoop();
    }

    /**
     * Forwards widget callbacks into this player's state and the SDK event bus, dropping most of
     * them after close.
     */
    private class VrEventListener extends VrVideoEventListener {

        public void onClick() {
            if (VrMediaPlayer.this.isClosed()) {
                AnvtLog.e(TAG, "onClick is called after being closed.");
                return;
            }
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEOVIEW_TABBED, null);
        }

        public void onCompletion() {
            if (VrMediaPlayer.this.isClosed()) {
                AnvtLog.e(TAG, VrEventListener.class + " is called after being closed.");
                return;
            }
            // Idle is reached by stop() or an error, both of which already end playback, so a
            // completion arriving afterwards would duplicate VIDEO_ENDED.
            if (VrMediaPlayer.this.playbackState == MediaState.Idle) {
                AnvtLog.e(TAG, "onCompletion() is ignored since we are in Idle state.");
                return;
            }

            VrMediaPlayer.this.changeState(MediaState.Idle, "onCompletion()");
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_ENDED, null);
            JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.UPDATE_PLAY_PAUSE_ICON, null);
        }

        public void onLoadError(String errorMessage) {
            // No closed check here; fireError2's finished flag keeps errors to a single report.
            VrMediaPlayer.this.fireError2(errorMessage, PlayerErrors.ErrorCode.LoadError.ordinal());
        }

        public void onLoadSuccess() {
            if (VrMediaPlayer.this.isClosed()) {
                AnvtLog.e(TAG, VrEventListener.class + " is called after being closed.");
                return;
            }
            // Only a load begun by load(), which leaves the state Idle, is accepted.
            if (VrMediaPlayer.this.playbackState != MediaState.Idle) {
                AnvtLog.w(TAG, "MediaPlayerAbstraction::onLoadSuccess() but state is not MediaPlayerState.Idle! It was " + VrMediaPlayer.this.playbackState);
                return;
            }
            // Ready must be set first because seekTo acts only in Ready, Playing or Paused;
            // otherwise the pending seek would just be stored again instead of applied.
            VrMediaPlayer.this.changeState(MediaState.Ready, "onLoadSuccess()");

            // check if there is a seek position set;
            if (VrMediaPlayer.this.seekPosition >= 0) {
                VrMediaPlayer.this.seekTo(seekPosition);
                VrMediaPlayer.this.seekPosition = -1;
            }

            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_PREPARED, null);
        }

        public void onNewFrame() {
        }
    }

    @Override
    public double toAbsoluteTime(double offset) {
        return -1;
    }

    @Override
    public synchronized void onPause2() {
        // The base pause runs even when closed; only the rendering call is skipped.
        super.onPause2();

        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return;
        }
        videoView.pauseRendering();
    }

    @Override
    public synchronized void reset() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return;
        }
        // Cleared so getDuration reports 0 until the next load.
        playable = null;
        super.reset();
    }

    @Override
    public synchronized long getDuration() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return 0;
        }
        if (videoView == null || playable == null) {
            return 0;
        }
        // The view is asked only in Ready, Playing or Paused; every other state reports 0.
        if (EnumSet.of(MediaState.Ready, MediaState.Playing, MediaState.Paused)
                .contains(playbackState)) {
            return videoView.getDuration();
        }
        return 0;
    }

    @Override
    public synchronized long getPosition() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return 0;
        }
        // Idle covers the time before load success and after stop, completion or an error.
        if (playbackState == MediaState.Idle) {
            return 0;
        }
        return videoView.getCurrentPosition();
    }

    @Override
    public JSONObject getMediaInfo() {
        return new JSONObject();
    }

    @Override
    public synchronized boolean mute() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return false;
        }
        // Mutes the player; volume holds the volume that unmute restores.
        videoView.setVolume(0.0f);
        return true;
    }

    @Override
    public synchronized boolean pause() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return false;
        }
        // Only Playing can be paused, so a call made after start() but before pollState's
        // promotion from Ready fails.
        if (playbackState == MediaState.Playing) {
            videoView.pauseVideo();
            changeState(MediaState.Paused, "pause()");
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_PAUSED, null);
            JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.UPDATE_PLAY_PAUSE_ICON, null);
            return true;
        } else {
            AnvtLog.e(TAG, "Pause video has failed for the current state: "
                    + playbackState);
            return false;
        }
    }

    @Override
    public synchronized void pollState() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return;
        }
        if (playbackState == MediaState.Idle) {
            return;
        }
        long pos = videoView.getCurrentPosition();
        // A -1 position from the view is treated as unknown and the poll changes nothing.
        if (pos == -1) {
            return;
        }
        // A real position of 0 re-arms on every poll, so a freeze at the very start never counts
        // toward buffering or stall detection.
        if (lastPosition == 0) {
            // If the position is zero, then start monogoring.
            lastPosition = pos;
            errorCount = 0;
        } else {
            // Otherwise, check to see if the position changes.
            if ((playbackState != MediaState.Paused) && (lastPosition == pos) && !started &&
                    ((playbackState == MediaState.Playing) || (playbackState == MediaState.Paused))) {
                // If the position hasn't changed, be patient until counter hits 5.
                errorCount++;
                // The condition above holds, in effect, only while Playing; with a baseline poll
                // at 1200 followed by five more at 1200, the fifth brings errorCount to 5 and
                // fires VIDEO_BUFFERING_STARTED once.
                if (errorCount >= 5) {
                    started = true;
                    errorCount = 0;
                    JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_BUFFERING_STARTED, new Bundle());
                }
            } else if (started && (lastPosition != pos)) {
                // If the position is already playing, then clear the error counter.
                errorCount = 0;
                // If position changes from frozen, clear and fire buffering completed.
                started = false;
                // started stays true until the position moves, so this event fires once per
                // buffering episode.
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_BUFFERING_COMPLETED, new Bundle());
            } else {
                // Reset the error count
                errorCount = 0;
            }

            // This counts frozen polls while Playing. More than 200 raises a stall
            // error; any movement resets the count.
            if ((playbackState == MediaState.Playing) &&
                    (lastPosition == pos)) {
                // increment the counter
                seekCount++;
                if (seekCount > 200) {
                    // Position has been frozen for too long; report a stall.
                    fireError2("Stalled too long", -4);
                    // Returning here skips saving lastPosition and the checks below; fireError2
                    // has already set Idle, so later polls exit early.
                    return;
                }
            } else {
                // seekCount resets only on movement; a frozen poll outside Playing keeps the
                // count.
                if ((lastPosition != pos) && seekCount > 0) {
                    AnvtLog.e(TAG, "Err count reset");
                    seekCount = 0;
                }
            }

            // Save the last position
            lastPosition = pos;
        }

        // If we are currently ready, then a position check here will tell us we just started playing.
        if ((playbackState == MediaState.Ready) && (pos >= 40)) {
            // A pending seek holds the state at Ready, so the promotion waits until the seek is
            // cleared.
            if (seekPosition < 0) {
                changeState(MediaState.Playing, "start()");
                JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.UPDATE_PLAY_PAUSE_ICON, null);
            }
        } else if ((playbackState == MediaState.Playing) && !started) {
            // Playhead updates go out only while Playing and not buffering; ts and position both
            // carry the current position.
            Bundle playhead = new Bundle();
            playhead.putLong("ts", pos);
            playhead.putLong("position", pos);
            playhead.putLong("duration", videoView.getDuration());
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD, playhead);
        }
    }

    @Override
    public synchronized boolean resume() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return false;
        }
        // Only a Paused video resumes; any other state logs and returns false.
        if (playbackState == MediaState.Paused) {
            videoView.playVideo();
            changeState(MediaState.Playing, "resume()");
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_RESUMED, null);
            JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.UPDATE_PLAY_PAUSE_ICON, null);
            return true;
        } else {
            AnvtLog.e(TAG, "Resume video has failed for the current state: "
                    + playbackState);
            return false;
        }
    }

    @Override
    public synchronized boolean start() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return false;
        }
        // start only calls playVideo; the move to Playing is left to pollState once the position
        // reaches 40.
        if (playbackState == MediaState.Ready) {
            videoView.playVideo();
            // The seek goes straight to the view, so seekPosition stays set and pollState holds
            // off the Playing promotion while it is non-negative.
            if (seekPosition != -1) {
                JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.SHOW_BLACK_SCREEN, new Bundle());
                videoView.seekTo(seekPosition);
            }
            return true;
        } else {
            AnvtLog.e(TAG, "Start video has failed for the current state: "
                    + playbackState);
            return false;
        }
    }

    @Override
    public synchronized boolean stop() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return false;
        }
        // Stopping is accepted from Ready as well as from Playing or Paused.
        if (EnumSet.of(MediaState.Ready, MediaState.Playing, MediaState.Paused)
                .contains(playbackState)) {
            videoView.pauseVideo();
            changeState(MediaState.Idle, "stop()");


            Bundle data = new Bundle();
            data.putBoolean("isStopped", true);
            // isStopped marks an explicit stop, unlike onCompletion, which sends VIDEO_ENDED with
            // no bundle.
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_ENDED, data);
            JalvilixSDK.publishInternalEvent(DataEvents.InternalEvent.UPDATE_PLAY_PAUSE_ICON, null);
            return true;
        } else {
            AnvtLog.d(TAG, "Stop is ignored. Current state: "
                    + playbackState);
            return false;
        }
    }

    @Override
    public synchronized boolean unmute() {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return false;
        }
        videoView.setVolume(volume);
        return true;
    }

    @Override
    public synchronized void onResume2() {
        super.onResume2();
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return;
        }
        // As in onPause2, the base method runs first even after close.
        videoView.resumeRendering();
    }

    @Override
    public synchronized boolean load(Playable playable) {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return false;
        }
        // reset drops the previous playable first; the new one is stored before the format check,
        // so it stays set even when the format is rejected.
        reset();
        this.playable = playable;

        String url = playable.getCurrentPlayURL().toString();
        Playable.Format2 type = playable.getFormat();
        // A null or NULL format fails before the view is touched.
        if (type == null || type == Playable.Format2.NULL) {
            AnvtLog.e(TAG, "Unsupported video format at " + url);
            return false;
        }

        VrVideoView.Options options = new VrVideoView.Options();
        // Only M3U8 gets the HLS input format; other formats keep the default options.
        if (type == Playable.Format2.M3U8) {
            options.inputFormat = VrVideoView.Options.FORMAT_HLS;
        }

        Uri uri = Uri.parse(url);
        AnvtLog.d(TAG, "lastRequestedPlayURL: " + url);

        try {
            videoView.loadVideo(uri, options);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        // The load finishes asynchronously: onLoadSuccess expects this Idle state before moving to
        // Ready, and onLoadError reports through fireError2.
        changeState(MediaState.Idle, "prepare()");
        return true;
    }

    @Override
    public synchronized boolean seekTo(long msec) {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return false;
        }
        boolean result = false;
        // Recorded first so that a seek made before readiness is kept and later applied by
        // onLoadSuccess or start. A successful seek clears it to -1.
        this.seekPosition = msec;
        try {
            // Outside Ready, Playing or Paused the call returns false but keeps msec as the
            // pending seek; an IllegalStateException from the view also returns false with msec
            // kept.
            if (EnumSet.of(MediaState.Ready, MediaState.Playing, MediaState.Paused)
                    .contains(playbackState)) {
                videoView.seekTo(msec);
                seekPosition = -1;
                return true;
            } else {
                AnvtLog.e(TAG, "Seek video has failed. state: "
                        + playbackState);
            }
        } catch (IllegalStateException e) {
            return false;
        }
        return result;
    }

    @Override
    public synchronized boolean setVolume(float v) {
        if (isClosed()) {
            AnvtLog.e(TAG, getClass() + " is called after being closed.");
            return false;
        }
        // Saved so that unmute can restore this volume after a mute.
        this.volume = v;
        videoView.setVolume(v);
        return true;
    }

    /**
     * finished makes this one-shot, so later errors are logged and dropped. debugInfo goes out as
     * err_what, e.g. -4 for a stall or the LoadError ordinal for a load failure, with err_extra
     * fixed at -1.
     */
    private void fireError2(String message, int debugInfo) {
        if (finished) {
            AnvtLog.e(TAG,
                    "Ignoring error as we are already in error state!");
            return;
        }
        finished = true;
        if (videoView != null) {
            videoView.pauseVideo();
        }
        changeState(MediaState.Idle, "fireError()");
        Bundle result = new Bundle();
        result.putInt("err_what", debugInfo);
        result.putInt("err_extra", -1);
        result.putString("message", message);
        result.putBoolean("canRetry", true);
        JalvilixSDK.publishVideoEvent(
                JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR, result);
    }
}
